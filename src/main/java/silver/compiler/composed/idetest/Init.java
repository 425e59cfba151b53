/*
 * Hooks one grammar module into the attribute-grammar runtime through three phases:
 * initAllStatics, init and postInit. Each phase runs once and first calls the same ordered list of
 * other module Init classes. The init phase fills this module's name and inherited-slot tables and
 * then stores lazy equations. These are a foldableRanges location list over Root, AGDcls and
 * AGDcl, plus local attributes for analyze, generate, export, getArgStrings, getStubForNewFile,
 * ideAnalyze and ideGenerate, which pass an IO token from each step to the next. postInit
 * registers the foldableRanges occurrences by name, and every slot index comes from a static
 * counter post-incremented when the class loads.
 */
package silver.compiler.composed.idetest;

import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import ide.Pant;
import ide.PgetGeneratedPath;
import ide.PgetIdeResource;
import ide.PgetProjectPath;
import ide.PlookupIdeProperty;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.definition.concrete_syntax.PconcreteProductionDcl;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PaspectFunctionDcl;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.driver.PbuildRun;
import silver.compiler.driver.PcheckPreBuild;
import silver.compiler.driver.PdetermineBuildEnv;
import silver.compiler.driver.PparseArgs;
import silver.compiler.driver.util.NBuildEnv;
import silver.compiler.driver.util.PrunAll;
import silver.compiler.driver.util.PsortUnits;
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.translation.java.core.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NEither;
import silver.core.NIOVal;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.PisFileT;
import silver.core.Pleft;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pright;
import silver.util.cmdargs.PerrorCmdArgs;
import silver.util.treemap.Pempty;

/**
 * All state is static: three once-only phase flags, per-production local counters, the slot
 * indices taken from those counters and from counters in silver.compiler.definition.core.Init, and
 * two global-scope values. The flags are plain booleans with no synchronization, so the once-only
 * behaviour is only guaranteed for calls made from one thread.
 */
public class Init {
  /**
   * Set by the first call of initAllStatics. init and postInit keep flags of their own, so
   * finishing one phase never marks another as done, and each phase can be asked for separately.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * First phase. It gives every listed dependency its static setup and does no work of its own,
   * because the self-call at the end returns at once.
   */
  public static void initAllStatics() {
    // The flag is set before any delegation. A cycle of Init classes that calls back into this
    // one, including the self-call at the end, therefore returns immediately and does not recurse
    // without end.
    if (preInit) { return; } else { preInit = true; }
    // Dependencies run in this fixed order, and init and postInit walk the same list in the same
    // order. Reordering one list and not the others changes which module's phase runs first in
    // that phase only.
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
    silver.compiler.modification.impide.Init.initAllStatics();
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
    silver.compiler.composed.Default.Init.initAllStatics();
    ide.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.host.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.modification.defaultattr.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    // Returns at once because preInit is already true at this point.
    initAllStatics();
  }

  /**
   * Second phase. It first fills this module's own slot metadata, then runs every dependency's
   * init, and only then installs this module's equations into the production tables.
   */
  public static void init() {
    // Same once-only guard as initAllStatics, but using its own flag.
    if (init) { return; } else { init = true; }
    // Runs before any dependency's init. The occurs_syn, occurs_local and localInheritedAttributes
    // entries for this module's slots are therefore already written while the dependencies
    // initialize.
    setupInheritedAttributes();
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
    silver.compiler.modification.impide.Init.init();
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
    silver.compiler.composed.Default.Init.init();
    ide.Init.init();
    silver.util.treemap.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.host.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.modification.defaultattr.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    // Returns at once because init was set to true on entry.
    init();
    // Equations are stored last, after every dependency's init has returned. Any earlier write to
    // the same table entry is replaced by the Lazy stored here, since the later assignment to an
    // array element wins.
    initProductionAttributeDefinitions();
  }

  /**
   * Third phase. It runs each dependency's postInit, then records for the runtime which
   * nonterminals carry the foldableRanges attribute and at which slot.
   */
  public static void postInit() {
    // Same once-only guard, using the postInit flag. The registrations below therefore happen once
    // even if postInit is called repeatedly.
    if (postInit) { return; } else { postInit = true; }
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
    silver.compiler.modification.impide.Init.postInit();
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
    silver.compiler.composed.Default.Init.postInit();
    ide.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.host.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.modification.defaultattr.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    // Returns at once because postInit is already true.
    postInit();
    // Each registration ties a nonterminal's full name and the attribute's full name to the slot
    // index this class reserved for it. The three calls cover AGDcl, AGDcls and Root, each with
    // its own index, because each nonterminal numbers its synthesized slots from its own counter.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:composed:idetest:foldableRanges", silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:composed:idetest:foldableRanges", silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:composed:idetest:foldableRanges", silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_Root);
  }
  /**
   * Writes the per-slot metadata for this module. It stores the full attribute name in each
   * nonterminal's occurs_syn table and the full local name in each production's occurs_local
   * table. Locals whose value is later decorated as a local also get a fresh inherited-attribute
   * array sized by their nonterminal's inherited count. Every index used here is a static final
   * slot field of this class, fixed when the class loads, so this method can run only after those
   * fields are set.
   */
  private static void setupInheritedAttributes() {
    // The name goes into occurs_syn at the slot this class reserved. The array must already have
    // more entries than that index, or the store throws ArrayIndexOutOfBoundsException.
    NAGDcl.occurs_syn[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:composed:idetest:foldableRanges";
    NAGDcls.occurs_syn[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:composed:idetest:foldableRanges";
    NRoot.occurs_syn[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_Root] = "silver:compiler:composed:idetest:foldableRanges";
    // The span local on root holds a Location, so its inherited array has NLocation.num_inh_attrs
    // entries, all null until something fills them. The name string stored beside it is what
    // occurs_local holds for that slot.
    Proot.localInheritedAttributes[silver_compiler_composed_idetest_Folding_sv_15_2_span__ON__silver_compiler_definition_core_root] = new Lazy[NLocation.num_inh_attrs];
    Proot.occurs_local[silver_compiler_composed_idetest_Folding_sv_15_2_span__ON__silver_compiler_definition_core_root] = "silver:compiler:definition:core:root:local:silver:compiler:composed:idetest:Folding_sv:15:2:span";
    // argio and ru on analyze both hold IOVal results, so each gets an array of
    // NIOVal.num_inh_attrs entries. Generate's argio and ru below follow the same rule.
    Panalyze.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze] = new Lazy[NIOVal.num_inh_attrs];
    Panalyze.occurs_local[silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze] = "silver:compiler:composed:idetest:analyze:local:silver:compiler:composed:idetest:Main_sv:48:2:argio";
    Panalyze.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_50_2_ru__ON__silver_compiler_composed_idetest_analyze] = new Lazy[NIOVal.num_inh_attrs];
    Panalyze.occurs_local[silver_compiler_composed_idetest_Main_sv_50_2_ru__ON__silver_compiler_composed_idetest_analyze] = "silver:compiler:composed:idetest:analyze:local:silver:compiler:composed:idetest:Main_sv:50:2:ru";
    Pgenerate.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate] = new Lazy[NIOVal.num_inh_attrs];
    Pgenerate.occurs_local[silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate] = "silver:compiler:composed:idetest:generate:local:silver:compiler:composed:idetest:Main_sv:58:2:argio";
    Pgenerate.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_60_2_ru__ON__silver_compiler_composed_idetest_generate] = new Lazy[NIOVal.num_inh_attrs];
    Pgenerate.occurs_local[silver_compiler_composed_idetest_Main_sv_60_2_ru__ON__silver_compiler_composed_idetest_generate] = "silver:compiler:composed:idetest:generate:local:silver:compiler:composed:idetest:Main_sv:60:2:ru";
    // proj_path and gen_path on export hold IOVal results and get IOVal-sized arrays, like
    // fileExists and jarExists further down.
    Pexport.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:71:2:proj_path";
    Pexport.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:72:2:gen_path";
    // pkgName, buildFile, jarFile and targetFile hold strings. They get a name entry only and no
    // inherited array, unlike the IOVal locals around them.
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_74_2_pkgName__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:74:2:pkgName";
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:75:2:buildFile";
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:76:2:jarFile";
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_77_2_targetFile__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:77:2:targetFile";
    Pexport.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:79:2:fileExists";
    Pexport.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
    Pexport.occurs_local[silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export] = "silver:compiler:composed:idetest:export:local:silver:compiler:composed:idetest:Main_sv:81:2:jarExists";
    // gram holds the Maybe that lookupIdeProperty returns, so its array is sized by
    // NMaybe.num_inh_attrs.
    PgetStubForNewFile.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile] = new Lazy[NMaybe.num_inh_attrs];
    PgetStubForNewFile.occurs_local[silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile] = "silver:compiler:composed:idetest:getStubForNewFile:local:silver:compiler:composed:idetest:Main_sv:107:4:gram";
    // The four IO locals of getArgStrings get IOVal-sized arrays. compile_args holds a plain list
    // and gets only a name.
    PgetArgStrings.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy[NIOVal.num_inh_attrs];
    PgetArgStrings.occurs_local[silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings] = "silver:compiler:composed:idetest:getArgStrings:local:silver:compiler:composed:idetest:Main_sv:116:2:jarsio";
    PgetArgStrings.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_117_2_grammarsio__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy[NIOVal.num_inh_attrs];
    PgetArgStrings.occurs_local[silver_compiler_composed_idetest_Main_sv_117_2_grammarsio__ON__silver_compiler_composed_idetest_getArgStrings] = "silver:compiler:composed:idetest:getArgStrings:local:silver:compiler:composed:idetest:Main_sv:117:2:grammarsio";
    PgetArgStrings.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy[NIOVal.num_inh_attrs];
    PgetArgStrings.occurs_local[silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings] = "silver:compiler:composed:idetest:getArgStrings:local:silver:compiler:composed:idetest:Main_sv:118:2:proj_path";
    PgetArgStrings.localInheritedAttributes[silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy[NIOVal.num_inh_attrs];
    PgetArgStrings.occurs_local[silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings] = "silver:compiler:composed:idetest:getArgStrings:local:silver:compiler:composed:idetest:Main_sv:119:2:gen_path";
    PgetArgStrings.occurs_local[silver_compiler_composed_idetest_Main_sv_121_2_compile_args__ON__silver_compiler_composed_idetest_getArgStrings] = "silver:compiler:composed:idetest:getArgStrings:local:silver:compiler:composed:idetest:Main_sv:121:2:compile_args";
    // argResult holds the Either from parseArgs, so it is sized by NEither.num_inh_attrs. a,
    // argErrors, envErrors, buildGrammar, unit and messages get names only: a and unit are read as
    // already-decorated nodes, and the others hold strings or lists.
    PideAnalyze.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy[NEither.num_inh_attrs];
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:19:2:argResult";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:20:2:a";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_21_2_argErrors__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:21:2:argErrors";
    PideAnalyze.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:24:2:benvResult";
    // benv is decorated as a BuildEnv, so its array uses NBuildEnv.num_inh_attrs rather than the
    // IOVal size used for benvResult.
    PideAnalyze.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy[NBuildEnv.num_inh_attrs];
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:25:2:benv";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_26_2_envErrors__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:26:2:envErrors";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:29:2:buildGrammar";
    PideAnalyze.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_30_2_checkbuild__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_30_2_checkbuild__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:30:2:checkbuild";
    PideAnalyze.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:34:2:buildrun";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_36_2_unit__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:36:2:unit";
    PideAnalyze.occurs_local[silver_compiler_composed_idetest_Analyze_sv_40_2_messages__ON__silver_compiler_composed_idetest_ideAnalyze] = "silver:compiler:composed:idetest:ideAnalyze:local:silver:compiler:composed:idetest:Analyze_sv:40:2:messages";
    // ideGenerate repeats the ideAnalyze layout slot for slot, except that messages is replaced by
    // actions. actions is an IOVal local and so gets its own IOVal-sized array.
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NEither.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:60:2:argResult";
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:61:2:a";
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_62_2_argErrors__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:62:2:argErrors";
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NIOVal.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:65:2:benvResult";
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NBuildEnv.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:66:2:benv";
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_67_2_envErrors__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:67:2:envErrors";
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_70_2_buildGrammar__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:70:2:buildGrammar";
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_71_2_checkbuild__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NIOVal.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_71_2_checkbuild__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:71:2:checkbuild";
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NIOVal.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:75:2:buildrun";
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_77_2_unit__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:77:2:unit";
    PideGenerate.localInheritedAttributes[silver_compiler_composed_idetest_Analyze_sv_80_2_actions__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy[NIOVal.num_inh_attrs];
    PideGenerate.occurs_local[silver_compiler_composed_idetest_Analyze_sv_80_2_actions__ON__silver_compiler_composed_idetest_ideGenerate] = "silver:compiler:composed:idetest:ideGenerate:local:silver:compiler:composed:idetest:Analyze_sv:80:2:actions";
  }
  /**
   * Installs every equation this module contributes. Each is a Lazy evaluated against the
   * DecoratedNode of the production instance being asked, and nothing is computed here, only
   * stored. The groups are: span and foldableRanges on core declaration productions; the
   * IO-chaining locals of analyze, generate and export; the inherited values fold supplies to its
   * Root child; and the locals of getStubForNewFile, getArgStrings, ideAnalyze and ideGenerate.
   */
  private static void initProductionAttributeDefinitions() {
    // localAttributes aspects
    Proot.localAttributes[silver_compiler_composed_idetest_Folding_sv_15_2_span__ON__silver_compiler_definition_core_root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // span builds a Location that starts where child 0 starts and ends where child 2 ends. Each
      // of the seven fields is a separate Thunk, so a field is only computed when it is read.
      final OriginContext originCtx = context.originCtx;
        return new Ploc(
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // Each field passes the decorated child to Pnew to get an undecorated copy and reads
              // its location annotation. It then decorates that Location with this node as parent
              // and reads one synthesized field. The filename comes from child 0.
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // endLine, and below it endColumn and endIndex, come from child 2. The span
              // therefore closes where child 2 ends, while line, column and index stay with child
              // 0.
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The start index comes from child 0, matching the line and column taken above, and
              // the end index comes from child 2.
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location);
             }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Decorable)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_endIndex__ON__silver_core_Location);
             }}));
      }};
    
    // synthesizedAttributes aspects
    Proot.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // foldableRanges on root is the span location followed by everything child 3's AGDcls list
      // yields, so the whole-root span is always the first element.
      final OriginContext originCtx = context.originCtx;
        // transformUndecorate turns the decorated span local into its undecorated value, because
        // the list holds plain Location values. The tail stays a lazy synthesized value until the
        // list is walked.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_composed_idetest_Folding_sv_15_2_span__ON__silver_compiler_definition_core_root)), context.childDecoratedSynthesizedLazy(3, silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls));
      }};
    PnilAGDcls.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // An empty declaration list contributes no locations.
      final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }};
    PconsAGDcls.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Concatenates child 0's ranges before child 1's, keeping declaration order. For example [f]
      // and [p, q] give [f, p, q]. The append comes from the Semigroup instance built on the list
      // Alt instance, called with both operands as lazy synthesized values.
      final OriginContext originCtx = context.originCtx;
        return (Object)Util.<NodeFactory<Object>>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls)}, null);
      }};
    PemptyAGDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // emptyAGDcl contributes no locations.
      final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }};
    PappendAGDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // appendAGDcl joins its two AGDcl children the same way, with child 0's ranges first.
      final OriginContext originCtx = context.originCtx;
        return (Object)Util.<NodeFactory<Object>>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl)}, null);
      }};
    NAGDcl.defaultSynthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Fallback equation stored on the AGDcl nonterminal rather than on one production. It yields
      // the empty list.
      final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }};
    PfunctionDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // A function declaration yields a one-element list holding the location annotation of child
      // 3, reached through Pnew on the decorated child. The element is a Thunk, so the location is
      // only read when the head of the list is used.
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    PproductionDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // The same one-element shape, taken from child 4. Concrete productions below use child 5,
      // both aspect forms use child 4, and default-attribute aspects use child 7; changing an
      // index changes which child's location is reported.
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    PconcreteProductionDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Concrete productions report the location of child 5.
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(5)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    PaspectProductionDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    PaspectFunctionDcl.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    PaspectDefaultProduction.synthesizedAttributes[silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Default-attribute aspects report the location of child 7, the highest child index used by
      // any foldableRanges equation here.
      final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(7)))).getAnno_silver_core_location();
         }}), ConsCell.nil);
      }};
    
    // localAttributes aspects
    Panalyze.localAttributes[silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // argio calls getArgStrings with analyze's children reordered as child 1, child 0, child 2,
      // so getArgStrings sees analyze's child 1 as its own child 0. Child 2 is the IO token the
      // whole chain starts from.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetArgStrings.invoke(originCtx, context.childAsIsLazy(1), context.childAsIsLazy(0), context.childAsIsLazy(2));
      }};
    Panalyze.localAttributes[silver_compiler_composed_idetest_Main_sv_50_2_ru__ON__silver_compiler_composed_idetest_analyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // ru runs ideAnalyze on argio's argument list with the svParse parser factory, continuing
      // from the IO token argio returned. Reading argio's io here is what places ru's work after
      // the argument lookups.
      final OriginContext originCtx = context.originCtx;
        return (Object)PideAnalyze.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
         }}), PsvParse.factory, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    Pgenerate.localAttributes[silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // generate mirrors analyze: it makes the same getArgStrings call with children reordered 1,
      // 0, 2 and starts from child 2's IO token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetArgStrings.invoke(originCtx, context.childAsIsLazy(1), context.childAsIsLazy(0), context.childAsIsLazy(2));
      }};
    Pgenerate.localAttributes[silver_compiler_composed_idetest_Main_sv_60_2_ru__ON__silver_compiler_composed_idetest_generate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // ru here runs ideGenerate instead of ideAnalyze, with the same inputs and the same hand-off
      // of argio's IO token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PideGenerate.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
         }}), PsvParse.factory, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // export's chain runs in this order. proj_path starts from child 2's token; gen_path
      // continues from proj_path's token; fileExists continues from gen_path's; jarExists runs ant
      // and then a file check from fileExists's token. Child 0 is passed to both path lookups.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetProjectPath.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(2));
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // proj_path's io is used only as the token to continue from, which places this lookup after
      // the project-path lookup. proj_path's value is not passed here.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetGeneratedPath.invoke(originCtx, context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_74_2_pkgName__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // pkgName takes the first grammar that getGrammarToCompile returns for child 1 and passes it
      // through makeName. It is pure and takes no IO token, so it can be computed in any order
      // relative to the chain.
      final OriginContext originCtx = context.originCtx;
        return (Object)PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (Object)Util.<StringCatter>uncheckedCast(Phead.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return PgetGrammarToCompile.invoke(originCtx, context.childAsIsLazy(1));
           }})));
         }}));
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // buildFile is gen_path's value with /build.xml appended. For example, /work/gen becomes
      // /work/gen/build.xml.
      final OriginContext originCtx = context.originCtx;
        return (Object)(new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
         }}), new StringCatter("/build.xml")}, null);
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // jarFile is gen_path's value, then a slash, then pkgName with .jar appended. With gen_path
      // /work/gen and pkgName a_b the result is /work/gen/a_b.jar.
      final OriginContext originCtx = context.originCtx;
        return (Object)(new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new StringCatter("/"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_composed_idetest_Main_sv_74_2_pkgName__ON__silver_compiler_composed_idetest_export), new StringCatter(".jar")}, null);
           }})}, null);
         }})}, null);
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_77_2_targetFile__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // targetFile has the same shape but starts from proj_path's value. With /work/proj and
      // pkgName a_b it is /work/proj/a_b.jar.
      final OriginContext originCtx = context.originCtx;
        return (Object)(new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new StringCatter("/"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_composed_idetest_Main_sv_74_2_pkgName__ON__silver_compiler_composed_idetest_export), new StringCatter(".jar")}, null);
           }})}, null);
         }})}, null);
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // fileExists tests buildFile with isFileT, continuing from gen_path's token, so the test is
      // ordered after the generated-path lookup.
      final OriginContext originCtx = context.originCtx;
        return (Object)PisFileT.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    Pexport.localAttributes[silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // jarExists first runs ant on buildFile with two empty string arguments, continuing from
      // fileExists's token. Only then does it test jarFile, so the existence test is ordered after
      // the ant run.
      final OriginContext originCtx = context.originCtx;
        return (Object)PisFileT.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pant.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export), new StringCatter(""), new StringCatter(""), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return context.localDecorated(silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
           }}));
         }}));
      }};
    
    // childInheritedAttributes aspects
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // fold decorates its child 0, a Root, with fixed inherited values. It supplies an
      // errorCmdArgs configuration, an empty grammar map, an empty grammar name, empty
      // environments and no dependencies, so the Root can be decorated without a full compilation
      // around it.
      final OriginContext originCtx = context.originCtx;
        // The configuration is a CmdArgs node built by errorCmdArgs and decorated at once, with
        // this node as parent and no inherited values of its own.
        return (Object)((Decorable)(new PerrorCmdArgs(new StringCatter("")))).decorate(context, (Lazy[])null);
      }};
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // The empty map's string keys are ordered through the String Ord instance.
      final OriginContext originCtx = context.originCtx;
        return Pempty.invoke(originCtx, new Isilver_core_Ord_String());
      }};
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }};
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // env and globalImports below each receive their own fresh emptyEnv.
      final OriginContext originCtx = context.originCtx;
        return PemptyEnv.invoke(originCtx);
      }};
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return PemptyEnv.invoke(originCtx);
      }};
    Pfold.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // An empty list, so no grammar dependencies are supplied.
      final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }};
    
    // localAttributes aspects
    PgetStubForNewFile.localAttributes[silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // gram looks up the declared_grammar IDE property from child 0 and yields a Maybe. It takes
      // no IO token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PlookupIdeProperty.invoke(originCtx, new StringCatter("declared_grammar"), context.childAsIsLazy(0));
      }};
    PgetArgStrings.localAttributes[silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // getArgStrings's IO chain runs in a fixed order. jarsio starts from child 2's token,
      // grammarsio continues from jarsio's, proj_path from grammarsio's, and gen_path from
      // proj_path's. The lookups therefore run in that order even though compile_args reads their
      // values in a different order.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetIdeResource.invoke(originCtx, new StringCatter("jars"), context.childAsIsLazy(2));
      }};
    PgetArgStrings.localAttributes[silver_compiler_composed_idetest_Main_sv_117_2_grammarsio__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Continues from jarsio's token, which places the grammars lookup second in the chain.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetIdeResource.invoke(originCtx, new StringCatter("grammars"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PgetArgStrings.localAttributes[silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // proj_path uses child 1 as its argument and continues from grammarsio's token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetProjectPath.invoke(originCtx, context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_117_2_grammarsio__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PgetArgStrings.localAttributes[silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // gen_path uses the same child 1 argument and continues from proj_path's token, so it is the
      // last lookup in the chain.
      final OriginContext originCtx = context.originCtx;
        return (Object)PgetGeneratedPath.invoke(originCtx, context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PgetArgStrings.localAttributes[silver_compiler_composed_idetest_Main_sv_121_2_compile_args__ON__silver_compiler_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // compile_args is a fixed option list, then the warning flag, then the grammars. The fixed
      // part is --silver-home and the jars path plus .., -G and the gen path, -I and the project
      // path, then --build-xml-location and the gen path plus /build.xml.
      final OriginContext originCtx = context.originCtx;
        // Example: jars value /opt/s/jars/, gen path /p/gen, project path /p, grammars [a:b] and
        // the flag off. The result is [--silver-home, /opt/s/jars/.., -G, /p/gen, -I, /p,
        // --build-xml-location, /p/gen/build.xml, a:b]. The .. is appended with no separator, so
        // the jars value's own trailing separator shapes the path.
        return (Object)Util.<NodeFactory<Object>>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pcons.invoke(originCtx, new StringCatter("--silver-home"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return context.localDecorated(silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
               }}), new StringCatter("..")}, null);
             }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return Pcons.invoke(originCtx, new StringCatter("-G"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return context.localDecorated(silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
                 }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return Pcons.invoke(originCtx, new StringCatter("-I"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return context.localDecorated(silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
                     }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return Pcons.invoke(originCtx, new StringCatter("--build-xml-location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return context.localDecorated(silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
                           }}), new StringCatter("/build.xml")}, null);
                         }}), ConsCell.nil);
                       }}));
                     }}));
                   }}));
                 }}));
               }}));
             }}));
           }}));
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Util.<NodeFactory<Object>>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            // --warn-all is added only when getEnableMWDA on child 0 returns true. Otherwise this
            // part is empty and the grammar list follows the fixed options directly.
            return ((Boolean)PgetEnableMWDA.invoke(originCtx, context.childAsIsLazy(0))).booleanValue()?Pcons.invoke(originCtx, new StringCatter("--warn-all"), ConsCell.nil):ConsCell.nil;
           }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return PgetGrammarToCompile.invoke(originCtx, context.childAsIsLazy(0));
           }})}, null);
         }})}, null);
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // ideAnalyze runs its steps in order, each IO step continuing from the token the previous
      // one returned. It parses child 0's arguments, determines the build environment from child
      // 2's token, checks the build, runs it with the child 1 parser, and collects messages.
      final OriginContext originCtx = context.originCtx;
        return (Object)PparseArgs.invoke(originCtx, context.childAsIsLazy(0));
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // a is the Right of argResult, read with fromRight. argErrors below handles the left case
      // separately.
      final OriginContext originCtx = context.originCtx;
        return (Object)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_fromRight__ON__silver_core_Either);
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_21_2_argErrors__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // argErrors is a one-element list holding the error string when argResult is a left, and the
      // empty list for any other value.
      final OriginContext originCtx = context.originCtx;
        return (Object)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
          
          // The scrutinee is the decorated argResult local itself, so no extra decoration step is
          // needed here, unlike envErrors.
          Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze);
          }});
          
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            
            // matchFail builds an error-raising thunk without forcing it and returns the empty
            // list. A failed match therefore gives nil rather than an error.
            Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  return Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:composed:idetest Analyze.sv:21:32\n"))); }
                });
                return ConsCell.nil; }
              }).eval());
            }});
            
            return (new PatternLazy<DecoratedNode, ConsCell>(){ public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              // Each pass tests the current node for Pleft. If the node is something else but
              // forwards, the match retries on the node it forwards to. If no forward remains, the
              // result is matchFail's value.
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutinee.undecorate();
                if (scrutineeNode instanceof Pleft) {
                  
                  Thunk<StringCatter> pvS = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    // The left's child 0, the string, is read as-is, and only when the list
                    // element is demanded.
                    return (StringCatter)scrutinee.childAsIs(0);
                  }});
                  
                  return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return (ConsCell)matchFail.eval(); }
                    });
                    return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      Thunk<StringCatter> s = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                        return pvS.eval(); }
                      });
                      // Wraps the string in a single-element list.
                      return (ConsCell)Pcons.invoke(originCtx, s, ConsCell.nil); }
                    }).eval()); }
                  }).eval());
                }
                // hasForward is checked on the undecorated node, and forward() then moves to the
                // decorated forward, so chains of forwarding productions are followed one step per
                // pass.
                if (!scrutineeIter.undecorate().hasForward()) {
                  return (ConsCell)matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }}).eval(context, matchExpr.eval()); }
          }).eval();
        }}).eval();
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // benvResult determines the build environment from the parsed arguments, continuing from
      // child 2's IO token. It is the first IO step of ideAnalyze.
      final OriginContext originCtx = context.originCtx;
        return (Object)PdetermineBuildEnv.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze), context.childAsIsLazy(2));
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // benv decorates benvResult's Either value with this node as parent and takes its Left,
      // which holds the build environment. envErrors reads the Right.
      final OriginContext originCtx = context.originCtx;
        return (Object)((Decorable)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromLeft__ON__silver_core_Either);
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_26_2_envErrors__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // envErrors is the error list held in the Right of benvResult's value, passed through
      // unchanged, or the empty list for anything else.
      final OriginContext originCtx = context.originCtx;
        return (Object)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
          
          Thunk<NEither> matchExpr = new Thunk(new Thunk.Evaluable<NEither>() { public final NEither eval() {
            return (NEither)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
          }});
          
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            
            Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  return Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:composed:idetest Analyze.sv:26:32\n"))); }
                });
                return ConsCell.nil; }
              }).eval());
            }});
            
            return (new PatternLazy<DecoratedNode, ConsCell>(){ public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutinee.undecorate();
                // Here the match is on Pright, and its child 0 is returned as the list itself, not
                // wrapped in another list.
                if (scrutineeNode instanceof Pright) {
                  
                  Thunk<ConsCell> pvS = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    return Util.<ConsCell>uncheckedCast(scrutinee.childAsIs(0));
                  }});
                  
                  return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return (ConsCell)matchFail.eval(); }
                    });
                    return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      Thunk<ConsCell> s = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                        return Util.<ConsCell>uncheckedCast(pvS.eval()); }
                      });
                      return Util.<ConsCell>uncheckedCast(s.eval()); }
                    }).eval()); }
                  }).eval());
                }
                if (!scrutineeIter.undecorate().hasForward()) {
                  return (ConsCell)matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }}).eval(context, ((NEither)matchExpr.eval()).decorate(context, (Lazy[])null)); }
          }).eval();
        }}).eval();
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // buildGrammar is the first entry of the parsed arguments' buildGrammars list, read from a
      // as an already-decorated node.
      final OriginContext originCtx = context.originCtx;
        return (Object)Util.<StringCatter>uncheckedCast(Phead.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((DecoratedNode)context.localAsIs(silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
         }})));
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_30_2_checkbuild__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // checkbuild checks the build environment against the one-grammar list [buildGrammar],
      // continuing from benvResult's token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PcheckPreBuild.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pcons.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze), ConsCell.nil);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // buildrun passes the child 1 parser, the arguments, benv and [buildGrammar], continuing
      // from checkbuild's token, so the build only runs after the pre-build check.
      final OriginContext originCtx = context.originCtx;
        return (Object)PbuildRun.invoke(originCtx, context.childAsIsLazy(1), context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pcons.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze), ConsCell.nil);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_30_2_checkbuild__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_36_2_unit__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // unit is the compilation value that buildrun produced. It is later read as an
      // already-decorated node.
      final OriginContext originCtx = context.originCtx;
        return (Object)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
      }};
    // Messages from every grammar the compilation built from source are rewritten one by one with
    // rewriteMessages and concatenated into one list.
    PideAnalyze.localAttributes[silver_compiler_composed_idetest_Analyze_sv_40_2_messages__ON__silver_compiler_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        // flatMap runs with the list Monoid. An empty grammarList gives an empty message list;
        // otherwise each grammar's rewritten messages appear in grammarList order.
        return (Object)Util.<ConsCell>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), PrewriteMessages.factory, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((DecoratedNode)context.localAsIs(silver_compiler_composed_idetest_Analyze_sv_36_2_unit__ON__silver_compiler_composed_idetest_ideAnalyze)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
         }})));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // ideGenerate repeats ideAnalyze's steps in its own slots. It parses child 0, determines the
      // build environment from child 2's token, checks, then runs with the child 1 parser.
      final OriginContext originCtx = context.originCtx;
        return (Object)PparseArgs.invoke(originCtx, context.childAsIsLazy(0));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return (Object)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_fromRight__ON__silver_core_Either);
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_62_2_argErrors__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Same match as ideAnalyze's argErrors: a left becomes a single-element list, and any other
      // value gives the empty list.
      final OriginContext originCtx = context.originCtx;
        return (Object)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
          
          Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate);
          }});
          
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            
            Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  return Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:composed:idetest Analyze.sv:62:32\n"))); }
                });
                return ConsCell.nil; }
              }).eval());
            }});
            
            return (new PatternLazy<DecoratedNode, ConsCell>(){ public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutinee.undecorate();
                if (scrutineeNode instanceof Pleft) {
                  
                  Thunk<StringCatter> pvS = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(0);
                  }});
                  
                  return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return (ConsCell)matchFail.eval(); }
                    });
                    return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      Thunk<StringCatter> s = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                        return pvS.eval(); }
                      });
                      return (ConsCell)Pcons.invoke(originCtx, s, ConsCell.nil); }
                    }).eval()); }
                  }).eval());
                }
                if (!scrutineeIter.undecorate().hasForward()) {
                  return (ConsCell)matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }}).eval(context, matchExpr.eval()); }
          }).eval();
        }}).eval();
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Continues from child 2's token, as in ideAnalyze, so environment setup is again the first
      // IO step.
      final OriginContext originCtx = context.originCtx;
        return (Object)PdetermineBuildEnv.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate), context.childAsIsLazy(2));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return (Object)((Decorable)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromLeft__ON__silver_core_Either);
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_67_2_envErrors__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Same Right extraction as ideAnalyze's envErrors, with the empty list for any other value.
      final OriginContext originCtx = context.originCtx;
        return (Object)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
          
          Thunk<NEither> matchExpr = new Thunk(new Thunk.Evaluable<NEither>() { public final NEither eval() {
            return (NEither)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
          }});
          
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            
            Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  return Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:composed:idetest Analyze.sv:67:32\n"))); }
                });
                return ConsCell.nil; }
              }).eval());
            }});
            
            return (new PatternLazy<DecoratedNode, ConsCell>(){ public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutinee.undecorate();
                if (scrutineeNode instanceof Pright) {
                  
                  Thunk<ConsCell> pvS = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    return Util.<ConsCell>uncheckedCast(scrutinee.childAsIs(0));
                  }});
                  
                  return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return (ConsCell)matchFail.eval(); }
                    });
                    return Util.<ConsCell>uncheckedCast(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      Thunk<ConsCell> s = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                        return Util.<ConsCell>uncheckedCast(pvS.eval()); }
                      });
                      return Util.<ConsCell>uncheckedCast(s.eval()); }
                    }).eval()); }
                  }).eval());
                }
                if (!scrutineeIter.undecorate().hasForward()) {
                  return (ConsCell)matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }}).eval(context, ((NEither)matchExpr.eval()).decorate(context, (Lazy[])null)); }
          }).eval();
        }}).eval();
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_70_2_buildGrammar__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return (Object)Util.<StringCatter>uncheckedCast(Phead.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((DecoratedNode)context.localAsIs(silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
         }})));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_71_2_checkbuild__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // The pre-build check continues from benvResult's token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PcheckPreBuild.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pcons.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_70_2_buildGrammar__ON__silver_compiler_composed_idetest_ideGenerate), ConsCell.nil);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // The build runs after the check, continuing from checkbuild's token.
      final OriginContext originCtx = context.originCtx;
        return (Object)PbuildRun.invoke(originCtx, context.childAsIsLazy(1), context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return Pcons.invoke(originCtx, context.localAsIsLazy(silver_compiler_composed_idetest_Analyze_sv_70_2_buildGrammar__ON__silver_compiler_composed_idetest_ideGenerate), ConsCell.nil);
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_71_2_checkbuild__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_77_2_unit__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        return (Object)context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
      }};
    PideGenerate.localAttributes[silver_compiler_composed_idetest_Analyze_sv_80_2_actions__ON__silver_compiler_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // actions is where ideGenerate goes beyond ideAnalyze. The compilation's postOps are ordered
      // by sortUnits and executed by runAll, continuing from buildrun's token, so they run only
      // after the build.
      final OriginContext originCtx = context.originCtx;
        return (Object)PrunAll.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PsortUnits.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return ((DecoratedNode)context.localAsIs(silver_compiler_composed_idetest_Analyze_sv_77_2_unit__ON__silver_compiler_composed_idetest_ideGenerate)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
           }}));
         }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return context.localDecorated(silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
         }}));
      }};
  }  public static int count_local__ON__silver_compiler_composed_idetest_main = 0;
  /**
   * Per-production counters of local slots start at 0 and rise by one for each slot field below
   * that takes from them. From the fields in this class, analyze and generate end at 2, export at
   * 8, getArgStrings at 5, and ideAnalyze and ideGenerate at 11 each. These counters are declared
   * before the slot fields, so their explicit zero is assigned first; placed below the slots, the
   * zero would reset counts already taken.
   */
  public static int count_local__ON__silver_compiler_composed_idetest_analyze = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_generate = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_export = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_fold = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_getStubForNewFile = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_getArgStrings = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_getGrammarToCompile = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_getEnableMWDA = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_ideAnalyze = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_ideGenerate = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_getSysMessages = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_rewriteMessages = 0;
  public static int count_local__ON__silver_compiler_composed_idetest_rewriteMessage = 0;
  /**
   * foldableRanges takes the next free synthesized-attribute slot on AGDcl, AGDcls and Root from
   * counters in silver.compiler.definition.core.Init. The post-increment reserves the slot, so its
   * number depends on how many slots were taken before this class loaded.
   */
  public static final int silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_composed_idetest_foldableRanges__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  /**
   * span takes its local slot on root from the core module's counter, not from a counter in this
   * class.
   */
  public static final int silver_compiler_composed_idetest_Folding_sv_15_2_span__ON__silver_compiler_definition_core_root = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_root++;
  /**
   * Local slots are numbered in declaration order: argio gets 0 and ru gets 1 on analyze. The Lazy
   * equations and inherited arrays set up in init are stored under these numbers.
   */
  public static final int silver_compiler_composed_idetest_Main_sv_48_2_argio__ON__silver_compiler_composed_idetest_analyze = count_local__ON__silver_compiler_composed_idetest_analyze++;
  public static final int silver_compiler_composed_idetest_Main_sv_50_2_ru__ON__silver_compiler_composed_idetest_analyze = count_local__ON__silver_compiler_composed_idetest_analyze++;
  public static final int silver_compiler_composed_idetest_Main_sv_58_2_argio__ON__silver_compiler_composed_idetest_generate = count_local__ON__silver_compiler_composed_idetest_generate++;
  public static final int silver_compiler_composed_idetest_Main_sv_60_2_ru__ON__silver_compiler_composed_idetest_generate = count_local__ON__silver_compiler_composed_idetest_generate++;
  /**
   * export's eight locals take slots 0 through 7 in this order, from proj_path to jarExists.
   */
  public static final int silver_compiler_composed_idetest_Main_sv_71_2_proj_path__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_72_2_gen_path__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_74_2_pkgName__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_75_2_buildFile__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_76_2_jarFile__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_77_2_targetFile__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_79_2_fileExists__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_81_2_jarExists__ON__silver_compiler_composed_idetest_export = count_local__ON__silver_compiler_composed_idetest_export++;
  public static final int silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile = count_local__ON__silver_compiler_composed_idetest_getStubForNewFile++;
  /**
   * getArgStrings's locals take slots 0 through 4, from jarsio to compile_args.
   */
  public static final int silver_compiler_composed_idetest_Main_sv_116_2_jarsio__ON__silver_compiler_composed_idetest_getArgStrings = count_local__ON__silver_compiler_composed_idetest_getArgStrings++;
  public static final int silver_compiler_composed_idetest_Main_sv_117_2_grammarsio__ON__silver_compiler_composed_idetest_getArgStrings = count_local__ON__silver_compiler_composed_idetest_getArgStrings++;
  public static final int silver_compiler_composed_idetest_Main_sv_118_2_proj_path__ON__silver_compiler_composed_idetest_getArgStrings = count_local__ON__silver_compiler_composed_idetest_getArgStrings++;
  public static final int silver_compiler_composed_idetest_Main_sv_119_2_gen_path__ON__silver_compiler_composed_idetest_getArgStrings = count_local__ON__silver_compiler_composed_idetest_getArgStrings++;
  public static final int silver_compiler_composed_idetest_Main_sv_121_2_compile_args__ON__silver_compiler_composed_idetest_getArgStrings = count_local__ON__silver_compiler_composed_idetest_getArgStrings++;
  /**
   * ideAnalyze's eleven locals take slots 0 through 10 in declaration order, with argResult first
   * and messages last.
   */
  public static final int silver_compiler_composed_idetest_Analyze_sv_19_2_argResult__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_20_2_a__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_21_2_argErrors__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_24_2_benvResult__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_25_2_benv__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_26_2_envErrors__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_29_2_buildGrammar__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_30_2_checkbuild__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_34_2_buildrun__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_36_2_unit__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_40_2_messages__ON__silver_compiler_composed_idetest_ideAnalyze = count_local__ON__silver_compiler_composed_idetest_ideAnalyze++;
  /**
   * ideGenerate numbers its locals from its own counter, so its argResult is also slot 0. The two
   * productions' slots index different tables.
   */
  public static final int silver_compiler_composed_idetest_Analyze_sv_60_2_argResult__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_61_2_a__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_62_2_argErrors__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_65_2_benvResult__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_66_2_benv__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_67_2_envErrors__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_70_2_buildGrammar__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_71_2_checkbuild__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_75_2_buildrun__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_77_2_unit__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  public static final int silver_compiler_composed_idetest_Analyze_sv_80_2_actions__ON__silver_compiler_composed_idetest_ideGenerate = count_local__ON__silver_compiler_composed_idetest_ideGenerate++;
  /**
   * Global-scope DecoratedNode. Inside each Lazy, the eval parameter named context shadows this
   * field, so equations see the node they are evaluated for.
   */
  static final DecoratedNode context = TopNode.singleton;
  /**
   * A Location with an empty filename and -1 in all six numeric fields, built the first time this
   * Thunk is forced.
   */
  public static final Thunk<NLocation> global_system_location = new Thunk(new Thunk.Evaluable<NLocation>() { public final NLocation eval() { return new Ploc(new StringCatter(""), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)); }});
}
