package silver.compiler.translation.java.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NProductionStmts;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.Pdivide;
import silver.compiler.definition.core.PexprRef;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PfloatConst;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionReference;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PglobalValueDclConcrete;
import silver.compiler.definition.core.PglobalValueReference;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PlhsReference;
import silver.compiler.definition.core.Pminus;
import silver.compiler.definition.core.Pmodulus;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.Pnot;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionReference;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.driver.util.NRootSpec;
import silver.core.Ppair;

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
    silver.compiler.translation.java.type.Init.initAllStatics();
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
    silver.compiler.translation.java.type.Init.init();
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
    silver.compiler.translation.java.type.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:lazyTranslation", silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:translation:java:core:setupInh", silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:genFiles", silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:translation:java:core:className", silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:translation:java:core:attrOccursIndex", silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndexName", silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursInitIndex", silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:core:contextRefElem", silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:genFiles", silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:genFiles", silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:genFiles", silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:translation:java:core:genFiles", silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:initProd", silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:initProd", silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:initProd", silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:initProd", silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:initWeaving", silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:initWeaving", silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:initWeaving", silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:initWeaving", silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:setupInh", silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:setupInh", silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:setupInh", silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:setupInh", silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:postInit", silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:postInit", silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:postInit", silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:postInit", silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:valueWeaving", silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:translation:java:core:valueWeaving", silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:translation:java:core:valueWeaving", silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:translation:java:core:valueWeaving", silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Grammar);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    NExpr.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
    NExpr.occurs_syn[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:lazyTranslation";
    NDefLHS.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:translation:java:core:translation";
    NProductionStmt.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:translation:java:core:translation";
    NProductionStmt.occurs_syn[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:translation:java:core:setupInh";
    NProductionStmts.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:translation:java:core:translation";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:genFiles";
    NBlockContext.occurs_syn[silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:translation:java:core:className";
    NQNameAttrOccur.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:translation:java:core:attrOccursIndex";
    NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndexName";
    NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
    NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursInitIndex";
    NValueDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
    NContext.occurs_syn[silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:core:contextRefElem";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:genFiles";
    NRoot.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:genFiles";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:genFiles";
    NRootSpec.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:translation:java:core:genFiles";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:initProd";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:initProd";
    NRoot.occurs_syn[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:initProd";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:initProd";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:initWeaving";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:initWeaving";
    NRoot.occurs_syn[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:initWeaving";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:initWeaving";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:setupInh";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:setupInh";
    NRoot.occurs_syn[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:setupInh";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:setupInh";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:postInit";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:postInit";
    NRoot.occurs_syn[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:postInit";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:postInit";
    NAGDcl.occurs_syn[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:valueWeaving";
    NAGDcls.occurs_syn[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:translation:java:core:valueWeaving";
    NRoot.occurs_syn[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Root] = "silver:compiler:translation:java:core:valueWeaving";
    NGrammar.occurs_syn[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:translation:java:core:valueWeaving";
    PproductionDcl.occurs_local[silver_compiler_translation_java_core_ProductionDcl_sv_22_2_wantsTracking__ON__silver_compiler_definition_core_productionDcl] = "silver:compiler:definition:core:productionDcl:local:silver:compiler:translation:java:core:ProductionDcl_sv:22:2:wantsTracking";
  }

  private static void initProductionAttributeDefinitions() {
    // ---- genFiles, initProd, initWeaving: every declaration's files and Init lines, joined up
    // through the declaration list, the file and the grammar.
    // A declaration without Java of its own has no files and no Init lines.
    NAGDcl.defaultSynthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    for (final int attr : initAttrs("AGDcl")) {
      NAGDcl.defaultSynthesizedAttributes[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("");
        }
      };
    }
    // top.genFiles = h.genFiles ++ t.genFiles; and the same for each Init text
    joinChildren(PappendAGDcl.synthesizedAttributes, "AGDcl", "AGDcl", "AGDcl");
    joinChildren(PconsAGDcls.synthesizedAttributes, "AGDcls", "AGDcl", "AGDcls");
    joinChildren(PconsGrammar.synthesizedAttributes, "Grammar", "Root", "Grammar");
    // top.genFiles = []; and "" for each Init text
    PnilAGDcls.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PnilGrammar.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    for (final int attr : initAttrs("AGDcls")) {
      PnilAGDcls.synthesizedAttributes[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("");
        }
      };
    }
    for (final int attr : initAttrs("Grammar")) {
      PnilGrammar.synthesizedAttributes[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("");
        }
      };
    }
    // top.genFiles = ags.genFiles; (a file's declarations) and the same for each Init text
    Proot.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Root] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(3).synthesized(silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    for (int k = 0; k < initAttrs("Root").length; k++) {
      final int ags = initAttrs("AGDcls")[k];
      Proot.synthesizedAttributes[initAttrs("Root")[k]] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return context.childDecorated(3).synthesized(ags);
        }
      };
    }
    // ---- A grammar read from its interface file keeps the translation its last build wrote.
    silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // A grammar that did not parse is not translated.
    silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // ---- end of the block
    // top.genFiles = [pair("Init.java", <the grammar's Init class>)] ++ g.genFiles;
    silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final DecoratedNode g = context.childDecorated(0);
        final StringCatter pkg = PmakeName.invoke(originCtx, context.childAsIsLazy(1));
        // silver.core and every grammar that a file of this grammar imports: "<pkg>.Init.<phase>();\n" for each.
        final java.util.Set<String> deps = new java.util.LinkedHashSet<String>();
        deps.add("silver.core");
        for (final String imported : importedGrammars(context.childAsIs(0))) {
          deps.add(PmakeName.invoke(originCtx, new StringCatter(imported)).toString());
        }
        deps.remove(pkg.toString());
        final StringBuilder depStatics = new StringBuilder();
        final StringBuilder depInits = new StringBuilder();
        final StringBuilder depPostInits = new StringBuilder();
        for (final String d : deps) {
          depStatics.append("    ").append(d).append(".Init.initAllStatics();\n");
          depInits.append("    ").append(d).append(".Init.init();\n");
          depPostInits.append("    ").append(d).append(".Init.postInit();\n");
        }
        final StringCatter init = new StringCatter("package " + pkg + ";\n\n"
          + "/**\n * These initialize all the synthesized attributes, and set up strings\n * and identifiers for nonterminals, etc.\n */\n"
          + "public class Init {\n"
          + "  private static boolean preInit = false;\n"
          + "  private static boolean init = false;\n"
          + "  private static boolean postInit = false;\n"
          + "  /**\n   * Initialize all static fields of nonterminals, etc.\n   */\n"
          + "  public static void initAllStatics() {\n    if (preInit) { return; }\n    preInit = true;\n" + depStatics + "  }\n"
          + "  /**\n   * Set up inherited attributes and initialize all equations.\n   */\n"
          + "  public static void init() {\n    if (init) { return; }\n    init = true;\n    setupInheritedAttributes();\n" + depInits + "    initProductionAttributeDefinitions();\n  }\n"
          + "  /**\n   * Register children & setup attributes for Occurs\n   */\n"
          + "  public static void postInit() {\n    if (postInit) { return; }\n    postInit = true;\n" + depPostInits
          + g.synthesized(silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Grammar)
          + "  }\n"
          + "  /**\n   * Setup attributes on all inherited occurrences.\n   */\n"
          + "  private static void setupInheritedAttributes() {\n"
          + g.synthesized(silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Grammar)
          + "  }\n\n"
          + "  private static void initProductionAttributeDefinitions() {\n"
          + g.synthesized(silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Grammar)
          + "  }\n\n"
          + g.synthesized(silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Grammar)
          + g.synthesized(silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Grammar)
          + "\n  static final common.DecoratedNode context = common.TopNode.singleton;\n}\n");
        return new ConsCell(new Ppair(new StringCatter("Init.java"), init), g.synthesized(silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar));
      }
    };

    // ---- functionDcl: one class P<name> per function, with invoke and factory.
    // top.initWeaving := "public static int count_local__ON__<fName> = 0;\n";
    if (PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
      PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAinitWeaving(silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String fName = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        return new StringCatter("  public static int count_local__ON__" + fName.replace(":", "_") + " = 0;\n");
      }
    });
    // top.genFiles := [pair("P" ++ id.name ++ ".java", <the function's class>)];
    if (PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null)
      PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new CAgenFiles(silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PfunctionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final StringCatter grammarName = (StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        final String name = context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
        final String fName = grammarName + ":" + name;
        final String className = "P" + name;
        final DecoratedNode ns = context.childDecorated(2);
        // The result type: the FunctionLHS's type expression (the signature has no '=>' part in functionSignatureNoCL).
        final boolean noCL = ns.undecorate() instanceof PfunctionSignatureNoCL;
        final DecoratedNode lhsType = ns.childDecorated(noCL ? 0 : 2).childDecorated(0);
        final String retType = transType(context, lhsType.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString();
        // The signature's type variables are Java variables tyVar_<name> declared in getType.
        final java.util.List<Object> sigTypes = new java.util.ArrayList<Object>();
        sigTypes.add(lhsType.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        for (DecoratedNode rhs = ns.childDecorated(noCL ? 2 : 4); rhs.undecorate() instanceof PproductionRHSCons; rhs = rhs.childDecorated(1)) {
          final DecoratedNode elem = rhs.childDecorated(0);
          sigTypes.add(elem.childDecorated(elem.undecorate() instanceof PproductionRHSElem ? 2 : 0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
        final StringBuilder tyVarDecls = new StringBuilder();
        final ConsCell skolemReps = skolemTypeReps(context, sigTypes, tyVarDecls, "tyVar_", true);
        final String retTypeRep = transTypeRep(context, sigTypes.get(0), skolemReps).toString();
        // The parameters, in order: name::TypeExpr elements of the ProductionRHS (unnamed ones get _G_<i>).
        final java.util.List<String> names = new java.util.ArrayList<String>();
        final java.util.List<String> types = new java.util.ArrayList<String>();
        final java.util.List<String> typeReps = new java.util.ArrayList<String>();
        final java.util.List<Boolean> ntChildren = new java.util.ArrayList<Boolean>();
        for (DecoratedNode rhs = ns.childDecorated(noCL ? 2 : 4); rhs.undecorate() instanceof PproductionRHSCons; rhs = rhs.childDecorated(1)) {
          final DecoratedNode elem = rhs.childDecorated(0);
          final boolean named = elem.undecorate() instanceof PproductionRHSElem;
          final DecoratedNode te = elem.childDecorated(named ? 2 : 0);
          ntChildren.add((Boolean)((Decorable)te.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type));
          names.add(named ? elem.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString() : "_G_" + names.size());
          types.add(transType(context, te.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString());
          typeReps.add(transTypeRep(context, te.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), skolemReps).toString());
        }
        final int n = names.size();
        // The dictionaries of the signature's constraints: fields of the node, first parameters of the
        // constructor, of invoke and of the factory (getFactory), named as the body reads them.
        final java.util.List<String> dicts = new java.util.ArrayList<String>();
        final java.util.List<String> dictTypes = new java.util.ArrayList<String>();
        signatureDicts(context, ns.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature), dicts, dictTypes);
        final StringBuilder dictParams = new StringBuilder();
        final StringBuilder dictArgs = new StringBuilder();
        for (int i = 0; i < dicts.size(); i++) {
          dictParams.append(", final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i));
          dictArgs.append(", ").append(dicts.get(i));
        }
        final StringBuilder b = new StringBuilder();
        b.append("package ").append(PmakeName.invoke(originCtx, grammarName)).append(";\n\n");
        b.append("// function ").append(fName).append("\n");
        b.append("public final class ").append(className).append(" extends common.FunctionNode {\n");
        for (int i = 0; i < n; i++) {
          b.append("public static final int i_").append(names.get(i)).append(" = ").append(i).append(";\n");
        }
        b.append("public static final int num_local_attrs = ").append(PmakeName.invoke(originCtx, grammarName)).append(".Init.count_local__ON__").append(fName.replace(":", "_")).append(";\n\n");
        b.append("public static final String[] occurs_local = new String[num_local_attrs];\n\n");
        b.append("public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[").append(n).append("][];\n");
        for (int i = 0; i < n; i++) {
          if (ntChildren.get(i)) {
            b.append("static {childInheritedAttributes[i_").append(names.get(i)).append("] = new common.Lazy[").append(types.get(i)).append(".num_inh_attrs];}\n");
          }
        }
        b.append("public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];\n\n");
        b.append("public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];\n\n");
        b.append("public static final int[] childInhContextTypeVars = new int[] {");
        for (int i = 0; i < n; i++) {
          b.append(i == 0 ? "" : ", ").append("-1");
        }
        b.append("};\n\n");
        b.append("public static final int[] localInhContextTypeVars = new int[num_local_attrs];\n\n");
        for (int i = 0; i < n; i++) {
          b.append("private Object child_").append(names.get(i)).append(";\n");
        }
        for (int i = 0; i < dicts.size(); i++) {
          b.append("public final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i)).append(";\n");
        }
        b.append("\npublic ").append(className).append("(");
        b.append(dictParams.length() == 0 ? "" : dictParams.substring(2) + (n == 0 ? "" : ", "));
        for (int i = 0; i < n; i++) {
          b.append(i == 0 ? "" : ", ").append("final Object c_").append(names.get(i));
        }
        b.append(") {\nsuper();\n");
        for (final String d : dicts) {
          b.append("this.").append(d).append(" = ").append(d).append(";\n");
        }
        for (int i = 0; i < n; i++) {
          b.append("child_").append(names.get(i)).append(" = c_").append(names.get(i)).append(";\n");
        }
        b.append("}\n\n");
        for (int i = 0; i < n; i++) {
          b.append("public final ").append(types.get(i)).append(" getChild_").append(names.get(i)).append("() {\n")
            .append(types.get(i)).append(" result = (").append(types.get(i)).append(") common.Util.demand(child_").append(names.get(i)).append(");\n")
            .append("child_").append(names.get(i)).append(" = result;\nreturn result;\n}\n\n");
        }
        b.append("@Override\npublic Object getChild(final int index) {\nswitch (index) {\n");
        for (int i = 0; i < n; i++) {
          b.append("case ").append(i).append(": return getChild_").append(names.get(i)).append("();\n");
        }
        b.append("default: return null;\n}\n}\n\n");
        b.append("@Override\npublic Object getChildLazy(final int index) {\nswitch (index) {\n");
        for (int i = 0; i < n; i++) {
          b.append("case ").append(i).append(": return child_").append(names.get(i)).append(";\n");
        }
        b.append("default: return null;\n}\n}\n\n");
        b.append("@Override\npublic final int getNumberOfChildren() {\nreturn ").append(n).append(";\n}\n\n");
        b.append("@Override\npublic common.Lazy[] getLocalInheritedAttributes(final int key) {\nreturn localInheritedAttributes[key];\n}\n\n");
        b.append("@Override\npublic common.Lazy[] getChildInheritedAttributes(final int key) {\nreturn childInheritedAttributes[key];\n}\n\n");
        b.append("@Override\npublic common.Lazy getLocal(final int key) {\nreturn localAttributes[key];\n}\n\n");
        b.append("@Override\npublic final int getNumberOfLocalAttrs() {\nreturn num_local_attrs;\n}\n\n");
        b.append("@Override\npublic final String getNameOfLocalAttr(final int index) {\nreturn occurs_local[index];\n}\n\n");
        b.append("@Override\npublic String getName() {\nreturn \"").append(fName).append("\";\n}\n\n");
        b.append("public static ").append(retType).append(" invoke(final common.OriginContext originCtx").append(dictParams);
        for (int i = 0; i < n; i++) {
          b.append(", final Object c_").append(names.get(i));
        }
        b.append(") {\ntry {\nfinal common.DecoratedNode context = (new ").append(className).append("(");
        b.append(dictArgs.length() == 0 ? "" : dictArgs.substring(2) + (n == 0 ? "" : ", "));
        for (int i = 0; i < n; i++) {
          b.append(i == 0 ? "" : ", ").append("c_").append(names.get(i));
        }
        b.append(")).decorate(originCtx);\n");
        // body.translation: the statements of the body (a function's is its return statement).
        b.append(context.childDecorated(3).childDecorated(1).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts));
        b.append("} catch (Throwable t) {\nthrow new common.exceptions.TraceException(\"Error while evaluating function ").append(fName).append("\", t);\n}\n}\n\n");
        if (dicts.isEmpty()) {
          b.append("public static final common.NodeFactory<").append(retType).append("> factory = new Factory();\n\n");
        } else {
          // A function with constraints has a factory per choice of dictionaries.
          b.append("public static final common.NodeFactory<").append(retType).append("> getFactory(").append(dictParams.substring(2)).append(") {\nreturn new Factory(").append(dictArgs.substring(2)).append(");\n}\n\n");
        }
        b.append("public static final class Factory extends common.NodeFactory<").append(retType).append("> {\n");
        if (!dicts.isEmpty()) {
          for (int i = 0; i < dicts.size(); i++) {
            b.append("public final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i)).append(";\n");
          }
          b.append("\npublic Factory(").append(dictParams.substring(2)).append(") {\n");
          for (final String d : dicts) {
            b.append("this.").append(d).append(" = ").append(d).append(";\n");
          }
          b.append("}\n\n");
        }
        b.append("@Override\npublic final ").append(retType).append(" invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {\nreturn ").append(className).append(".invoke(originCtx").append(dictArgs);
        for (int i = 0; i < n; i++) {
          b.append(", children[").append(i).append("]");
        }
        b.append(");\n}\n\n");
        String fnType = "new common.FunctionTypeRep(" + n + ", new String[] {})";
        for (int i = 0; i < n; i++) {
          fnType = "new common.AppTypeRep(" + fnType + ", " + typeReps.get(i) + ")";
        }
        b.append("@Override\npublic final common.TypeRep getType() {\n").append(tyVarDecls).append("return new common.AppTypeRep(").append(fnType).append(", ").append(retTypeRep).append(");\n}\n\n");
        b.append("@Override\npublic final String toString() {\nreturn \"").append(fName).append("\";\n}\n}\n}\n");
        return new ConsCell(new Ppair(new StringCatter(className + ".java"), new StringCatter(b.toString())), ConsCell.nil);
      }
    });

    // ---- productionDcl: one class P<name> per production; its Init lines register it.
    // local wantsTracking :: Boolean = typeWantsTracking(namedSig.outputElement.typerep, top.config, top.env);
    PproductionDcl.localAttributes[silver_compiler_translation_java_core_ProductionDcl_sv_22_2_wantsTracking__ON__silver_compiler_definition_core_productionDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final DecoratedNode out = ((Node)context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null);
        return PtypeWantsTracking.invoke(originCtx, out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // top.initProd := "P<name>.initProductionAttributeDefinitions(); RTTIManager.registerProduction(P<name>.prodleton);"
    if (PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] == null)
      PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = new CAinitProd(silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String className = "P" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        return new StringCatter("    " + className + ".initProductionAttributeDefinitions();\n    common.RTTIManager.registerProduction(" + className + ".prodleton);\n");
      }
    });
    // aspect production: top.initProd := body's equations, installed on the production's class from the grammar's Init;
    // a child's index (<className>.i_<name>) is named by the production's name of the child, which the aspect may rename.
    if (silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] == null)
      silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = new CAinitProd(silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String className = PmakeProdName.invoke(context.originCtx, (StringCatter)((DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)).toString();
        final String body = context.childDecorated(4).childDecorated(1).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts).toString();
        // the aspect's name of each child -> the production's
        final java.util.Map<String, String> names = new java.util.HashMap<String, String>();
        final DecoratedNode sig = ((Decorable)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl)).decorate(context, (Lazy[])null);
        final Object dcl = ((DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        final DecoratedNode real = ((Decorable)(dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl)).decorate(context, (Lazy[])null);
        ConsCell realInputs = (ConsCell)((Decorable)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
        for (ConsCell ins = (ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !ins.nil() && !realInputs.nil(); ins = ins.tail(), realInputs = realInputs.tail()) {
          names.put(((Decorable)ins.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString(),
            ((Decorable)realInputs.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
        }
        final java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(className + ".i_") + "(\\w+)").matcher(body);
        final StringBuffer out = new StringBuffer();
        while (m.find()) {
          m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(className + ".i_" + names.getOrDefault(m.group(1), m.group(1))));
        }
        m.appendTail(out);
        return new StringCatter(out.toString());
      }
    });
    // top.initWeaving := "public static int count_local__ON__<fName> = 0;\n";
    if (PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
      PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAinitWeaving(silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String fName = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        return new StringCatter("  public static int count_local__ON__" + fName.replace(":", "_") + " = 0;\n");
      }
    });
    // top.genFiles := [pair("P" ++ id.name ++ ".java", <the production's class>)];
    if (PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null)
      PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new CAgenFiles(silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PproductionDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The scopes through which the InitClosure405x* pieces read this production.
        final Init$405$1 prod = new Init$405$1(context);
        final Init$405$1$2 prodleton = new Init$405$1$2(prod);
        final Init$405$1$2$30 factory = new Init$405$1$2$30(prodleton);
        final Init$405$1$2$30$2 contexts = new Init$405$1$2$30$2(factory);
        final Init$405$1$2$30$2$2 args = new Init$405$1$2$30$2$2(contexts);
        final StringCatter grammarName = (StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        final String pkg = PmakeName.invoke(originCtx, grammarName).toString();
        final String fName = grammarName + ":" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        final String className = "P" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        final DecoratedNode namedSig = context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl);
        final DecoratedNode out = ((Node)namedSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null);
        final Object outType = out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        // The signature's type variables are Java variables freshTypeVar_<id>, declared where a type rep is built.
        final java.util.List<Object> sigTypes = new java.util.ArrayList<Object>();
        sigTypes.add(outType);
        for (final Object e : ((ConsCell)namedSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          sigTypes.add(((Node)Util.demand(e)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
        final StringBuilder tyVarDecls = new StringBuilder();
        final ConsCell skolemReps = skolemTypeReps(context, sigTypes, tyVarDecls, "freshTypeVar_", false);
        final String nt = transType(context, outType).toString();
        final String ntName = ((Decorable)outType).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
        final int n = ((Integer)new Thunk(new InitClosure405x1x2x28(prodleton)).eval()).intValue();
        final int na = ((Integer)new Thunk(new InitClosure405x1x2x29(prodleton)).eval()).intValue();
        // The children: short name, Java type, type representation, and nonterminal name (null for others).
        final java.util.List<String> names = new java.util.ArrayList<String>();
        final java.util.List<String> types = new java.util.ArrayList<String>();
        final java.util.List<String> typeReps = new java.util.ArrayList<String>();
        final java.util.List<String> ntNames = new java.util.ArrayList<String>();
        for (final Object e : ((ConsCell)namedSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          final DecoratedNode elem = ((Node)Util.demand(e)).decorate(context, (Lazy[])null);
          final DecoratedNode type = ((Decorable)elem.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null);
          names.add(elem.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
          types.add(type.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString());
          typeReps.add(transTypeRep(context, type.undecorate(), skolemReps).toString());
          ntNames.add(((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue() ? "\"" + type.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type) + "\"" : "null");
        }
        final java.util.List<String> annoNames = new java.util.ArrayList<String>();
        for (final Object e : ((ConsCell)namedSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          annoNames.add(((Node)Util.demand(e)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
        }
        final StringBuilder b = new StringBuilder();
        b.append("package ").append(pkg).append(";\n\n");
        b.append("import common.Reflection;\n\n");
        b.append("/** Production {@code ").append(fName).append("} */\n");
        b.append("public final class ").append(className).append(" extends ").append(nt).append(" {\n");
        for (int i = 0; i < n; i++) {
          b.append("  public static final int i_").append(names.get(i)).append(" = ").append(i).append(";\n");
        }
        b.append("  public static final String[] childTypes = {").append(String.join(", ", ntNames)).append("};\n");
        b.append("  public static final int num_local_attrs = ").append(pkg).append(".Init.count_local__ON__").append(fName.replace(":", "_")).append(";\n");
        b.append("  public static final String[] occurs_local = new String[num_local_attrs];\n\n");
        b.append("  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[").append(nt).append(".num_inh_attrs];\n");
        b.append("  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[").append(nt).append(".num_syn_attrs];\n");
        b.append("  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[").append(n).append("][];\n");
        for (int i = 0; i < n; i++) {
          if (!ntNames.get(i).equals("null")) {
            b.append("  static {childInheritedAttributes[i_").append(names.get(i)).append("] = new common.Lazy[").append(types.get(i)).append(".num_inh_attrs];}\n");
          }
        }
        b.append("  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];\n");
        b.append("  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];\n");
        b.append("  public static final int[] childInhContextTypeVars = {").append(String.join(", ", java.util.Collections.nCopies(n, "-1"))).append("};\n");
        b.append("  public static final int[] localInhContextTypeVars = new int[num_local_attrs];\n\n");
        for (int i = 0; i < n; i++) {
          b.append("  private Object child_").append(names.get(i)).append(";\n");
        }
        // The dictionaries of the signature's constraints: fields of the node, read by the body (see sigMember).
        final java.util.List<String> dicts = new java.util.ArrayList<String>();
        final java.util.List<String> dictTypes = new java.util.ArrayList<String>();
        signatureDicts(context, namedSig.undecorate(), dicts, dictTypes);
        final StringBuilder dictParams = new StringBuilder();
        final StringBuilder dictArgs = new StringBuilder();
        for (int i = 0; i < dicts.size(); i++) {
          b.append("  public final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i)).append(";\n");
          dictParams.append(", final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i));
          dictArgs.append(", ").append(dicts.get(i));
        }
        // The constructor: origin, the dictionaries, the children, then the annotations, which the nonterminal keeps.
        final java.util.List<String> params = new java.util.ArrayList<String>();
        params.add("final silver.core.NOriginInfo origin");
        for (int i = 0; i < dicts.size(); i++) {
          params.add("final " + dictTypes.get(i) + " " + dicts.get(i));
        }
        for (int i = 0; i < n; i++) {
          params.add("final Object c_" + names.get(i));
        }
        final java.util.List<String> annoParams = new java.util.ArrayList<String>();
        for (final String a : annoNames) {
          params.add("final Object a_" + a.replace(":", "_"));
          annoParams.add("a_" + a.replace(":", "_"));
        }
        b.append("\n  public ").append(className).append("(").append(String.join(", ", params)).append(") {\n");
        b.append("    super(").append(String.join(", ", annoParams)).append(");\n");
        for (final String d : dicts) {
          b.append("    this.").append(d).append(" = ").append(d).append(";\n");
        }
        for (int i = 0; i < n; i++) {
          b.append("    child_").append(names.get(i)).append(" = c_").append(names.get(i)).append(";\n");
        }
        b.append("  }\n");
        final java.util.List<String> callArgs = new java.util.ArrayList<String>();
        callArgs.add("null");
        final java.util.List<String> shortParams = new java.util.ArrayList<String>(params.subList(1, params.size()));
        for (final String p : shortParams) {
          callArgs.add(p.substring(p.lastIndexOf(' ') + 1));
        }
        b.append("  public ").append(className).append("(").append(String.join(", ", shortParams)).append(") {\n    this(").append(String.join(", ", callArgs)).append(");\n  }\n\n");
        for (int i = 0; i < n; i++) {
          b.append("  public final ").append(types.get(i)).append(" getChild_").append(names.get(i)).append("() {\n")
            .append("    final Object undecedChild = common.Util.demand(child_").append(names.get(i)).append(");\n")
            .append("    child_").append(names.get(i)).append(" = undecedChild;\n")
            .append("    return (").append(types.get(i)).append(")undecedChild;\n  }\n\n");
        }
        b.append("  public Object getChild(final int index) {\n    switch(index) {\n");
        for (int i = 0; i < n; i++) {
          b.append("    case i_").append(names.get(i)).append(":\n      return getChild_").append(names.get(i)).append("();\n");
        }
        b.append("    default:\n      return null;\n    }\n  }\n\n");
        b.append("  public Object getChildLazy(final int index) {\n    switch(index) {\n");
        for (int i = 0; i < n; i++) {
          b.append("    case i_").append(names.get(i)).append(":\n      return child_").append(names.get(i)).append(";\n");
        }
        b.append("    default:\n      return null;\n    }\n  }\n\n");
        b.append("  @Override\n  public final int getNumberOfChildren() {\n    return ").append(n).append(";\n  }\n\n");
        b.append("  @Override\n  public common.Lazy getSynthesized(final int index) {\n    return synthesizedAttributes[index];\n  }\n\n");
        b.append("  @Override\n  public common.Lazy[] getLocalInheritedAttributes(final int key) {\n    return localInheritedAttributes[key];\n  }\n\n");
        b.append("  @Override\n  public common.Lazy[] getChildInheritedAttributes(final int key) {\n    return childInheritedAttributes[key];\n  }\n\n");
        // forwards to e; in the body: hasForward and evalForward give e.translation.
        String forward = null;
        for (DecoratedNode stmts = context.childDecorated(4).childDecorated(1); stmts.undecorate() instanceof PproductionStmtsSnoc; stmts = stmts.childDecorated(0)) {
          if (stmts.childDecorated(1).undecorate() instanceof silver.compiler.definition.core.PforwardsTo || stmts.childDecorated(1).undecorate() instanceof silver.compiler.definition.core.PforwardsToWith) {
            forward = stmts.childDecorated(1).childDecorated(2).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
          }
        }
        b.append("  @Override\n  public boolean hasForward() {\n    return ").append(forward != null).append(";\n  }\n\n");
        if (forward != null) {
          b.append("  @Override\n  public common.Node evalForward(final common.DecoratedNode context) {\n    final common.OriginContext originCtx = context.originCtx;\n    return (common.Node)(").append(forward).append(");\n  }\n\n");
        } else {
          b.append("  @Override\n  public common.Node evalForward(final common.DecoratedNode context) {\n    throw new common.exceptions.SilverInternalError(\"Production ").append(fName).append(" erroneously claimed to forward\");\n  }\n\n");
        }
        b.append("  @Override\n  public common.Lazy getForwardInheritedAttributes(final int index) {\n    return forwardInheritedAttributes[index];\n  }\n\n");
        b.append("  @Override\n  public common.Lazy getLocal(final int key) {\n    return localAttributes[key];\n  }\n\n");
        b.append("  @Override\n  public final int getNumberOfLocalAttrs() {\n    return num_local_attrs;\n  }\n\n");
        b.append("  @Override\n  public final String getNameOfLocalAttr(final int i) {\n    return occurs_local[i];\n  }\n\n");
        b.append("  @Override\n  public String getName() {\n    return \"").append(fName).append("\";\n  }\n\n");
        b.append("  @Override\n  public final common.TypeRep getType() {\n").append(tyVarDecls);
        for (int i = 0; i < n; i++) {
          b.append("    try {\n      if(!common.TypeRep.unify(").append(typeReps.get(i)).append(", common.Reflection.getType(this.getChild_").append(names.get(i)).append("())))\n")
            .append("        throw new common.exceptions.SilverInternalError(\"Unification failed.\");\n    } catch(common.exceptions.SilverException e) {\n")
            .append("        throw new common.exceptions.TraceException(\"While constructing type of child '").append(names.get(i)).append("' of production '").append(fName).append("'\", e);\n    }\n");
        }
        b.append("    return ").append(transTypeRep(context, outType, skolemReps)).append(";\n  }\n\n");
        b.append("  static void initProductionAttributeDefinitions() {\n");
        b.append(context.childDecorated(4).childDecorated(1).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts));
        b.append("  }\n\n");
        b.append("  public static final common.RTTIManager.Prodleton<").append(className).append("> prodleton = new Prodleton();\n\n");
        // Without a use site there are no dictionaries to build a production with constraints from its children.
        final String direct = dicts.isEmpty() ? "      return new " + className + "(" + String.join(", ", callArgs.subList(1, callArgs.size())) + ");\n    }\n\n"
          : "      throw new common.exceptions.SilverError(\"Production " + fName + " has constraints, so it cannot be built without their dictionaries.\");\n    }\n\n";
        b.append("  public static final class Prodleton extends common.RTTIManager.Prodleton<").append(className).append("> {\n");
        b.append("    @Override\n    public ").append(className).append(" reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {\n");
        b.append("      assert annotationNames.length == annotationASTs.length;\n");
        b.append(tyVarDecls).append("      final common.TypeRep givenType = ").append(transTypeRep(context, outType, skolemReps)).append(";\n");
        b.append("      if(!common.TypeRep.unify(resultType, givenType))\n        throw new common.exceptions.SilverError(\"reify is constructing \" + resultType.toString() + \", but found \" + givenType.toString() + \" production ").append(fName).append(" AST.\");\n");
        b.append("      if (childASTs.length != ").append(n).append(") {\n        throw new common.exceptions.SilverError(\"Production ").append(fName).append(" expected ").append(n).append(" child(ren), but got \" + childASTs.length + \".\");\n      }\n");
        b.append("      final String[] expectedAnnotationNames = {");
        for (int i = 0; i < na; i++) {
          b.append(i == 0 ? "\"" : ", \"").append(annoNames.get(i)).append("\"");
        }
        b.append("};\n      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {\n        throw new common.exceptions.SilverError(\"Production ").append(fName).append(" expected \" + common.Util.namesToString(expectedAnnotationNames, \"no\") + \" annotation(s), but got \" + common.Util.namesToString(annotationNames, \"none\") + \".\");\n      }\n");
        // map(makeChildReify(fName, length(namedSig.inputElements)), namedSig.inputElements) and map(makeAnnoReify(fName), namedSig.namedInputElements)
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x23(prodleton)).eval()).toList()) {
          b.append(Util.demand(s).toString());
        }
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x24(prodleton)).eval()).toList()) {
          b.append(Util.demand(s).toString());
        }
        b.append(direct);
        b.append("    @Override\n    public ").append(className).append(" constructDirect(final Object[] children, final Object[] annos) {\n      int counter = 0;\n");
        // map(makeConstructDirectChildren, namedSig.inputElements) and map(makeConstructDirectAnno, namedSig.namedInputElements)
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x25(prodleton)).eval()).toList()) {
          b.append(Util.demand(s).toString());
        }
        b.append("      counter = 0;\n");
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x26(prodleton)).eval()).toList()) {
          b.append(Util.demand(s).toString());
        }
        b.append(direct);
        b.append("    public String getName() {\n      return \"").append(fName).append("\";\n    }\n");
        b.append("    public common.RTTIManager.Nonterminalton<").append(nt).append("> getNonterminalton() {\n      return ").append(nt).append(".nonterminalton;\n    }\n");
        b.append("    public String getTypeUnparse() {\n      return \"").append(new Thunk(new InitClosure405x1x2x27(prodleton)).eval().toString().replace("\"", "\\\"").replace("\n", " ")).append("\";\n    }\n");
        b.append("    public int getChildCount() {\n      return ").append(new Thunk(new InitClosure405x1x2x3(prodleton)).eval()).append(";\n    }\n");
        b.append("    public int getAnnoCount() {\n      return ").append(na).append(";\n    }\n");
        b.append("    public String[] getOccursInh() {\n      return ").append(nt).append(".occurs_inh;\n    }\n");
        b.append("    public String[] getChildTypes() {\n      return childTypes;\n    }\n");
        b.append("    public common.Lazy[][] getChildInheritedAttributes() {\n      return childInheritedAttributes;\n    }\n  }\n\n");
        b.append("  public common.RTTIManager.Prodleton<").append(className).append("> getProdleton() {\n    return prodleton;\n  }\n\n");
        // The factory: the origin (when the nonterminal is tracked), the contexts, the children and the annotations.
        final java.util.List<String> factoryArgs = new java.util.ArrayList<String>();
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x30x1(factory)).eval()).toList()) {
          factoryArgs.add(Util.demand(s).toString());
        }
        if (factoryArgs.isEmpty()) {
          factoryArgs.add("null");
        }
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x30x2x1(contexts)).eval()).toList()) {
          factoryArgs.add(Util.demand(s).toString());
        }
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x30x2x2x1(args)).eval()).toList()) {
          factoryArgs.add(Util.demand(s).toString());
        }
        for (final Object s : ((ConsCell)new Thunk(new InitClosure405x1x2x30x2x2x2(args)).eval()).toList()) {
          factoryArgs.add(Util.demand(s).toString());
        }
        String fnType = "new common.FunctionTypeRep(" + n + ", new String[] {})";
        for (int i = 0; i < n; i++) {
          fnType = "new common.AppTypeRep(" + fnType + ", " + typeReps.get(i) + ")";
        }
        if (dicts.isEmpty()) {
          b.append("  public static final common.NodeFactory<").append(nt).append("> factory = new Factory();\n\n");
        } else {
          // A production with constraints has a factory per choice of dictionaries.
          b.append("  public static final common.NodeFactory<").append(nt).append("> getFactory(").append(dictParams.substring(2)).append(") {\n    return new Factory(").append(dictArgs.substring(2)).append(");\n  }\n\n");
        }
        b.append("  public static final class Factory extends common.NodeFactory<").append(nt).append("> {\n");
        if (!dicts.isEmpty()) {
          for (int i = 0; i < dicts.size(); i++) {
            b.append("    public final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i)).append(";\n");
          }
          b.append("\n    public Factory(").append(dictParams.substring(2)).append(") {\n");
          for (final String d : dicts) {
            b.append("      this.").append(d).append(" = ").append(d).append(";\n");
          }
          b.append("    }\n\n");
        }
        b.append("    @Override\n    public final ").append(nt).append(" invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {\n");
        b.append("      return new ").append(className).append("(").append(String.join(", ", factoryArgs)).append(");\n    }\n\n");
        b.append("    @Override\n    public final common.TypeRep getType() {\n").append(tyVarDecls).append("      return new common.AppTypeRep(").append(fnType).append(", ").append(transTypeRep(context, outType, skolemReps)).append(");\n    }\n\n");
        b.append("    @Override\n    public final String toString() {\n      return \"").append(fName).append("\";\n    }\n  }\n}\n");
        return new ConsCell(new Ppair(new StringCatter(className + ".java"), new StringCatter(b.toString())), ConsCell.nil);
      }
    });

    // ---- nonterminalDcl: one class N<name> per nonterminal; its counters and registration in the Init.
    // top.initProd := "RTTIManager.registerNonterminal(N<name>.nonterminalton);\n";
    if (PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] == null)
      PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = new CAinitProd(silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("    common.RTTIManager.registerNonterminal(N" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) + ".nonterminalton);\n");
      }
    });
    // top.initWeaving := "public static int count_inh__ON__<name> = 0;\npublic static int count_syn__ON__<name> = 0;\n";
    if (PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
      PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAinitWeaving(silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object name = context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        return new StringCatter("  public static int count_inh__ON__" + name + " = 0;\n  public static int count_syn__ON__" + name + " = 0;\n");
      }
    });
    // top.genFiles := [pair("N" ++ id.name ++ ".java", <the nonterminal's class>)];
    if (PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null)
      PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new CAgenFiles(silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PnonterminalDcl.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final StringCatter grammarName = (StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        final String name = context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
        final String className = "N" + name;
        // The annotations on the nonterminal: a field and a getter each (the interface A<annotation> of its
        // grammar), given to the constructor in the order the productions' signatures list them.
        final java.util.List<String> params = new java.util.ArrayList<String>();
        final java.util.List<String> names = new java.util.ArrayList<String>();
        final java.util.List<String> interfaces = new java.util.ArrayList<String>();
        final StringBuilder annos = new StringBuilder();
        final Object ntType = new silver.compiler.definition.type.PnonterminalType(new StringCatter(grammarName + ":" + name), ConsCell.nil, false);
        for (final Object o : ((ConsCell)silver.compiler.definition.env.PannotationsForNonterminal.invoke(context.originCtx, ntType, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))).toList()) {
          final DecoratedNode occ = ((Decorable)Util.demand(o)).decorate(context, (Lazy[])null);
          final String anno = occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString();
          final String id = anno.replace(":", "_");
          final String type = transType(context, ((Decorable)occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).toString();
          params.add("final Object a_" + id);
          names.add("\"" + anno + "\"");
          interfaces.add(PmakeName.invoke(context.originCtx, new StringCatter(anno.substring(0, Math.max(anno.lastIndexOf(':'), 0)))) + ".A" + shortName(anno));
          annos.append("\tprotected Object anno_").append(id).append(";\n")
            .append("\tpublic final ").append(type).append(" getAnno_").append(id).append("() { final ").append(type).append(" result = (").append(type).append(")common.Util.demand(anno_").append(id).append("); anno_").append(id).append(" = result; return result; }\n");
        }
        final StringBuilder ctor = new StringBuilder("\tprotected " + className + "(" + String.join(", ", params) + ") {\n\t\tsuper();\n");
        final StringBuilder getAnno = new StringBuilder();
        for (final String p : params) {
          final String id = p.substring("final Object a_".length());
          ctor.append("\t\tanno_").append(id).append(" = a_").append(id).append(";\n");
        }
        for (int i = 0; i < names.size(); i++) {
          getAnno.append("if (name.equals(").append(names.get(i)).append(")) return getAnno_").append(params.get(i).substring("final Object a_".length())).append("(); ");
        }
        return new ConsCell(new Ppair(new StringCatter(className + ".java"), new StringCatter("package " + PmakeName.invoke(context.originCtx, grammarName) + ";\n\n"
          + "import common.Decorator;\nimport common.Lazy;\nimport common.Node;\n\n"
          + "public abstract class " + className + " extends Node" + (interfaces.isEmpty() ? "" : " implements " + String.join(", ", interfaces)) + " {\n"
          + ctor + "\t}\n"
          + annos
          + "\tpublic final int getNumberOfInhAttrs() { return num_inh_attrs; }\n"
          + "\tpublic static final int num_inh_attrs = Init.count_inh__ON__" + name + ";\n"
          + "\tpublic final int getNumberOfSynAttrs() { return num_syn_attrs; }\n"
          + "\tpublic static final int num_syn_attrs = Init.count_syn__ON__" + name + ";\n"
          + "\tpublic final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }\n"
          + "\tpublic final String getNameOfInhAttr(int index) { return occurs_inh[index]; }\n"
          + "\tpublic static final String[] occurs_inh = new String[" + className + ".num_inh_attrs];\n"
          + "\tpublic final String getNameOfSynAttr(int index) { return occurs_syn[index]; }\n"
          + "\tpublic static final String[] occurs_syn = new String[" + className + ".num_syn_attrs];\n"
          + "\tpublic final String[] getAnnoNames() { return new String[] {" + String.join(", ", names) + "}; }\n"
          + "\tpublic final Object getAnno(String name) { " + getAnno + "throw new common.exceptions.SilverInternalError(\"Invalid annotation \" + name); }\n"
          + "\tpublic static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();\n"
          + "\tpublic static final Lazy[] defaultSynthesizedAttributes = new Lazy[" + className + ".num_syn_attrs];\n"
          + "\tpublic static final common.RTTIManager.Nonterminalton<" + className + "> nonterminalton = new Nonterminalton();\n"
          + "\tpublic static final class Nonterminalton extends common.RTTIManager.Nonterminalton<" + className + "> {\n"
          + "\t\tpublic final String getName() { return \"" + grammarName + ":" + name + "\"; }\n"
          + "\t\tpublic final String[] getOccursInh() { return occurs_inh; }\n"
          + "\t}\n}\n")), ConsCell.nil);
      }
    });

    // ---- attributionDcl (and defaultAttributionDcl, what an attribute's declaration makes of it): attribute at
    // occurs on nt; its slot, its name on the nonterminal and its registration.
    for (final Lazy[] occursEqs : new Lazy[][] {PattributionDcl.synthesizedAttributes, silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes}) {
    if (occursEqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
      occursEqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAvalueWeaving(silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
    // top.valueWeaving := "public static final int <slot> = <nt grammar>.Init.count_syn__ON__<nt>++;\n"; (count_inh for an inherited attribute)
    ((CollectionAttribute)occursEqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode d = context.undecorate() instanceof PattributionDcl ? PattributionDcl.dispatched(context) : null;
        if (d != null) {
          return d.synthesized(silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
        }
        final String nt = lookedUp(ntName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
        final int colon = nt.lastIndexOf(':');
        return new StringCatter("  public static final int " + occursSlot(context) + " = " + PmakeName.invoke(context.originCtx, new StringCatter(nt.substring(0, Math.max(colon, 0)))) + ".Init.count_" + (isInherited(context) ? "inh" : "syn") + "__ON__" + nt.substring(colon + 1) + "++;\n");
      }
    });
    // top.setupInh := "<nt class>.occurs_syn[<slot>] = \"<attribute>\";\n"; (occurs_inh for an inherited attribute)
    if (occursEqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] == null)
      occursEqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] = new CAsetupInh(silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)occursEqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode d = context.undecorate() instanceof PattributionDcl ? PattributionDcl.dispatched(context) : null;
        if (d != null) {
          return d.synthesized(silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
        }
        final String nt = lookedUp(ntName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
        return new StringCatter("    " + makeNTName(context, nt) + ".occurs_" + (isInherited(context) ? "inh" : "syn") + "[" + occursSlot(context) + "] = \"" + lookedUp(atName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName) + "\";\n");
      }
    });
    // top.postInit := "RTTIManager.registerOccurs(\"<nt>\", \"<attribute>\", <slot>);\n";
    if (occursEqs[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl] == null)
      occursEqs[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl] = new CApostInit(silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)occursEqs[silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode d = context.undecorate() instanceof PattributionDcl ? PattributionDcl.dispatched(context) : null;
        if (d != null) {
          return d.synthesized(silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl);
        }
        return new StringCatter("    common.RTTIManager.registerOccurs(\"" + lookedUp(ntName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName) + "\", \"" + lookedUp(atName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName) + "\", " + occursSlot(context) + ");\n");
      }
    });
    }

    // ---- globalValueDclConcrete: global id :: t = e; is a thunk in the grammar's Init.
    // top.valueWeaving := "public static final common.Thunk<Object> global_<id> = new common.Thunk<Object>(... return <e.translation>; ...);\n";
    if (PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
      PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAvalueWeaving(silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The expression's text reads the Init's own context (the top node) and its origin context.
        return new StringCatter("  public static final common.Thunk<Object> global_" + context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
          + " = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { final common.OriginContext originCtx = context.originCtx; return "
          + context.childDecorated(7).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + "; } });\n");
      }
    });

    // ---- statements of a body
    // top.translation = h.translation ++ t.translation;
    PproductionStmtsSnoc.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts), (StringCatter)context.childDecorated(1).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt));
      }
    };
    PproductionStmtsNil.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // ---- equations in a production body: dl.attr = e;
    // top.translation = dl.translation ++ "[" ++ attr.attrOccursIndex ++ "] = " ++ wrapLazy(e) ++ ";\n";
    PattributeDef.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("    // " + context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS) + "." + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) + " = " + context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString().replace("\n", " ") + "\n"
          + "    " + context.childDecorated(0).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS) + "[" + defOccursIndex(context) + "] = " + PwrapLazy.invoke(context.originCtx, context.childDecoratedLazy(4)) + ";\n");
      }
    };
    // The left-hand side's equations are the production's synthesized attributes: top.translation = top.frame.className ++ ".synthesizedAttributes";
    // a child's are its inherited attributes: top.frame.className ++ ".childInheritedAttributes[" ++ top.frame.className ++ ".i_" ++ <child> ++ "]"
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.core.PconcreteDefLHS.synthesizedAttributes, silver.compiler.definition.core.PlhsDefLHS.synthesizedAttributes}) {
      eqs[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final Object className = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext);
          final Object dcl = defLHSDcl(context);
          return new StringCatter(dcl instanceof silver.compiler.definition.env.PchildDcl
            ? className + ".childInheritedAttributes[" + className + ".i_" + shortName(((silver.compiler.definition.env.PchildDcl)dcl).getChild_fn().toString()) + "]"
            : dcl instanceof silver.compiler.definition.env.PlocalDcl
            ? className + ".localInheritedAttributes[" + localIndex(context, ((silver.compiler.definition.env.PlocalDcl)dcl).getChild_fn().toString()) + "]"
            : className + ".synthesizedAttributes");
        }
      };
    }
    // The slot of the occurrence of the attribute on the left-hand side's nonterminal (see occursIndex).
    silver.compiler.definition.core.PqNameAttrOccur.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode frame = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameAttrOccur);
        return occursIndex(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur).toString(),
          lookedUp(context, 0, silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName),
          frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext).toString());
      }
    };
    // ---- attribute access e.a: access forwards (through decoratedAccessHandler) to synDecoratedAccessHandler,
    // which reads the synthesized attribute of the decorated node: ((T)((common.DecoratedNode)e).synthesized(<slot>))
    // and inhDecoratedAccessHandler the same way its inherited attribute: ((T)((common.DecoratedNode)e).inherited(<slot>))
    for (final String read : new String[] {"synthesized", "inherited"}) {
      (read.equals("synthesized") ? silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes : silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes)[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final DecoratedNode e = (DecoratedNode)context.childAsIs(0);
          final DecoratedNode q = (DecoratedNode)context.childAsIs(1);
          // e's type after the final substitution (a function's result may be a type variable before it).
          final DecoratedNode eType = ((Decorable)silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, (Lazy[])null);
          final String nt = eType.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
          final String attr = ((DecoratedNode)q.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
          // An undecorated nonterminal value (bounced here by accessBounceDecorate) is decorated with no inherited attributes first.
          final String target = ((Boolean)eType.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()
            ? "((common.Node)" + e.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ").decorate(context, (common.Lazy[])null)"
            : eType.undecorate() instanceof silver.compiler.definition.type.PskolemType // a type variable's value may be either
            ? "((common.DecoratedNode)common.Util.demand(new common.Thunk<Object>(() -> { final Object v = " + e.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + "; return v instanceof common.Node ? ((common.Node)v).decorate(context, (common.Lazy[])null) : v; })))"
            : "((common.DecoratedNode)" + e.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ")";
          return new StringCatter("((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")" + target + "." + read + "("
            + (eType.undecorate() instanceof silver.compiler.definition.type.PskolemType ? occursDclIndex(context, new StringCatter(attr), eType.undecorate(), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))
              : occursIndex(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr).toString(), attr, nt)) + "))");
        }
      };
    }
    // A terminal's field: ((common.Terminal)e).lexeme, .location, and the location's line, column and filename.
    silver.compiler.definition.core.PterminalAccessHandler.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String token = "((common.Terminal)" + ((DecoratedNode)context.childAsIs(0)).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ")";
        final String field = ((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur).toString();
        switch (field) {
        case "lexeme": case "location": return new StringCatter(token + "." + field);
        case "line": case "column": return new StringCatter("((Integer)" + token + ".location.decorate().synthesized(silver.core.Init.silver_core_" + field + "__ON__silver_core_Location))");
        default: return new StringCatter("((common.StringCatter)" + token + ".location.decorate().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location))");
        }
      }
    };
    // A function's or production's class: top.className = makeProdName(top.fullName);
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.core.PproductionContext.synthesizedAttributes, silver.compiler.definition.core.PfunctionContext.synthesizedAttributes}) {
      eqs[silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return PmakeProdName.invoke(context.originCtx, (StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
        }
      };
    }
    // forwards to e; is the production's evalForward (see productionDcl), not a statement of its equations.
    silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // top.translation = "return (" ++ e.typerep.transType ++ ")(" ++ e.translation ++ ");\n";
    PreturnDef.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode e = context.childDecorated(1);
        return new StringCatter("return (" + transType(context, silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr))) + ")(" + e.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ");\n");
      }
    };

    // ---- expressions: constants
    PintConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Integer.valueOf((int)" + ((Terminal)context.childAsIs(0)).lexeme + ")");
      }
    };
    PfloatConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Float.valueOf((float)" + ((Terminal)context.childAsIs(0)).lexeme + ")");
      }
    };
    // The lexeme keeps its quotes and escapes, which Java reads the same way.
    PstringConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("(new common.StringCatter(" + ((Terminal)context.childAsIs(0)).lexeme + "))");
      }
    };
    PtrueConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("true");
      }
    };
    PfalseConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("false");
      }
    };
    // A constant needs no deferring: its lazy translation is its translation.
    for (final Lazy[] eqs : new Lazy[][] {PintConst.synthesizedAttributes, PfloatConst.synthesizedAttributes, PstringConst.synthesizedAttributes, PtrueConst.synthesizedAttributes, PfalseConst.synthesizedAttributes}) {
      eqs[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
        }
      };
    }

    // ---- expressions: operators
    Pand.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("(((Boolean)" + exprTrans(context, 0) + ") && ((Boolean)" + exprTrans(context, 2) + "))");
      }
    };
    Por.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("(((Boolean)" + exprTrans(context, 0) + ") || ((Boolean)" + exprTrans(context, 2) + "))");
      }
    };
    Pnot.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("(!((Boolean)" + exprTrans(context, 1) + "))");
      }
    };
    // Arithmetic on the operands' type (Integer or Float): "((Integer)a + (Integer)b)".
    arithmetic(Pplus.synthesizedAttributes, "+");
    arithmetic(Pminus.synthesizedAttributes, "-");
    arithmetic(silver.compiler.definition.core.Pmultiply.synthesizedAttributes, "*");
    arithmetic(Pdivide.synthesizedAttributes, "/");
    arithmetic(Pmodulus.synthesizedAttributes, "%");
    PifThenElse.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("(((Boolean)" + exprTrans(context, 1) + ") ? " + exprTrans(context, 3) + " : " + exprTrans(context, 5) + ")");
      }
    };

    // ---- expressions: references
    // The left-hand side is the decorated node in scope; taken undecorated (its type after the final
    // substitution says so), the tree it decorates.
    PlhsReference.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object type = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
        if (type instanceof silver.compiler.definition.type.PntOrDecType || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)
            || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) {
          return new StringCatter("context");
        }
        return new StringCatter("((" + transType(context, type) + ")context.undecorate())");
      }
    };
    // A child is read from the context by its index: context.childDecorated(<className>.i_<name>) when its final type is (partially)
    // decorated (a nonterminal child whose use leaves undecided is taken as decorated), else ((T)context.childAsIs(<className>.i_<name>)).
    // The index is the frame's class's, so an aspect's equations (in the grammar's Init) read the production's children.
    silver.compiler.definition.core.PchildReference.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object type = finalType(context);
        final String index = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext) + ".i_" + lookupFullName(context);
        if (type instanceof silver.compiler.definition.type.PntOrDecType || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)
            || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) {
          return new StringCatter("context.childDecorated(" + index + ")");
        }
        return new StringCatter("((" + transType(context, type) + ")context.childAsIs(" + index + "))");
      }
    };
    // A local is read from the context by its slot: context.localDecorated(<index>) when its final type is (partially)
    // decorated (a nonterminal local whose use leaves undecided is taken as decorated), else ((T)context.localAsIs(<index>)).
    silver.compiler.definition.core.PlocalReference.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object type = finalType(context);
        final Object dcl = ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        final Object index = ((Decorable)dcl).decorate(context, (Lazy[])null).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
        if (type instanceof silver.compiler.definition.type.PntOrDecType || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)
            || (Boolean)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) {
          return new StringCatter("context.localDecorated(" + index + ")");
        }
        return new StringCatter("((" + transType(context, type) + ")context.localAsIs(" + index + "))");
      }
    };
    // A function or production names its factory: pkg.P<name>.factory; one with constraints, its factory for
    // the dictionaries of its contexts at the types it is used at: pkg.P<name>.getFactory(<dictionary>, ...), where a
    // runtimeTypeable type's dictionary is its run-time representation
    for (final Object[] ref : new Object[][] {{PfunctionReference.synthesizedAttributes, silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference},
        {PproductionReference.synthesizedAttributes, silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference}}) {
    ((Lazy[])ref[0])[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode contexts = context.localDecorated((Integer)ref[1]);
        final java.util.List<String> dicts = new java.util.ArrayList<String>();
        for (final Object c : ((ConsCell)contexts.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)).toList()) {
          final Object ctx = Util.demand(c);
          if (ctx instanceof silver.compiler.definition.type.PinstContext) {
            dicts.add(dictionary(context, (Node)ctx, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
          } else if (ctx instanceof silver.compiler.definition.type.PtypeableContext) {
            // a runtimeTypeable type's dictionary is its run-time representation
            dicts.add(transTypeRep(context, silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, ((Node)ctx).getChild(0), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr))).toString());
          } else if (occursContextType(ctx) >= 0) {
            dicts.add(occursDclIndex(context, ((Node)ctx).getChild(0), silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, ((Node)ctx).getChild(occursContextType(ctx)), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr)), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)));
          }
        }
        return new StringCatter(PmakeProdName.invoke(context.originCtx, lookupFullName(context)) + (dicts.isEmpty() ? ".factory" : ".getFactory(" + String.join(", ", dicts) + ")"));
      }
    };
    }
    // A global value is a thunk in its grammar's Init: ((T)pkg.Init.global_<name>.eval())
    PglobalValueReference.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String fullName = lookupFullName(context).toString();
        final int colon = fullName.lastIndexOf(':');
        return new StringCatter("((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")"
          + PmakeName.invoke(context.originCtx, new StringCatter(fullName.substring(0, Math.max(colon, 0)))) + ".Init.global_" + fullName.substring(colon + 1) + ".eval())");
      }
    };
    PexprRef.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((DecoratedNode)context.childAsIs(0)).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };

    // ---- expressions: application, f(a, b): ((T)((common.NodeFactory)f).invoke(originCtx, new Object[]{a, b}, null))
    PapplicationExpr.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final java.util.LinkedList<String> args = new java.util.LinkedList<String>();
        DecoratedNode es = context.childDecorated(2);
        while (es.undecorate() instanceof PsnocAppExprs) {
          args.addFirst(appExprTrans(es.childDecorated(2)));
          es = es.childDecorated(0);
        }
        if (es.undecorate() instanceof PoneAppExprs) {
          args.addFirst(appExprTrans(es.childDecorated(0)));
        }
        // with arguments left out (_): ((T)((common.NodeFactory)f).invokePartial(new int[]{<given positions>}, new Object[]{<given>}))
        if (args.contains("null")) {
          final java.util.List<String> at = new java.util.ArrayList<String>(), given = new java.util.ArrayList<String>();
          for (int i = 0; i < args.size(); i++) {
            if (!args.get(i).equals("null")) { at.add(String.valueOf(i)); given.add(args.get(i)); }
          }
          return new StringCatter("((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")((common.NodeFactory)" + exprTrans(context, 0) + ").invokePartial(new int[]{" + String.join(", ", at) + "}, new Object[]{" + String.join(", ", given) + "}))");
        }
        return new StringCatter(application(context, String.join(", ", args)));
      }
    };
    PapplicationEmpty.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(application(context, ""));
      }
    };
    // top.lazyTranslation = wrapThunk(top.translation, true); anything but a constant is deferred:
    // new common.Thunk<Object>(... return <translation>; ...)
    NExpr.defaultSynthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PwrapThunk.invoke(context.originCtx, context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), true);
      }
    };
    // top.className = makeProdName(top.fullName); the class of the production or function whose body this is
    NBlockContext.defaultSynthesizedAttributes[silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeProdName.invoke(context.originCtx, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
      }
    };
    initLocalsDecorationAndRest();
    initClassesAndInstances();
  }

  /**
   * Type classes and instances. A class is an interface C<name> in its grammar's package: a getSuper_<class>
   * for each superclass, a getMember_<member> for each member (with its body for those that have a default);
   * an instance is a class I<class>_<type> in its grammar's package that implements it, whose members
   * return their bodies and whose superclass dictionaries are the instances the environment gives at its type.
   */
  private static void initClassesAndInstances() {
    final int genFiles = silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl;
    final int transCovariant = silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type;
    // top.genFiles := [pair("C" ++ id.name ++ ".java", <the class's interface>)];
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[genFiles] == null)
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[genFiles] = new CAgenFiles(genFiles);
    ((CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[genFiles]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String fName = silver.compiler.definition.core.PtypeClassDcl.fName(context).toString();
        final String className = "C" + shortName(fName);
        final String self = classInterface(fName);
        final StringBuilder b = new StringBuilder();
        b.append("package ").append(PmakeName.invoke(context.originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl))).append(";\n\n");
        b.append("// class ").append(fName).append("\n");
        b.append("public interface ").append(className).append(" {\n");
        b.append("  default ").append(self).append(" currentInstance() {\n    return this;\n  }\n\n");
        for (final Object c : ((ConsCell)context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)).toList()) {
          final Object sup = Util.demand(c);
          if (sup instanceof silver.compiler.definition.type.PinstContext) {
            final Object supCls = ((Node)sup).getChild(0);
            b.append("  public abstract ").append(classInterface(supCls.toString())).append(" ").append(silver.compiler.translation.java.type.PmakeInstanceSuperAccessorName.invoke(context.originCtx, supCls)).append("();\n\n");
          }
        }
        for (DecoratedNode body = context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_body); body.undecorate() instanceof silver.compiler.definition.core.PconsClassBody; body = body.childDecorated(1)) {
          DecoratedNode item = body.childDecorated(0);
          while (item.undecorate().hasForward()) {
            item = item.forward();
          }
          final String name = item.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
          final Object type = ((Decorable)item.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(transCovariant);
          final DecoratedNode cl = item.childDecorated(2);
          final String params = memberDictParams(context, cl.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), ((Node)cl.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList)).getChildLazy(1));
          if (item.undecorate() instanceof silver.compiler.definition.core.PdefaultConstraintClassBodyItem) {
            // A default: the member's body, in which the class's own dictionary is this instance (currentInstance()).
            b.append("  public default ").append(type).append(" getMember_").append(name).append("(").append(params).append(") {\n");
            b.append("    final common.DecoratedNode context = common.TopNode.singleton;\n");
            b.append("    final common.OriginContext originCtx = common.OriginContext.GLOBAL_CONTEXT;\n");
            b.append("    return common.Util.uncheckedCast(").append(item.childDecorated(6).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)).append(");\n  }\n\n");
          } else {
            b.append("  public abstract ").append(type).append(" getMember_").append(name).append("(").append(params).append(");\n\n");
          }
        }
        b.append("}\n");
        return new ConsCell(new Ppair(new StringCatter(className + ".java"), new StringCatter(b.toString())), ConsCell.nil);
      }
    });
    // top.genFiles := [pair("I" ++ <class> ++ "_" ++ transTypeNameWith(ty, boundVars) ++ ".java", <the instance's class>)];
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[genFiles] == null)
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[genFiles] = new CAgenFiles(genFiles);
    ((CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[genFiles]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String cls = silver.compiler.definition.core.PinstanceDcl.className(context).toString();
        final Object ty = context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
        final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        final String className = "I" + cls.replace(":", "_") + "_" + silver.compiler.translation.java.type.PtransTypeNameWith.invoke(context.originCtx, ty, silver.compiler.definition.core.PinstanceDcl.boundVars(context));
        final StringBuilder b = new StringBuilder();
        b.append("package ").append(PmakeName.invoke(context.originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl))).append(";\n\n");
        b.append("// ").append(context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString().replace("\n", " ")).append("\n");
        b.append("public class ").append(className).append(" implements ").append(classInterface(cls)).append(" {\n");
        b.append("  static final common.DecoratedNode context = common.TopNode.singleton;\n");
        // The dictionaries of the instance's contexts: fields, given to the constructor, that its members read by name.
        final java.util.List<String> dicts = new java.util.ArrayList<String>();
        final java.util.List<String> dictTypes = new java.util.ArrayList<String>();
        for (final Object c : ((ConsCell)context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)).toList()) {
          final Object ctx = Util.demand(c);
          if (ctx instanceof silver.compiler.definition.type.PinstContext) {
            dicts.add(silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, ((Node)ctx).getChildLazy(0), ((Node)ctx).getChildLazy(1), silver.compiler.definition.core.PinstanceDcl.boundVars(context)).toString());
            dictTypes.add(classInterface(((Node)ctx).getChild(0).toString()));
          }
        }
        final StringBuilder params = new StringBuilder();
        final StringBuilder sets = new StringBuilder();
        for (int i = 0; i < dicts.size(); i++) {
          b.append("  public final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i)).append(";\n");
          params.append(i == 0 ? "" : ", ").append("final ").append(dictTypes.get(i)).append(" ").append(dicts.get(i));
          sets.append("    this.").append(dicts.get(i)).append(" = ").append(dicts.get(i)).append(";\n");
        }
        b.append("\n  public ").append(className).append("(").append(params).append(") {\n    super();\n").append(sets).append("  }\n\n");
        // Each superclass's dictionary: the instance of the superclass at this instance's type (in the body's
        // environment, which has the instances that the instance's contexts give).
        final Object bodyEnv = context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_body).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
        for (final Object c : superClasses(context, cls, env)) {
          b.append("  @Override\n  public ").append(classInterface(c.toString())).append(" ").append(silver.compiler.translation.java.type.PmakeInstanceSuperAccessorName.invoke(context.originCtx, c)).append("() {\n");
          b.append("    return ").append(dictionary(context, c, ty, bodyEnv)).append(";\n  }\n\n");
        }
        for (DecoratedNode body = context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_body); body.undecorate() instanceof silver.compiler.definition.core.PconsInstanceBody; body = body.childDecorated(1)) {
          final DecoratedNode item = body.childDecorated(0);
          final String member = item.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem).toString();
          // The member's Java type is that of its declaration in the class at the instance's type (performSubstitution
          // by instSubst, as the use casts to the type at the use), with the exact result type of a function
          // (common.NodeFactory<R>), which an interface's member of either form (R or ? extends R) admits.
          // Its own constraints' dictionaries are its parameters, named as its body's environment (memberContexts) reads them.
          final String memberParams = memberDictParams(context, item.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem), item.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem));
          final Object scheme = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, item.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), item.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem));
          b.append("  @Override\n  public ").append(((Decorable)scheme).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)).append(" getMember_").append(shortName(member)).append("(").append(memberParams).append(") {\n");
          b.append("    final common.OriginContext originCtx = common.OriginContext.GLOBAL_CONTEXT;\n");
          b.append("    return common.Util.uncheckedCast(").append(item.childDecorated(2).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)).append(");\n  }\n\n");
        }
        b.append("}\n");
        return new ConsCell(new Ppair(new StringCatter(className + ".java"), new StringCatter(b.toString())), ConsCell.nil);
      }
    });
  }

  /**
   * The parameters of a member's getMember_ for the dictionaries of its own constraints (the Eq a of
   * has :: Eq a => (Boolean ::= a f<a>)): for each instContext(cls, t), final C<cls> makeConstraintDictName(cls, t, tvs),
   * the name by which the member's body reads it (an instConstraintDcl over the member's bound variables tvs).
   */
  private static String memberDictParams(final DecoratedNode context, final Object contexts, final Object tvs) {
    final java.util.List<String> params = new java.util.ArrayList<String>();
    for (final Object c : ((ConsCell)Util.demand(contexts)).toList()) {
      final Object ctx = Util.demand(c);
      if (ctx instanceof silver.compiler.definition.type.PinstContext) {
        params.add("final " + classInterface(((Node)ctx).getChild(0).toString()) + " " + silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, ((Node)ctx).getChildLazy(0), ((Node)ctx).getChildLazy(1), tvs));
      }
    }
    return String.join(", ", params);
  }

  /**
   * The Java expression of the dictionary of an instContext(cls, t) used by an expression: the transContext of the
   * instance the environment gives for it.
   */
  private static String dictionary(final DecoratedNode context, final Node ctx, final int env) {
    return dictionary(context, ctx.getChildLazy(0), ctx.getChildLazy(1), context.inherited(env));
  }

  /**
   * The dictionary of class cls at type ty in env: the transContext of the instance the environment gives; an
   * instance with contexts is given the dictionaries of its contexts at ty (new I<class>_<type>(<dictionary>, ...)).
   */
  private static String dictionary(final DecoratedNode context, final Object cls, final Object ty, final Object env) {
    final ConsCell dcls = silver.compiler.definition.env.PgetInstanceDcl.invoke(context.originCtx, cls, ty, env);
    if (dcls.nil()) {
      return Util.error("Internal compiler error: no instance of " + Util.demand(cls) + " to translate " + context.undecorate().getName());
    }
    final DecoratedNode dcl = ((Decorable)Util.demand(dcls.head())).decorate(context, (Lazy[])null);
    final String dict = dcl.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo).toString();
    if (!(dcl.undecorate() instanceof silver.compiler.definition.env.PinstDcl) || ((ConsCell)dcl.undecorate().getChild(silver.compiler.definition.env.PinstDcl.i_contexts)).nil()) {
      return dict;
    }
    // The instance's type scheme, instantiated once: its contexts under the substitution that takes its type to ty.
    final DecoratedNode scheme = ((Decorable)dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null);
    final Object subst = silver.compiler.definition.type.Punify.invoke(context.originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), ty);
    final java.util.List<String> args = new java.util.ArrayList<String>();
    for (final Object c : ((ConsCell)scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)).toList()) {
      final Object ctx = silver.compiler.definition.type.PperformContextSubstitution.invoke(context.originCtx, c, subst);
      if (ctx instanceof silver.compiler.definition.type.PinstContext) {
        args.add(dictionary(context, ((Node)ctx).getChildLazy(0), ((Node)ctx).getChildLazy(1), env));
      }
    }
    return dict.substring(0, dict.length() - 2) + "(" + String.join(", ", args) + ")";
  }

  /**
   * The dictionaries that a signature's constraints give: each instContext(cls, t) of ns.contexts is a
   * member makeConstraintDictName(cls, t, ns.freeVariables) of cls's interface (as sigConstraintDcl reads it),
   * each typeableContext(t) a common.TypeRep makeTypeableName(t, ns.freeVariables).
   */
  private static void signatureDicts(final DecoratedNode context, final Object namedSignature, final java.util.List<String> names, final java.util.List<String> types) {
    final DecoratedNode ns = ((Decorable)namedSignature).decorate(context, (Lazy[])null);
    for (final Object c : ((ConsCell)ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
      final Object ctx = Util.demand(c);
      if (ctx instanceof silver.compiler.definition.type.PinstContext) {
        names.add(silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, ((Node)ctx).getChildLazy(0), ((Node)ctx).getChildLazy(1), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)).toString());
        types.add(classInterface(((Node)ctx).getChild(0).toString()));
      } else if (ctx instanceof silver.compiler.definition.type.PtypeableContext) {
        // a runtimeTypeable type's dictionary is its run-time representation (as typeableSigConstraintDcl reads it)
        names.add(silver.compiler.translation.java.type.PmakeTypeableName.invoke(context.originCtx, ((Node)ctx).getChildLazy(0), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)).toString());
        types.add("common.TypeRep");
      } else if (occursContextType(ctx) >= 0) {
        // an occurs context's dictionary is the attribute's slot on the nonterminal (see occursByConstraint)
        names.add(silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, ((Node)ctx).getChildLazy(0), ((Node)ctx).getChildLazy(occursContextType(ctx)), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)).toString());
        types.add("int");
      }
    }
  }

  /**
   * The child of an occurs context (synOccursContext, inhOccursContext, annoOccursContext) that is its
   * nonterminal type, or -1 for another context.
   */
  private static int occursContextType(final Object ctx) {
    return ctx instanceof silver.compiler.definition.type.PsynOccursContext ? 4 : ctx instanceof silver.compiler.definition.type.PinhOccursContext || ctx instanceof silver.compiler.definition.type.PannoOccursContext ? 3 : -1;
  }

  /**
   * The slot of attribute attr on the nonterminal type ty: the attrOccursIndex of its occurrence in env.
   */
  private static String occursDclIndex(final DecoratedNode context, final Object attr, final Object ty, final Object env) {
    final DecoratedNode t = ((Decorable)Util.demand(ty)).decorate(context, (Lazy[])null);
    final ConsCell dcls = silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx, attr, t.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), env);
    return ((Decorable)Util.demand(dcls.head())).decorate(context, (Lazy[])null).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo).toString();
  }

  /**
   * The Java interface of a type class: C<name> in its grammar's package.
   */
  private static String classInterface(final String cls) {
    final int colon = cls.lastIndexOf(':');
    return cls.substring(0, Math.max(colon, 0)).replace(":", ".") + ".C" + cls.substring(colon + 1);
  }

  /**
   * The names of the superclasses of a type class, as the environment gives its declaration.
   */
  private static java.util.List<Object> superClasses(final DecoratedNode context, final String cls, final Object env) {
    final java.util.List<Object> result = new java.util.ArrayList<Object>();
    for (final Object d : silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, new StringCatter(cls), env).toList()) {
      final DecoratedNode dcl = ((Decorable)Util.demand(d)).decorate(context, (Lazy[])null);
      if (((Boolean)dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()) {
        for (final Object c : ((ConsCell)dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo)).toList()) {
          final Object sup = Util.demand(c);
          if (sup instanceof silver.compiler.definition.type.PinstContext) {
            result.add(((Node)sup).getChild(0));
          }
        }
        break;
      }
    }
    return result;
  }

  /**
   * Locals and production attributes, statements that join or forward, decorate ... with, forwards to ... with,
   * annotation access, the built-in conversions, contexts, and the declarations that have no slot.
   */
  private static void initLocalsDecorationAndRest() {
    final int stmtTrans = silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt;
    final int stmtSetupInh = silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt;
    final int exprTrans = silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr;
    // top.setupInh := ""; a statement sets up nothing in the grammar's Init unless it declares a local.
    NProductionStmt.defaultSynthesizedAttributes[stmtSetupInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // top.translation = h.translation ++ t.translation; top.setupInh := h.setupInh ++ t.setupInh;
    for (final int attr : new int[] {stmtTrans, stmtSetupInh}) {
      silver.compiler.definition.core.PproductionStmtAppend.synthesizedAttributes[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter((StringCatter)context.childDecorated(0).synthesized(attr), (StringCatter)context.childDecorated(1).synthesized(attr));
        }
      };
    }
    // local attribute a :: te; and production attribute a :: te;: no equation of their own (their value is
    // given by valueEq). In the grammar's Init, the local's name and, for a nonterminal, the table of its
    // inherited equations:
    // top.setupInh := "<P>.localInheritedAttributes[<index>] = new common.Lazy[<NT>.num_inh_attrs];\n<P>.occurs_local[<index>] = \"<fName>\";\n";
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.core.PlocalAttributeDcl.synthesizedAttributes, silver.compiler.definition.core.PproductionAttributeDcl.synthesizedAttributes}) {
      eqs[stmtTrans] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("");
        }
      };
      eqs[stmtSetupInh] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final String fName = localFullName(context);
          final String className = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext).toString();
          final DecoratedNode type = ((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null);
          final String index = localIndex(context, fName);
          return new StringCatter("    // " + context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt) + "\n"
            + (((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()
              ? "    " + className + ".localInheritedAttributes[" + index + "] = new common.Lazy[" + makeNTName(context, type.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString()) + ".num_inh_attrs];\n"
              : "")
            + "    " + className + ".occurs_local[" + index + "] = \"" + fName + "\";\n");
        }
      };
    }
    // A local's value: a = e; top.translation = "<P>.localAttributes[<index>] = " ++ wrapLazy(e) ++ ";\n";
    silver.compiler.definition.core.PvalueEq.synthesizedAttributes[stmtTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object dcl = ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        final String className = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext).toString();
        return new StringCatter("    // " + context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString().replace("\n", " ") + "\n"
          + "    " + className + ".localAttributes[" + ((Decorable)dcl).decorate(context, (Lazy[])null).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo) + "] = " + PwrapLazy.invoke(context.originCtx, context.childDecoratedLazy(2)) + ";\n");
      }
    };
    // A local's slot: <grammar>.Init.<name after ":local:">__ON__<production>, colons made underscores.
    silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(localIndex(context, context.childAsIs(0).toString()));
      }
    };
    // Other values have no slot of their own.
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.env.PchildDcl.synthesizedAttributes, silver.compiler.definition.env.PlhsDcl.synthesizedAttributes, silver.compiler.definition.env.PfunDcl.synthesizedAttributes,
        silver.compiler.definition.env.PprodDcl.synthesizedAttributes, silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes, silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes}) {
      eqs[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return Util.error("Internal compiler error: attrOccursIndex demanded of a value that is not a local or production attribute: " + context.undecorate().getName());
        }
      };
    }
    // Equations given through a decorated DefLHS and QNameAttrOccur (inheritedAttributeDef, synthesizedAttributeDef): as attributeDef.
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes, silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes}) {
      eqs[stmtTrans] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final DecoratedNode dl = (DecoratedNode)context.childAsIs(0);
          final DecoratedNode attr = (DecoratedNode)context.childAsIs(1);
          return new StringCatter("    // " + dl.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS) + "." + attr.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) + " = " + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString().replace("\n", " ") + "\n"
            + "    " + dl.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS) + "[" + defOccursIndex(context, dl, attr) + "] = " + PwrapLazy.invoke(context.originCtx, context.childDecoratedLazy(2)) + ";\n");
        }
      };
    }
    // forwards to e with { inh = e1; ... }: the forward is the production's evalForward (see productionDcl); each inh
    // is an equation for the forward: top.translation = "<P>.forwardInheritedAttributes[<slot>] = " ++ wrapLazy(e1) ++ ";\n" ...
    silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[stmtTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String className = frame(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext).toString();
        final StringBuilder b = new StringBuilder();
        for (final DecoratedNode inh : forwardInhs(context.childDecorated(5))) {
          b.append("    // forward.").append(inh.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)).append(" = ").append(inh.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString().replace("\n", " ")).append("\n");
          b.append("    ").append(className).append(".forwardInheritedAttributes[").append(inh.childDecorated(0).childDecorated(0).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur))
            .append("] = ").append(PwrapLazy.invoke(context.originCtx, inh.childDecoratedLazy(2))).append(";\n");
        }
        return new StringCatter(b.toString());
      }
    };
    // attachNote n; only concerns origins tracking: no equation.
    silver.compiler.definition.core.PattachNoteStmt.synthesizedAttributes[stmtTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // A statement, left-hand side or expression that failed to check is never translated.
    for (final Object[] p : new Object[][] {{silver.compiler.definition.core.PerrorAttributeDef.synthesizedAttributes, stmtTrans}, {silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes, stmtTrans},
        {silver.compiler.definition.core.PerrorValueDef.synthesizedAttributes, stmtTrans}, {silver.compiler.definition.core.PerrorDefLHS.synthesizedAttributes, silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS},
        {silver.compiler.definition.core.PerrorExpr.synthesizedAttributes, exprTrans}, {silver.compiler.definition.core.PerrorReference.synthesizedAttributes, exprTrans}, {silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes, exprTrans}}) {
      ((Lazy[])p[0])[(Integer)p[1]] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return Util.error("Internal compiler error: translation not defined in the presence of errors (" + context.undecorate().getName() + ")");
        }
      };
    }
    // An errorProductionStmt with no errors is an empty statement (the seed the threaded attributes' statements join to): no equation.
    final Lazy errorStmt = silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes[stmtTrans];
    silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes[stmtTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((ConsCell)context.childAsIs(0)).nil() ? new StringCatter("") : errorStmt.eval(context);
      }
    };
    // decorate e with { inh = e1; ... }: ((NT)e).decorate(context, common.Util.populateInh(NT.num_inh_attrs, new int[]{<slots>}, new common.Lazy[]{<wrapLazy(e1)>, ...}))
    silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode e = context.childDecorated(1);
        final DecoratedNode type = ((Decorable)finalType(e)).decorate(context, (Lazy[])null);
        final String nt = type.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
        final String ntClass = makeNTName(context, nt);
        final java.util.List<String> slots = new java.util.ArrayList<String>();
        final java.util.List<String> values = new java.util.ArrayList<String>();
        for (DecoratedNode inhs = context.childDecorated(4); inhs.undecorate() instanceof silver.compiler.definition.core.PexprInhsCons; inhs = inhs.childDecorated(1)) {
          final DecoratedNode inh = inhs.childDecorated(0);
          slots.add(occursIndex(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr).toString(),
            lookedUp(inh.childDecorated(0).childDecorated(0), 0, silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName), nt).toString());
          values.add(PwrapLazy.invoke(context.originCtx, inh.childDecoratedLazy(2)).toString());
        }
        // A (partially) decorated child or local (or one whose uses leave it undecided, taken as decorated) is decorated anew from its undecorated tree.
        final boolean decorated = type.undecorate() instanceof silver.compiler.definition.type.PntOrDecType || ((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
          || ((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
        final String tree = decorated ? "((common.DecoratedNode)" + e.synthesized(exprTrans) + ").undecorate()" : e.synthesized(exprTrans).toString();
        return new StringCatter("((" + ntClass + ")" + tree + ").decorate(context, common.Util.populateInh(" + ntClass + ".num_inh_attrs, new int[]{" + String.join(", ", slots) + "}, new common.Lazy[]{" + String.join(", ", values) + "}))");
      }
    };
    // e.anno: the annotation the node carries: ((T)((NT)e).getAnno_<anno>())
    silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object c = context.childAsIs(0);
        final DecoratedNode e = c instanceof DecoratedNode ? (DecoratedNode)c : context.childDecorated(0);
        final DecoratedNode q = context.childAsIs(1) instanceof DecoratedNode ? (DecoratedNode)context.childAsIs(1) : context.childDecorated(1);
        final DecoratedNode type = ((Decorable)finalType(e)).decorate(context, (Lazy[])null);
        final String ntClass = makeNTName(context, type.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString());
        final String value = type.undecorate() instanceof silver.compiler.definition.type.PntOrDecType || ((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
          || ((Boolean)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
          ? "((common.DecoratedNode)" + e.synthesized(exprTrans) + ").undecorate()" : e.synthesized(exprTrans).toString();
        final String anno = lookedUp(q, 0, silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        return new StringCatter("((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")((" + ntClass + ")" + value + ").getAnno_" + anno.replace(":", "_") + "())");
      }
    };
    // attachNote n on e end: the value of e.
    silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(silver.compiler.definition.core.PnoteAttachment.i_e).synthesized(exprTrans);
      }
    };
    // length(s) of a string: Integer.valueOf(((common.StringCatter)s).length())
    silver.compiler.definition.core.PstringLength.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Integer.valueOf(((common.StringCatter)" + ((DecoratedNode)context.childAsIs(0)).synthesized(exprTrans) + ").length())");
      }
    };
    // terminal(T, lexeme, location): new <T's class>(lexeme, location)
    silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String t = transType(context, context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString();
        return new StringCatter("new " + t + "((common.StringCatter)" + exprTrans(context, 4) + ", (silver.core.NLocation)" + exprTrans(context, 6) + ")");
      }
    };
    // toBoolean(e), toInteger(e), toString(e), toFloat(e): the conversion of e by its type.
    conversion(silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes, "Boolean");
    conversion(silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes, "Integer");
    conversion(silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes, "String");
    conversion(silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes, "Float");
    // A class member: the member of the dictionary of its class at the type it is used at (the first of its
    // contexts, after the final substitution), the instance that the environment gives for it:
    // ((T)<dictionary>.getMember_<name>(<the dictionaries of its own contexts>))
    silver.compiler.definition.core.PclassMemberReference.synthesizedAttributes[exprTrans] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode contexts = context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference);
        final Node cls = (Node)Util.demand(((ConsCell)contexts.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)).head());
        final String dict = dictionary(context, cls, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
        // The member's own constraints (the contexts after the class's): their dictionaries at the use are its arguments.
        final java.util.List<String> args = new java.util.ArrayList<String>();
        for (final Object c : ((ConsCell)contexts.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)).tail().toList()) {
          if (Util.demand(c) instanceof silver.compiler.definition.type.PinstContext) {
            args.add(dictionary(context, (Node)Util.demand(c), silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
          }
        }
        return new StringCatter("((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")" + dict + ".getMember_" + shortName(lookupFullName(context).toString()) + "(" + String.join(", ", args) + "))");
      }
    };

    // ---- contexts: the dictionary a factory passes on is the member of its own name.
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.type.PinstContext.synthesizedAttributes, silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes, silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes,
        silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes, silver.compiler.definition.type.PtypeableContext.synthesizedAttributes, silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes, silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes}) {
      eqs[silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return context.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
        }
      };
    }
    // ---- occurrences given by constraints: the slot is the dictionary member of the occurs context,
    // read from the production's node for a signature's, by name in an instance's members for an instance's;
    // such an occurrence has no slot of its own in an Init.
    occursByConstraint(silver.compiler.definition.env.PoccursSigConstraintDcl.synthesizedAttributes, true);
    occursByConstraint(silver.compiler.definition.env.PannoSigConstraintDcl.synthesizedAttributes, true);
    occursByConstraint(silver.compiler.definition.env.PoccursInstConstraintDcl.synthesizedAttributes, false);
    occursByConstraint(silver.compiler.definition.env.PannoInstConstraintDcl.synthesizedAttributes, false);
    // occursSuperDcl(fnat, atty, baseDcl): the slot is read from the class's dictionary: <base>.getSuper_<attribute>()
    silver.compiler.definition.env.PoccursSuperDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(context.childDecorated(2).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo) + "." + silver.compiler.translation.java.type.PmakeInstanceSuperAccessorName.invoke(context.originCtx, context.childAsIsLazy(0)) + "()");
      }
    };
    notNeeded(silver.compiler.definition.env.PoccursSuperDcl.synthesizedAttributes);
    // occursDcl(fnnt, fnat, ntty, atty): the slot <fnat>__ON__<fnnt> (colons made underscores) in the Init of the
    // grammar that declares the occurrence.
    silver.compiler.definition.env.PoccursDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((context.childAsIs(1).toString() + "__ON__" + context.childAsIs(0).toString()).replace(":", "_"));
      }
    };
    silver.compiler.definition.env.PoccursDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(PmakeName.invoke(context.originCtx, ((silver.compiler.definition.env.PoccursDcl)context.undecorate()).getAnno_silver_compiler_definition_env_sourceGrammar()) + ".Init." + context.synthesized(silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo));
      }
    };
    silver.compiler.definition.env.PoccursDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.synthesized(silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
      }
    };

    // ---- a body's locals in the grammar's Init: each local's slot in the production's count (valueWeaving)
    // and its setup (the statements' setupInh).
    for (final Object[] p : new Object[][] {{PproductionDcl.synthesizedAttributes, 4}, {PfunctionDcl.synthesizedAttributes, 3}, {silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes, 4}, {silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes, 4}}) {
      final Lazy[] eqs = (Lazy[])p[0];
      final int body = (Integer)p[1];
      if (eqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] == null)
        eqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] = new CAsetupInh(silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
      // top.setupInh := body.setupInh;
      ((CollectionAttribute)eqs[silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final StringBuilder b = new StringBuilder();
          for (final DecoratedNode stmt : bodyStmts(context.childDecorated(body).childDecorated(1))) {
            b.append(stmt.synthesized(stmtSetupInh));
          }
          return new StringCatter(b.toString());
        }
      });
      if (eqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
        eqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = new CAvalueWeaving(silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
      // top.valueWeaving := "public static final int <index> = count_local__ON__<production>++;\n" for each local of the body
      ((CollectionAttribute)eqs[silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final StringBuilder b = new StringBuilder();
          for (final DecoratedNode stmt : localDcls(context.childDecorated(body).childDecorated(1))) {
            final String fName = localFullName(stmt);
            final String prod = fName.substring(0, fName.indexOf(":local:"));
            b.append("  public static final int ").append(localIndexName(fName)).append(" = ").append(PmakeName.invoke(context.originCtx, new StringCatter(prod.substring(0, Math.max(prod.lastIndexOf(':'), 0))))).append(".Init.count_local__ON__").append(prod.replace(":", "_")).append("++;\n");
          }
          return new StringCatter(b.toString());
        }
      });
    }
  }

  /**
   * The statements of a body (a ProductionStmts), in order; those that join two (productionStmtAppend) give both.
   */
  private static java.util.List<DecoratedNode> bodyStmts(final DecoratedNode stmts) {
    final java.util.LinkedList<DecoratedNode> result = new java.util.LinkedList<DecoratedNode>();
    for (DecoratedNode s = stmts; s.undecorate() instanceof PproductionStmtsSnoc; s = s.childDecorated(0)) {
      result.addFirst(s.childDecorated(1));
    }
    return result;
  }

  /**
   * The local and production attribute declarations of a body, found through the statements that join two and
   * those that forward.
   */
  private static java.util.List<DecoratedNode> localDcls(final DecoratedNode stmts) {
    final java.util.List<DecoratedNode> result = new java.util.ArrayList<DecoratedNode>();
    final java.util.LinkedList<DecoratedNode> todo = new java.util.LinkedList<DecoratedNode>(bodyStmts(stmts));
    while (!todo.isEmpty()) {
      final DecoratedNode s = todo.removeFirst();
      if (s.undecorate() instanceof silver.compiler.definition.core.PlocalAttributeDcl || s.undecorate() instanceof silver.compiler.definition.core.PproductionAttributeDcl) {
        result.add(s);
      } else if (s.undecorate() instanceof silver.compiler.definition.core.PproductionStmtAppend) {
        todo.addFirst(s.childDecorated(1));
        todo.addFirst(s.childDecorated(0));
      } else if (s.undecorate().hasForward()) {
        todo.addFirst(s.forward());
      }
    }
    return result;
  }

  /**
   * The full name of the local that a localAttributeDcl or productionAttributeDcl declares (child 2): the value
   * its name is found to be in the statement's environment.
   */
  private static String localFullName(final DecoratedNode stmt) {
    final Object name = stmt.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
    final ConsCell dcls = (ConsCell)silver.compiler.definition.env.PgetValueDclAll.invoke(stmt.originCtx, name, stmt.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
    for (final Object d : dcls.toList()) {
      final Object dcl = Util.demand(d);
      if (dcl instanceof silver.compiler.definition.env.PlocalDcl) {
        return ((silver.compiler.definition.env.PlocalDcl)dcl).getChild_fn().toString();
      }
    }
    return Util.error("Internal compiler error: the local '" + name + "' is not in its environment");
  }

  /**
   * The Java name of a local's slot: for "<production>:local:<name>", <name>__ON__<production>, colons (and any
   * other character a Java name can't hold, as in a file's path) made underscores.
   */
  private static String localIndexName(final String fName) {
    final int i = fName.indexOf(":local:");
    return (fName.substring(i + ":local:".length()) + "__ON__" + fName.substring(0, i)).replaceAll("[^A-Za-z0-9_$]", "_");
  }

  /**
   * The slot of a local in the Init of the grammar that declares it (the production's, or its aspect's):
   * <grammar>.Init.<localIndexName>; the local's name is <production>:local:<grammar>:<File>_sv:<line>:<col>:<name>,
   * a production attribute's <production>:local:<grammar>:<name>.
   */
  private static String localIndex(final DecoratedNode context, final String fName) {
    final String[] own = fName.substring(fName.indexOf(":local:") + ":local:".length()).split(":");
    final int named = own.length >= 5 && own[own.length - 4].endsWith("_sv") ? 4 : 1;
    return PmakeName.invoke(context.originCtx, new StringCatter(String.join(":", java.util.Arrays.copyOf(own, Math.max(own.length - named, 0))))) + ".Init." + localIndexName(fName);
  }

  /**
   * The forwarded inherited equations of a ForwardInhs, in order (each a forwardInh).
   */
  private static java.util.List<DecoratedNode> forwardInhs(final DecoratedNode inhs) {
    final java.util.List<DecoratedNode> result = new java.util.ArrayList<DecoratedNode>();
    for (DecoratedNode i = inhs; ; i = i.childDecorated(1)) {
      result.add(i.childDecorated(0));
      if (!(i.undecorate() instanceof silver.compiler.definition.core.PforwardInhsCons)) {
        return result;
      }
    }
  }

  /**
   * toBoolean, toInteger, toFloat, toString of the expression child 2 (e), by e's type: the same value for the same
   * type, else the value read from its text, or its text.
   */
  private static void conversion(final Lazy[] eqs, final String to) {
    eqs[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The member to<to> of the ConvertiblePrim instance for e's type; where the environment gives none (a Float's:
        // no type expression names Float, so no declaration gives it), the project's own instance for the type.
        final Object ty = finalType(context.childDecorated(2));
        final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
        final String dict = silver.compiler.definition.env.PgetInstanceDcl.invoke(context.originCtx, new StringCatter("silver:core:ConvertiblePrim"), ty, env).nil()
          ? "new silver.core.Isilver_core_ConvertiblePrim_" + silver.compiler.translation.java.type.PtransTypeName.invoke(context.originCtx, ty) + "()"
          : dictionary(context, new StringCatter("silver:core:ConvertiblePrim"), ty, env);
        return new StringCatter("((" + (to.equals("String") ? "common.StringCatter" : to) + ")" + dict + ".getMember_to" + to + "().invoke(originCtx, new Object[] {" + context.childDecorated(2).synthesized(silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr) + "}, null))");
      }
    };
  }

  /**
   * An occurrence given by an occurs (or annotation) constraint (children fnat, ntty, atty and the signature or the
   * instance's bound variables): its slot is the constraint's dictionary member.
   */
  private static void occursByConstraint(final Lazy[] eqs, final boolean sig) {
    eqs[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        if (!sig) {
          return silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(3));
        }
        final DecoratedNode ns = ((Decorable)context.childAsIs(3)).decorate(context, (Lazy[])null);
        return new StringCatter(silver.compiler.translation.java.type.Init.sigMember(ns) + silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
      }
    };
    notNeeded(eqs);
  }

  /**
   * top.attrOccursIndexName = error("Not needed"); top.attrOccursInitIndex = error("Not needed");
   */
  private static void notNeeded(final Lazy[] eqs) {
    for (final int attr : new int[] {silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo, silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo}) {
      eqs[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return Util.error("Not needed");
        }
      };
    }
  }

  /**
   * The Init texts of a grammar's parts, on the given nonterminal: initProd, initWeaving, setupInh,
   * postInit, valueWeaving.
   */
  private static int[] initAttrs(final String nt) {
    switch (nt) {
    case "AGDcl": return new int[] {silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl, silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl, silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl, silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl, silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl};
    case "AGDcls": return new int[] {silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcls, silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcls, silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcls, silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcls, silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcls};
    case "Root": return new int[] {silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Root, silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Root, silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Root, silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Root, silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Root};
    default: return new int[] {silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Grammar, silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Grammar, silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Grammar, silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Grammar, silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Grammar};
    }
  }

  /**
   * The genFiles slot on the given nonterminal.
   */
  private static int genFilesAttr(final String nt) {
    switch (nt) {
    case "AGDcl": return silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl;
    case "AGDcls": return silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls;
    case "Root": return silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Root;
    default: return silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar;
    }
  }

  /**
   * top.genFiles = h.genFiles ++ t.genFiles; and top.x = h.x ++ t.x; for each Init text x, for a
   * production whose children 0 (h) and 1 (t) carry them.
   */
  private static void joinChildren(final Lazy[] eqs, final String top, final String h, final String t) {
    final int topFiles = genFilesAttr(top);
    final int hFiles = genFilesAttr(h);
    final int tFiles = genFilesAttr(t);
    if (eqs[topFiles] == null)
      eqs[topFiles] = new CAgenFiles(topFiles);
    ((CollectionAttribute)eqs[topFiles]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return AppendCell.append((ConsCell)context.childDecorated(0).synthesized(hFiles), (ConsCell)context.childDecorated(1).synthesized(tFiles));
      }
    });
    for (int k = 0; k < 5; k++) {
      final int topAttr = initAttrs(top)[k];
      final int hAttr = initAttrs(h)[k];
      final int tAttr = initAttrs(t)[k];
      if (eqs[topAttr] == null)
        eqs[topAttr] = k == 0 ? new CAinitProd(topAttr) : k == 1 ? new CAinitWeaving(topAttr) : k == 2 ? new CAsetupInh(topAttr) : k == 3 ? new CApostInit(topAttr) : new CAvalueWeaving(topAttr);
      ((CollectionAttribute)eqs[topAttr]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter((StringCatter)context.childDecorated(0).synthesized(hAttr), (StringCatter)context.childDecorated(1).synthesized(tAttr));
        }
      });
    }
  }

  /**
   * The grammars that the files of a grammar import: the module names of each file's import statements.
   */
  private static java.util.List<String> importedGrammars(final Object grammar) {
    final java.util.List<String> names = new java.util.ArrayList<String>();
    for (Object g = grammar; g instanceof PconsGrammar; g = ((Node)g).getChild(1)) {
      for (Object ims = ((Node)((Node)g).getChild(0)).getChild(2); ims instanceof silver.compiler.definition.core.PconsImportStmts; ims = ((Node)ims).getChild(1)) {
        final Node moduleExpr = (Node)((Node)((Node)ims).getChild(0)).getChild(1);
        names.add(((Node)moduleExpr.getChild(0)).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
      }
    }
    return names;
  }

  /**
   * The declaration (undecorated) that the name of a concreteDefLHS or lhsDefLHS (child 0) is found to be.
   */
  private static Object defLHSDcl(final DecoratedNode defLHS) {
    final Object dcl = ((DecoratedNode)defLHS.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    return dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl;
  }

  /**
   * The part of a name after its last ':'.
   */
  private static String shortName(final String name) {
    return name.substring(name.lastIndexOf(':') + 1);
  }

  /**
   * The slot that an equation dl.attr = e (an attributeDef) defines: the occurrence of the attribute on the child's
   * nonterminal for a child, on the left-hand side's nonterminal otherwise.
   */
  private static StringCatter defOccursIndex(final DecoratedNode attributeDef) {
    return defOccursIndex(attributeDef, attributeDef.childDecorated(0), attributeDef.childDecorated(2));
  }

  /**
   * The slot that dl.attr = e defines, for the DefLHS dl and the QNameAttrOccur attr of an equation: the occurrence
   * on the child's or the local's nonterminal for a child or a local, on the left-hand side's nonterminal otherwise.
   */
  public static StringCatter defOccursIndex(final DecoratedNode attributeDef, final DecoratedNode dl, final DecoratedNode attr) {
    final Object dcl = dl.undecorate() instanceof silver.compiler.definition.core.PconcreteDefLHS || dl.undecorate() instanceof silver.compiler.definition.core.PlhsDefLHS ? defLHSDcl(dl) : null;
    final NType ty = dcl instanceof silver.compiler.definition.env.PchildDcl ? ((silver.compiler.definition.env.PchildDcl)dcl).getChild_ty()
      : dcl instanceof silver.compiler.definition.env.PlocalDcl ? ((silver.compiler.definition.env.PlocalDcl)dcl).getChild_ty() : null;
    if (ty == null) {
      return (StringCatter)attr.synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur);
    }
    final String nt = ty.decorate(attributeDef, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
    return occursIndex(attributeDef, attributeDef.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt).toString(),
      lookedUp(attr, 0, silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName), nt);
  }

  /**
   * The slot of attribute attr's occurrence on nonterminal nt, read from the code of grammar g:
   * <grammar>.Init.<attr>__ON__<nt>. The slot is in the Init of the grammar that declares the occurrence; the
   * environment keeps no occurrence declarations, so that is taken to be g when g declares the attribute or the
   * nonterminal, and otherwise the attribute's grammar.
   */
  private static StringCatter occursIndex(final DecoratedNode context, final String g, final String attr, final String nt) {
    final String attrGrammar = attr.substring(0, Math.max(attr.lastIndexOf(':'), 0));
    final String ntGrammar = nt.substring(0, Math.max(nt.lastIndexOf(':'), 0));
    final String owner = g.equals(attrGrammar) || g.equals(ntGrammar) ? g : attrGrammar;
    return new StringCatter(PmakeName.invoke(context.originCtx, new StringCatter(owner)) + ".Init." + (attr + "__ON__" + nt).replace(":", "_"));
  }

  /**
   * The decorated frame (BlockContext) given to this node by the inherited attribute at the given index.
   */
  private static DecoratedNode frame(final DecoratedNode context, final int inh) {
    return ((Decorable)context.inherited(inh)).decorate(context, (Lazy[])null);
  }

  /**
   * The full name that the QName child at the given index resolves to by the given lookup.
   */
  private static String lookedUp(final DecoratedNode context, final int child, final int lookup) {
    return lookedUp(context.childDecorated(child), lookup);
  }

  private static String lookedUp(final DecoratedNode name, final int lookup) {
    return ((DecoratedNode)name.synthesized(lookup)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
  }

  /** The attribute's name in an attributionDcl (child 1) or a defaultAttributionDcl (child 0, given decorated). */
  private static DecoratedNode atName(final DecoratedNode context) {
    return context.undecorate() instanceof PattributionDcl ? context.childDecorated(1) : silver.compiler.definition.core.PdefaultAttributionDcl.atName(context);
  }

  /** The nonterminal's name in an attributionDcl (child 5) or a defaultAttributionDcl (child 2). */
  private static DecoratedNode ntName(final DecoratedNode context) {
    return context.childDecorated(context.undecorate() instanceof PattributionDcl ? 5 : 2);
  }

  /**
   * Whether the attribute of an attributionDcl (child 1) is inherited.
   */
  private static boolean isInherited(final DecoratedNode context) {
    final Object dcl = ((DecoratedNode)atName(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    return ((Boolean)((Decorable)dcl).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue();
  }

  /**
   * The slot of an occurrence: <attribute>__ON__<nonterminal>, colons made underscores.
   */
  private static String occursSlot(final DecoratedNode context) {
    return (lookedUp(atName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName) + "__ON__" + lookedUp(ntName(context), silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).replace(":", "_");
  }

  /**
   * The Java class of a nonterminal: a:b:T is a.b.NT.
   */
  private static String makeNTName(final DecoratedNode context, final String nt) {
    return PsubstituteLast.invoke(context.originCtx, new StringCatter("."), new StringCatter(".N"), PmakeName.invoke(context.originCtx, new StringCatter(nt))).toString();
  }

  /**
   * e1 op e2 on the operands' type: "((T)e1 op (T)e2)".
   */
  private static void arithmetic(final Lazy[] eqs, final String op) {
    eqs[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final StringCatter t = transType(context, context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
        return new StringCatter("((" + t + ")" + exprTrans(context, 0) + " " + op + " (" + t + ")" + exprTrans(context, 2) + ")");
      }
    };
  }

  /**
   * An expression's type after its final substitution (which settles a nonterminal-or-decorated reference).
   */
  private static Object finalType(final DecoratedNode e) {
    return silver.compiler.definition.type.PperformSubstitution.invoke(e.originCtx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
  }

  /**
   * The Java type of a type: decorate it and read its transType.
   */
  private static StringCatter transType(final DecoratedNode context, Object type) {
    if (context.undecorate() instanceof silver.compiler.definition.core.NExpr) {
      // An expression's types are read after its final substitution.
      type = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, type, context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
    }
    return (StringCatter)((Decorable)type).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
  }

  /**
   * The Java text that builds the run-time representation of a type.
   */
  private static StringCatter transTypeRep(final DecoratedNode context, final Object type) {
    return transTypeRep(context, type, ConsCell.nil);
  }

  /**
   * The same, with the rigid type variables named by the given skolemTypeReps.
   */
  private static StringCatter transTypeRep(final DecoratedNode context, final Object type, final ConsCell skolemReps) {
    return silver.compiler.translation.java.type.PtransTypeRepWith.invoke(context.originCtx, type, skolemReps);
  }

  /**
   * The skolemTypeReps of a signature: each type variable free in the given types paired with the
   * Java variable prefix<name> (or prefix<id>) that stands for it; decls gets each variable's declaration.
   */
  private static ConsCell skolemTypeReps(final DecoratedNode context, final java.util.List<Object> types, final StringBuilder decls, final String prefix, final boolean byName) {
    final java.util.List<Object> tvs = new java.util.ArrayList<Object>();
    final java.util.List<String> vars = new java.util.ArrayList<String>();
    for (final Object t : types) {
      for (final Object e : ((ConsCell)((Decorable)t).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)).toList()) {
        final Object tv = Util.demand(e);
        boolean seen = false;
        for (final Object o : tvs) {
          seen = seen || ((Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(context.originCtx, new Object[] { tv, o }, null)).booleanValue();
        }
        if (!seen) {
          tvs.add(tv);
          vars.add(prefix + (byName && tv instanceof silver.compiler.definition.type.PtyVarNamed ? ((Node)tv).getChild(2).toString() : String.valueOf(((Node)tv).getChild(1))));
        }
      }
    }
    ConsCell reps = ConsCell.nil;
    for (int i = tvs.size() - 1; i >= 0; i--) {
      reps = new ConsCell(new Ppair(tvs.get(i), new StringCatter(vars.get(i))), reps);
    }
    for (final String v : vars) {
      decls.append("final common.VarTypeRep ").append(v).append(" = new common.VarTypeRep();\n");
    }
    return reps;
  }

  /**
   * The translation of the expression child at the given index.
   */
  private static StringCatter exprTrans(final DecoratedNode context, final int child) {
    return (StringCatter)context.childDecorated(child).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
  }

  /**
   * The full name that a reference (child 0, a decorated QName) was resolved to.
   */
  private static StringCatter lookupFullName(final DecoratedNode context) {
    return (StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
  }

  /**
   * An argument of an application: the lazy translation of a present argument's expression.
   */
  private static String appExprTrans(final DecoratedNode appExpr) {
    return appExpr.undecorate() instanceof PpresentAppExpr ? appExpr.childDecorated(0).synthesized(silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr).toString() : "null";
  }

  /**
   * ((T)((common.NodeFactory)f).invoke(originCtx, new Object[]{args}, null)), T the application's type.
   */
  private static String application(final DecoratedNode context, final String args) {
    return "((" + transType(context, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)) + ")((common.NodeFactory)" + exprTrans(context, 0) + ").invoke(originCtx, new Object[]{" + args + "}, null))";
  }

  public static int count_local__ON__silver_compiler_translation_java_core_typeWantsTracking = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_unpackAnnotations = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_unpackChildren = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeName = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeProdName = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeParserName = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_substituteLast = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_wrapThunk = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_wrapLazy = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeChildReify = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeAnnoReify = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeConstructDirectChildren = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeConstructDirectAnno = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_getSpecialCaseNoOrigins = 0;

  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS = silver.compiler.definition.core.Init.count_syn__ON__DefLHS++;
  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmts++;
  public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
  public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur = silver.compiler.definition.core.Init.count_syn__ON__QNameAttrOccur++;
  public static final int silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_translation_java_core_ProductionDcl_sv_22_2_wantsTracking__ON__silver_compiler_definition_core_productionDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionDcl++;
  public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
  public static final int silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;

  /**
   * Java text that makes the origin of a new node from the origin context in scope, for code
   * that builds trees.
   */
  public static final Thunk<StringCatter> global_newConstructionOriginUsingCtxRef = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return new StringCatter("originCtx.makeNewConstructionOrigin(true)"); }});
  /**
   * Equations evaluated outside any tree use the top node as their context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
