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
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.driver.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:errorMwda", silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingInh", silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingSyn", silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnEqdef", silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnOrphaned", silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnFwd", silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs);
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
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:errorMwda";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingInh";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingSyn";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnEqdef";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnOrphaned";
    NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnFwd";
    PlocalAttrViaReference.occurs_local[silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:97:2:d";
    PlocalAttrViaReference.localInheritedAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new Lazy[NType.num_inh_attrs];
    PlocalAttrViaReference.occurs_local[silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:98:2:ty";
  }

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
        return ((common.Decorable)((common.Decorable)silver.core.Phead.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--warn-all"), new silver.util.cmdargs.Pflag(PmwdaFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --warn-all       : the same as --mwda"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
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
      public final Object eval(final DecoratedNode context) {
        return flowMessages(context);
      }
    });

    PmwdaFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmwdaFlag.prodleton);
    PwarnMissingSynFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnMissingSynFlag.prodleton);
    PwarnOrphanedFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnOrphanedFlag.prodleton);
    PmwdaWrn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmwdaWrn.prodleton);
    // The flags of issue 22: each sets its attribute; a malformed command line sets none.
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
    PwarnMissingInhFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnMissingInhFlag.prodleton);
    PwarnEqdefFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnEqdefFlag.prodleton);
    PwarnFwdFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnFwdFlag.prodleton);
  }

  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingInhFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnEqdefFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnFwdFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingSynFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnOrphanedFlag = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_isOccursSynthesized = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn = 0;

  public static final int silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;
  public static final int silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;

  // ---- The flow analysis of a grammar: equations of each production and flow types of synthesized
  // attributes (the inherited attributes that an equation for one may need), to a fixed point.

  /** One production: its nonterminal, lhs name, children (name to nonterminal or null), whether it
   *  forwards, and its equations (target name and attribute to the dependencies of its expression). */
  static final class ProdInfo {
    String name, nt, lhs;
    boolean forwards;
    final java.util.Map<String, String> children = new java.util.LinkedHashMap<String, String>();
    final java.util.Map<String, java.util.Set<String>> eqs = new java.util.LinkedHashMap<String, java.util.Set<String>>();
    final java.util.Set<String> fwdDeps = new java.util.LinkedHashSet<String>();
  }

  /** The analysis of a grammar: occurrences (nonterminal to attribute to inherited?), productions,
   *  flow types (nonterminal to synthesized attribute to inherited attributes). */
  static final class GrammarFlow {
    final java.util.Map<String, java.util.Map<String, Boolean>> occurs = new java.util.HashMap<String, java.util.Map<String, Boolean>>();
    final java.util.Map<String, ProdInfo> prods = new java.util.LinkedHashMap<String, ProdInfo>();
    final java.util.Map<String, java.util.Set<String>> flowTypes = new java.util.HashMap<String, java.util.Set<String>>();
  }

  private static final java.util.Map<DecoratedNode, GrammarFlow> analyses = new java.util.WeakHashMap<DecoratedNode, GrammarFlow>();

  /**
   * The flow messages of a production declaration (context), with the options of the build.
   */
  static ConsCell flowMessages(final DecoratedNode context) {
    final DecoratedNode config = (DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    final boolean syn = ((Boolean)config.synthesized(silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
    final boolean inh = ((Boolean)config.synthesized(silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
    if (!syn && !inh) return ConsCell.nil;
    final GrammarFlow gf = grammarFlow(context);
    final ProdInfo p = gf.prods.get(String.valueOf((Object)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl)));
    if (p == null) return ConsCell.nil;
    final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
    final java.util.List<String> msgs = new java.util.ArrayList<String>();
    final java.util.Map<String, Boolean> on = gf.occurs.get(p.nt);
    if (syn && !p.forwards && on != null) {
      for (final java.util.Map.Entry<String, Boolean> a : on.entrySet()) {
        if (!a.getValue() && !p.eqs.containsKey(p.lhs + "." + a.getKey())) {
          msgs.add("Production '" + p.name + "' lacks synthesized equation for " + a.getKey());
        }
      }
    }
    if (inh) {
      final java.util.Set<String> reported = new java.util.HashSet<String>();
      for (final java.util.Map.Entry<String, java.util.Set<String>> e : p.eqs.entrySet()) {
        missingInhs(gf, p, e.getKey(), e.getValue(), reported, msgs);
      }
      missingInhs(gf, p, "forward", p.fwdDeps, reported, msgs);
    }
    ConsCell result = ConsCell.nil;
    for (int i = msgs.size() - 1; i >= 0; i--) {
      result = new ConsCell(new PmwdaWrn(config, loc, new StringCatter(msgs.get(i))), result);
    }
    return result;
  }

  /**
   * The flow type (inherited attributes it may need) that the equations of the grammar of node give
   * synthesized attribute attr on nonterminal nt; null when none of them gives one.
   */
  public static java.util.Set<String> flowTypeOf(final DecoratedNode node, final String nt, final String attr) {
    return grammarFlow(node).flowTypes.get(nt + "|" + attr);
  }

  /** The analysis of the grammar that node is in, made once. */
  static GrammarFlow grammarFlow(final DecoratedNode node) {
    DecoratedNode g = node;
    while (g.getParent() != null && !(g.undecorate() instanceof silver.compiler.definition.core.NGrammar && !(g.getParent().undecorate() instanceof silver.compiler.definition.core.NGrammar))) g = g.getParent();
    synchronized (analyses) {
      GrammarFlow gf = analyses.get(g);
      if (gf == null) { gf = analyse(g); analyses.put(g, gf); }
      return gf;
    }
  }

  /** Messages for the inherited equations on children that the dependencies of the equation for
   *  target need (through the flow types) and the production does not supply. */
  private static void missingInhs(final GrammarFlow gf, final ProdInfo p, final String target, final java.util.Set<String> deps, final java.util.Set<String> reported, final java.util.List<String> msgs) {
    for (final String d : closure(gf, p, deps, null)) {
      final int dot = d.indexOf('.');
      final String child = d.substring(0, dot);
      final String nt = p.children.get(child);
      if (nt == null) continue;
      final java.util.Set<String> ft = gf.flowTypes.get(nt + "|" + d.substring(dot + 1));
      if (ft == null) continue;
      for (final String i : ft) {
        if (!p.eqs.containsKey(child + "." + i) && reported.add(child + "." + i)) {
          msgs.add("Equation for " + target + " in production '" + p.name + "' needs inherited attribute " + i + " on child " + child + ", which is not supplied");
        }
      }
    }
  }

  /** The dependencies (name.attribute) that deps reach in production p: each child's synthesized
   *  attribute brings the equations the production gives for the inherited attributes of its flow
   *  type. The lhs inherited attributes reached are added to lhsInhs when it is given. */
  private static java.util.Set<String> closure(final GrammarFlow gf, final ProdInfo p, final java.util.Set<String> deps, final java.util.Set<String> lhsInhs) {
    final java.util.Set<String> seen = new java.util.LinkedHashSet<String>();
    final java.util.ArrayDeque<String> todo = new java.util.ArrayDeque<String>(deps);
    while (!todo.isEmpty()) {
      final String d = todo.pop();
      if (!seen.add(d)) continue;
      final int dot = d.indexOf('.');
      final String who = d.substring(0, dot), attr = d.substring(dot + 1);
      if (who.equals(p.lhs)) {
        final java.util.Map<String, Boolean> on = gf.occurs.get(p.nt);
        if (lhsInhs != null && on != null && Boolean.TRUE.equals(on.get(attr))) lhsInhs.add(attr);
        continue;
      }
      final String nt = p.children.get(who);
      final java.util.Set<String> ft = nt == null ? null : gf.flowTypes.get(nt + "|" + attr);
      if (ft == null) continue;
      for (final String i : ft) {
        final java.util.Set<String> e = p.eqs.get(who + "." + i);
        if (e != null) todo.addAll(e);
      }
    }
    return seen;
  }

  /** Collects the occurrences and productions of the grammar g and computes the flow types. */
  static GrammarFlow analyse(final DecoratedNode g) {
    final GrammarFlow gf = new GrammarFlow();
    final java.util.List<DecoratedNode> dcls = new java.util.ArrayList<DecoratedNode>();
    collectDcls(g, dcls);
    final java.util.List<DecoratedNode> aspects = new java.util.ArrayList<DecoratedNode>();
    for (final DecoratedNode d : dcls) {
      try {
        if (d.undecorate() instanceof silver.compiler.definition.core.PattributionDcl) {
          final String attr = lookedUp(d.childDecorated(1), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
          final String nt = lookedUp(d.childDecorated(5), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
          final Object dcl = ((DecoratedNode)d.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
          final boolean isInh = ((Boolean)((common.Decorable)dcl).decorate(d, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue();
          java.util.Map<String, Boolean> on = gf.occurs.get(nt);
          if (on == null) gf.occurs.put(nt, on = new java.util.LinkedHashMap<String, Boolean>());
          on.put(attr, isInh);
        } else if (d.undecorate() instanceof silver.compiler.definition.core.PaspectProductionDcl) {
          aspects.add(d);
        } else {
          final ProdInfo p = new ProdInfo();
          p.name = String.valueOf((Object)d.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl));
          final DecoratedNode sig = ((common.Decorable)d.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl)).decorate(d, (Lazy[])null);
          final DecoratedNode out = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(d, (Lazy[])null);
          p.lhs = shortName(out);
          p.nt = ntName(out);
          for (final Object e : ((ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
            final DecoratedNode el = ((common.Decorable)common.Util.demand(e)).decorate(d, (Lazy[])null);
            p.children.put(shortName(el), ntName(el));
          }
          collectStmts(d.childDecorated(4).childDecorated(1), p);
          gf.prods.put(p.name, p);
        }
      } catch (final common.exceptions.SilverException e) {
        // A declaration that does not check (unknown names) is reported by the checks; it has no flow.
      }
    }
    // An aspect's equations are those of the production it aspects (of this grammar), under the production's names.
    for (final DecoratedNode d : aspects) {
      try {
        final ProdInfo p = gf.prods.get(lookedUp(d.childDecorated(silver.compiler.definition.core.PaspectProductionDcl.i_id), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName));
        if (p == null) continue;
        final DecoratedNode sig = ((common.Decorable)d.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl)).decorate(d, (Lazy[])null);
        final java.util.Map<String, String> names = new java.util.HashMap<String, String>();
        names.put(shortName(((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(d, (Lazy[])null)), p.lhs);
        final java.util.Iterator<String> children = p.children.keySet().iterator();
        for (final Object e : ((ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          if (children.hasNext()) names.put(shortName(((common.Decorable)common.Util.demand(e)).decorate(d, (Lazy[])null)), children.next());
        }
        final ProdInfo a = new ProdInfo();
        collectStmts(d.childDecorated(silver.compiler.definition.core.PaspectProductionDcl.i_body).childDecorated(1), a);
        for (final java.util.Map.Entry<String, java.util.Set<String>> e : a.eqs.entrySet()) {
          final java.util.Set<String> deps = new java.util.LinkedHashSet<String>();
          for (final String dep : e.getValue()) deps.add(renamed(dep, names));
          final java.util.Set<String> old = p.eqs.get(renamed(e.getKey(), names));
          if (old == null) p.eqs.put(renamed(e.getKey(), names), deps); else old.addAll(deps);
        }
      } catch (final common.exceptions.SilverException e) {
        // An aspect that does not check is reported by the checks.
      }
    }
    // Flow types, to a fixed point: a synthesized attribute needs the lhs inherited attributes that
    // its equations (or, in a forwarding production without one, the forward) reach.
    boolean changed = true;
    while (changed) {
      changed = false;
      for (final ProdInfo p : gf.prods.values()) {
        final java.util.Map<String, Boolean> on = gf.occurs.get(p.nt);
        if (on == null) continue;
        for (final java.util.Map.Entry<String, Boolean> a : on.entrySet()) {
          if (a.getValue()) continue;
          java.util.Set<String> deps = p.eqs.get(p.lhs + "." + a.getKey());
          if (deps == null) deps = p.fwdDeps;
          final java.util.Set<String> inhs = new java.util.TreeSet<String>();
          closure(gf, p, deps, inhs);
          java.util.Set<String> ft = gf.flowTypes.get(p.nt + "|" + a.getKey());
          if (ft == null) gf.flowTypes.put(p.nt + "|" + a.getKey(), ft = new java.util.TreeSet<String>());
          changed |= ft.addAll(inhs);
        }
      }
    }
    return gf;
  }

  /** The attribution and production declarations under a grammar, roots and declaration lists. */
  private static void collectDcls(final DecoratedNode n, final java.util.List<DecoratedNode> out) {
    final common.Node u = n.undecorate();
    if (u instanceof silver.compiler.definition.core.PattributionDcl || u instanceof silver.compiler.definition.core.PproductionDcl || u instanceof silver.compiler.definition.core.PaspectProductionDcl) {
      out.add(n);
    } else if (u instanceof silver.compiler.definition.core.NGrammar || u instanceof silver.compiler.definition.core.NAGDcls || u instanceof silver.compiler.definition.core.PappendAGDcl) {
      for (int i = 0; i < u.getNumberOfChildren(); i++) {
        if (u.getChild(i) instanceof common.Node) collectDcls(n.childDecorated(i), out);
      }
    } else if (u instanceof silver.compiler.definition.core.Proot) {
      collectDcls(n.childDecorated(silver.compiler.definition.core.Proot.i_ags), out);
    } else if (u instanceof silver.compiler.definition.core.NAGDcl && u.hasForward()) {
      try {
        collectDcls(n.forward(), out);
      } catch (final common.exceptions.SilverException e) {
        // A declaration whose forward fails is reported by the checks.
      }
    }
  }

  /** The equations and forward of a production's statements. */
  private static void collectStmts(final DecoratedNode n, final ProdInfo p) {
    final common.Node u = n.undecorate();
    if (u instanceof silver.compiler.definition.core.PproductionStmtsSnoc || u instanceof silver.compiler.definition.core.PproductionStmtAppend) {
      collectStmts(n.childDecorated(0), p);
      collectStmts(n.childDecorated(1), p);
    } else if (u instanceof silver.compiler.definition.core.PforwardsTo || u instanceof silver.compiler.definition.core.PforwardsToWith) {
      p.forwards = true;
      exprDeps(n.childDecorated(2), p.fwdDeps);
    } else if (u.getNumberOfChildren() > 2 && u.getChild(0) instanceof silver.compiler.definition.core.NDefLHS) {
      // lhs.attr = e; (the attribute is the first QNameAttrOccur child, after the '.' of concrete syntax)
      int at = 1;
      while (at < u.getNumberOfChildren() && !(u.getChild(at) instanceof silver.compiler.definition.core.NQNameAttrOccur)) at++;
      if (at == u.getNumberOfChildren()) return;
      final DecoratedNode dl = n.childDecorated(0);
      final String who = dl.undecorate() instanceof silver.compiler.definition.core.PconcreteDefLHS ? qname(dl.childDecorated(0)) : String.valueOf(dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS));
      final java.util.Set<String> deps = new java.util.LinkedHashSet<String>();
      for (int i = at + 1; i < u.getNumberOfChildren(); i++) {
        if (u.getChild(i) instanceof silver.compiler.definition.core.NExpr) exprDeps(n.childDecorated(i), deps);
      }
      final String key = who + "." + lookedUp(n.childDecorated(at).childDecorated(0), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
      final java.util.Set<String> old = p.eqs.get(key);
      if (old == null) p.eqs.put(key, deps); else old.addAll(deps);
    }
  }

  /** The name.attribute accesses (name a child or the lhs, written as a plain name) in an expression. */
  private static void exprDeps(final DecoratedNode n, final java.util.Set<String> deps) {
    final common.Node u = n.undecorate();
    if (u instanceof silver.compiler.definition.core.Paccess && u.getChild(0) instanceof silver.compiler.definition.core.PbaseExpr) {
      try {
        final String who = qname(n.childDecorated(0).childDecorated(0));
        deps.add(who + "." + lookedUp(n.childDecorated(silver.compiler.definition.core.Paccess.i_q).childDecorated(0), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName));
      } catch (final common.exceptions.SilverException e) {
        // An unknown attribute is reported by the checks.
      }
      return;
    }
    for (int i = 0; i < u.getNumberOfChildren(); i++) {
      final Object c = u.getChild(i);
      if (c instanceof silver.compiler.definition.core.NExpr || c instanceof silver.compiler.definition.core.NAppExprs || c instanceof silver.compiler.definition.core.NAppExpr || c instanceof silver.compiler.definition.core.NExprs) {
        exprDeps(n.childDecorated(i), deps);
      }
    }
  }

  /** name.attr with name as the production calls it. */
  private static String renamed(final String dep, final java.util.Map<String, String> names) {
    final int dot = dep.indexOf('.');
    final String to = names.get(dep.substring(0, dot));
    return to == null ? dep : to + dep.substring(dot);
  }

  private static String qname(final DecoratedNode q) {
    return String.valueOf(q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
  }

  /** The full name that a name (QName) looks up to with the given lookup. */
  private static String lookedUp(final DecoratedNode q, final int lookup) {
    return String.valueOf(((DecoratedNode)q.synthesized(lookup)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
  }

  private static String shortName(final DecoratedNode el) {
    return String.valueOf(el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }

  /** The nonterminal of a signature element, or null when its type is not a nonterminal. */
  private static String ntName(final DecoratedNode el) {
    Object t = common.Util.demand(el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
    while (t instanceof common.Node && !(t instanceof silver.compiler.definition.type.PnonterminalType) && ((common.Node)t).getNumberOfChildren() > 0 && t.getClass().getSimpleName().startsWith("Pdecorated")) {
      t = common.Util.demand(((common.Node)t).getChild(0));
    }
    return t instanceof silver.compiler.definition.type.PnonterminalType ? String.valueOf((Object)common.Util.demand(((common.Node)t).getChild(0))) : null;
  }

  /**
   * Equations evaluated outside any tree use the top node as their context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
