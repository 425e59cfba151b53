/*
 * Wires the flow-analysis warnings into the compiler. Six boolean attributes on CmdArgs get their
 * slot indices by post-incrementing silver.util.cmdargs.Init.count_syn__ON__CmdArgs when this
 * class is initialized. setupInheritedAttributes names those slots.
 * initProductionAttributeDefinitions then gives them false at endCmdArgs and errorCmdArgs, adds
 * each flag and its help line to parseArgs's flags and flagdescs collections, and appends
 * flowMessages to the errors of productionDcl and functionDcl. The phases run in the order
 * initAllStatics, init, postInit, each guarded by its own flag and each running the dependencies'
 * matching phase first, and flowMessages reads the options from config and walks the graphs built
 * by flow.
 */
package silver.compiler.analysis.warnings.flow;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.type.NType;
import silver.core.Pcons;
import silver.core.Ppair;
import silver.util.cmdargs.NCmdArgs;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * There is one guard per phase, so each phase of this class runs at most once even when several
   * callers reach it.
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
    // Dependencies run first, in this fixed order.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
    // setupInheritedAttributes runs before the dependencies' init. It only stores names and
    // allocates one local's inherited table, using indices fixed at class initialization, so it
    // needs none of their equations.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.driver.Init.init();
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
    // The dependencies' postInit runs before this grammar's registrations below.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.driver.Init.postInit();
    postInit();
    // Tells the runtime type manager that each of the six attributes occurs on CmdArgs, under the
    // same index that setupInheritedAttributes stored a name for.
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:errorMwda", silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingInh", silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingSyn", silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnEqdef", silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnOrphaned", silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnFwd", silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs);
    // Applies the decorators listed on NCmdArgs to every flag production, and those listed on
    // Message to PmwdaWrn.
    common.Decorator.applyDecorators(NCmdArgs.decorators, PmwdaFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnMissingSynFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnOrphanedFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnMissingInhFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnEqdefFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnFwdFlag.prodleton);
    common.Decorator.applyDecorators(silver.langutil.NMessage.decorators, PmwdaWrn.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // Names each reserved CmdArgs slot with the attribute's full name. The index constants come
    // from the post-increments at the end of this class, so these names line up with the
    // registerOccurs calls in postInit.
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:errorMwda";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingInh";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingSyn";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnEqdef";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnOrphaned";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnFwd";
    // These are the two locals of localAttrViaReference, d and ty. Only ty gets an
    // inherited-attribute table, sized by NType.num_inh_attrs; no table is allocated here for d.
    PlocalAttrViaReference.occurs_local[silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:97:2:d";
    PlocalAttrViaReference.localInheritedAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new Lazy[NType.num_inh_attrs];
    PlocalAttrViaReference.occurs_local[silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:98:2:ty";
  }

  /**
   * Everything here writes into static tables of other classes or of this grammar's productions.
   * Each equation is a Lazy, so nothing is evaluated until an attribute is demanded.
   */
  private static void initProductionAttributeDefinitions() {
    // With no flag given, every flow warning is off and missing-definition problems stay warnings.
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // d is every declaration of the local named attrName visible from e.
    PlocalAttrViaReference.localAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new Lazy() {
      // Computed from the attrName child as given (unforced) and from the env inherited by child
      // e. The childAsIs value is cast to DecoratedNode, so e must already be decorated.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PgetValueDclAll.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(PlocalAttrViaReference.i_attrName), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((common.DecoratedNode)context.childAsIs(PlocalAttrViaReference.i_e)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
        }}));
      }
    };
    // ty is the type of the first such declaration.
    PlocalAttrViaReference.localAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates the head declaration and then its typeScheme, both with this node as context,
        // to read the PolyType's typerep. d is passed through localAsIsLazy, so it is evaluated
        // only when Phead needs it.
        return ((common.Decorable)((common.Decorable)silver.core.Phead.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // Several grammars can contribute pieces to a collection attribute. Whichever comes first
    // creates the CAflags object, and every later piece is added to that same object. The same
    // null-check-then-addPiece pattern repeats for every flag and description below.
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Each piece is a one-element list pairing the option text with a Pflag over a production
        // factory. --warn-all builds PmwdaFlag, the same production as --mwda, so the two options
        // parse alike.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-all"), new silver.util.cmdargs.Pflag(PmwdaFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The help line for --warn-all is added to flagdescs as its own one-element list, separate
        // from the flag piece.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-all       : the same as --mwda"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --warn-missing-syn maps to PwarnMissingSynFlag.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-missing-syn"), new silver.util.cmdargs.Pflag(PwarnMissingSynFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-missing-syn : warn about missing synthesized equations"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --warn-orphaned maps to PwarnOrphanedFlag.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-orphaned"), new silver.util.cmdargs.Pflag(PwarnOrphanedFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-orphaned  : warn about orphaned equations"), ConsCell.nil);
      }
    });

    // A production's flow warnings: missing synthesized equations (--warn-missing-syn) and inherited
    // equations that an equation of the production needs on a child but that it does not supply
    // (--warn-missing-inh). Each is an error with --mwda (mwdaWrn).
    if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      // With function false, the lhs nonterminal is looked up, so the missing-synthesized check
      // can run.
      public final Object eval(final DecoratedNode context) {
        return flowMessages(context, false);
      }
    });
    // A function's: the inherited equations that its result needs on a child, which none supplies.
    if (silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
      silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      // With function true, no lhs nonterminal is looked up, so only the inherited check can
      // produce messages.
      public final Object eval(final DecoratedNode context) {
        return flowMessages(context, true);
      }
    });

    // For each production, its equations are installed first and then its prodleton is registered.
    PmwdaFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmwdaFlag.prodleton);
    PwarnMissingSynFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnMissingSynFlag.prodleton);
    PwarnOrphanedFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnOrphanedFlag.prodleton);
    PmwdaWrn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmwdaWrn.prodleton);
    // The flags: each sets its attribute; a malformed command line sets none.
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --mwda maps to PmwdaFlag, the same production as --warn-all.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--mwda"), new silver.util.cmdargs.Pflag(PmwdaFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --mwda           : check the flow of attributes (every flow warning, as an error)"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --warn-missing-inh maps to PwarnMissingInhFlag.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-missing-inh"), new silver.util.cmdargs.Pflag(PwarnMissingInhFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-missing-inh : warn about missing inherited equations"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --warn-eqdef maps to PwarnEqdefFlag.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-eqdef"), new silver.util.cmdargs.Pflag(PwarnEqdefFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-eqdef      : warn about equations that are already defined"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --warn-fwd maps to PwarnFwdFlag.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-fwd"), new silver.util.cmdargs.Pflag(PwarnFwdFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-fwd       : warn about equations that differ from the forward"), ConsCell.nil);
      }
    });
    // The remaining three flag productions follow the same install-then-register sequence.
    PwarnMissingInhFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnMissingInhFlag.prodleton);
    PwarnEqdefFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnEqdefFlag.prodleton);
    PwarnFwdFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnFwdFlag.prodleton);
  }

  /**
   * These are local-attribute counters, one per production. A local's index is taken by
   * post-incrementing its production's counter, so localAttrViaReference ends at 2, from d and ty,
   * once this class is initialized.
   */
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingInhFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnEqdefFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnFwdFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingSynFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnOrphanedFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_isOccursSynthesized = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn = 0;

  /**
   * These slot indices on CmdArgs are taken in declaration order from the shared counter. If the
   * counter stood at n when this class was initialized, errorMwda gets n and warnFwd gets n+5,
   * leaving the counter at n+6. An array sized from the counter before these increments would be
   * too short for these slots.
   */
  public static final int silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  /**
   * The counter is declared and zeroed above, so d takes local slot 0 and ty takes slot 1.
   */
  public static final int silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;
  public static final int silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;

  // ---- The flow checks of a production or function, on the production graphs and flow types of
  // the grammar's flow environment (definition.flow.driver).

  /**
   * The flow messages of a production or function declaration (context), with the options of the
   * build: missing synthesized equations (--warn-missing-syn) and inherited equations that an
   * equation needs on a child but that the production does not supply (--warn-missing-inh).
   */
  static ConsCell flowMessages(final DecoratedNode context, final boolean function) {
    // config is the decorated CmdArgs inherited by the declaration. Both options are read from it
    // as Booleans.
    final DecoratedNode config = (DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    final boolean syn = ((Boolean)config.synthesized(silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
    final boolean inh = ((Boolean)config.synthesized(silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
    // With both options off nothing else runs, so the flow graphs are never built.
    if (!syn && !inh) return ConsCell.nil;
    // f is obtained only here, after the option check, and serves both checks.
    final silver.compiler.definition.flow.driver.Init.Flow f = flow(context);
    // A function's signature comes from its ns child and a production's from its namedSig local.
    // Util.demand forces the value if it is a thunk.
    final Object sig = common.Util.demand(function ? context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature) : context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl));
    // The signature may arrive already decorated. Otherwise it is decorated here, with this
    // declaration as context.
    final DecoratedNode ns = sig instanceof DecoratedNode ? (DecoratedNode)sig : ((common.Decorable)sig).decorate(context, (Lazy[])null);
    // p is the declaration's full name, and it is the key for nts, forwards, hasSyn, edges and
    // reach.
    final String p = String.valueOf(ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature));
    // lhs is the short name of the output element. It is used only when target names an lhs.syn
    // equation in a message.
    final String lhs = String.valueOf(((common.Decorable)ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement));
    // nts maps p's child names to nonterminals, with the key "" for the lhs. A name absent from it
    // is reported as a local. For a function, nt is forced to null, so the synthesized check below
    // is skipped.
    final java.util.Map<String, String> nts = f.nts(p);
    final String nt = function ? null : nts.get("");
    final java.util.List<String> msgs = new java.util.ArrayList<String>();
    // The check is skipped for forwarding productions. For each synthesized attribute a of nt, an
    // equation counts as present if p defines it or if the flow environment's defTree has an entry
    // under "nt @ a". For nt "g:Expr" and a "g:pp", that key is "g:Expr @ g:pp".
    if (syn && nt != null && !f.forwards(p)) {
      for (final String a : f.synAttrs(nt)) {
        if (!f.hasSyn(p, a) && f.flowEnv.getAnno_silver_compiler_definition_flow_env_defTree().get(new StringCatter(nt + " @ " + a)) == null) {
          msgs.add("Production '" + p + "' lacks synthesized equation for " + a);
        }
      }
    }
    // g maps each equation vertex key of p to the vertices that equation uses directly. When there
    // is no graph for p, the inherited check is skipped.
    final java.util.Map<String, java.util.Set<String>> g = f.edges.get(p);
    if (inh && g != null) {
      // reported collects the "child.inh" pairs already reported. Each missing inherited attribute
      // on a child therefore gives one message per declaration, attached to the first equation
      // whose reachable set leads to it.
      final java.util.Set<String> reported = new java.util.HashSet<String>();
      for (final java.util.Map.Entry<String, java.util.Set<String>> e : g.entrySet()) {
        // f.reach follows the graph outward from the equation's direct dependencies, and only
        // vertices of the form rhs:c.a are kept.
        for (final String v : f.reach(p, e.getValue())) {
          if (!v.startsWith("rhs:")) continue;
          final int dot = v.indexOf('.');
          // For v = "rhs:e.pp", dot is 5, so c is "e" and a is "pp".
          final String c = v.substring(4, dot), a = v.substring(dot + 1);
          final String cnt = f.ntOf(p, c);
          // Children with no known nonterminal are skipped, and so are attributes that are not
          // synthesized on that nonterminal, including inherited attributes.
          if (cnt == null || !f.synAttrs(cnt).contains(a)) continue;
          // The flow type of a on cnt lists the inherited attributes that computing a may need.
          // Each one that p does not supply on c is a problem.
          for (final String i : f.flowType(cnt, a)) {
            // hasInh checks whether p supplies i on c. reported.add returns false for a pair
            // already reported, which suppresses a repeat message.
            if (!f.hasInh(p, c, i) && reported.add(c + "." + i)) {
              // For a production, the message names the equation through target. For example, key
              // "lhs.syn:pp" with lhs "top" reads "Equation for top.pp in production ...".
              msgs.add((function ? "The result of function '" + p + "'" : "Equation for " + target(e.getKey(), lhs) + " in production '" + p + "'") + " needs inherited attribute " + i + (nts.containsKey(c) ? " on child " : " on local ") + c + ", which is not supplied");
            }
          }
        }
      }
    }
    // Every message is placed at the declaration's own location annotation.
    final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
    ConsCell result = ConsCell.nil;
    // msgs is walked from the end, consing onto the front, so the resulting list keeps the order
    // in which messages were found. Each message becomes a PmwdaWrn that is given config along
    // with the text.
    for (int i = msgs.size() - 1; i >= 0; i--) {
      result = new ConsCell(new PmwdaWrn(config, loc, new StringCatter(msgs.get(i))), result);
    }
    return result;
  }

  /** How a message names the equation of vertex key (lhs the name of the lhs). */
  private static String target(final String key, final String lhs) {
    // Strips the vertex prefix. "lhs.syn:pp" with lhs "top" gives "top.pp", "rhs:e" gives "e", and
    // "local:x" gives "x". Any other key is returned unchanged.
    if (key.startsWith("lhs.syn:")) return lhs + "." + key.substring(8);
    if (key.startsWith("rhs:")) return key.substring(4);
    if (key.startsWith("local:")) return key.substring(6);
    return key;
  }

  /** The production graphs and flow types of the flow environment of the declaration context. */
  static silver.compiler.definition.flow.driver.Init.Flow flow(final DecoratedNode context) {
    // Passes the flowEnv and env inherited by the declaration to the flow driver, whose result
    // supplies the graphs and flow types that flowMessages queries.
    return silver.compiler.definition.flow.driver.Init.flow(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
  }

  /**
   * The flow type (inherited attributes it may need) that the equations of the flow environment
   * flowEnv give synthesized attribute attr on nonterminal nt; null when none of them gives one.
   */
  public static java.util.Set<String> flowTypeOf(final Object flowEnv, final Object env, final String nt, final String attr) {
    // Flow types are keyed by nonterminal and attribute joined with "|", for example
    // "g:Expr|g:pp". Map.get gives null for a key with no entry.
    return silver.compiler.definition.flow.driver.Init.flow(flowEnv, env).flowTypes.get(nt + "|" + attr);
  }

  static final DecoratedNode context = TopNode.singleton;
}
