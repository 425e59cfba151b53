/*
 * Generates Java support for autocopy attributes by adding equations to other grammars' production
 * tables at startup. Three collection-attribute slots are hooked. Each autocopy attribute
 * declaration contributes one generated decorator class file. Each attribution of an autocopy
 * attribute to a nonterminal contributes a line that adds that decorator's singleton to the
 * nonterminal's decorators list. Each production declaration contributes a line that applies its
 * nonterminal's decorators to its prodleton. The three guarded phases call the same dependency
 * grammars in the same order, and the equations are installed only in init, after the
 * dependencies' init has run.
 */
package silver.compiler.modification.autocopyattr.java;

/**
 * The Java translation of the autocopyattr grammar.
 */
public class Init {
  /**
   * Runs the static setup of each grammar this one depends on. The flag is set before the calls,
   * so a chain of grammars that leads back here returns at once instead of recursing without end.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.Init.initAllStatics();
    initAllStatics();
  }

  /**
   * Sets its flag first, then runs the empty setupInheritedAttributes, then each dependency's
   * init. This grammar's equations are installed last, so they go into the shared tables after
   * every dependency's init has run.
   */
  public static void init() {
    if (init) { return; }
    init = true;
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.modification.autocopyattr.Init.init();
    init();
    initProductionAttributeDefinitions();
  }

  /**
   * Passes postInit down to each dependency, in the same order as the other two phases.
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.modification.autocopyattr.Init.postInit();
    postInit();
  }

  /**
   * Each phase has its own guard, so each phase runs at most once even when several importing
   * grammars reach it.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Left empty: no occurs entries or decorators are set up for this grammar.
   */
  private static void setupInheritedAttributes() {
  }

  /**
   * Installs three equations into other grammars' production tables, each as a Lazy that is
   * evaluated later against the DecoratedNode of a tree node. Each slot is created with its
   * collection class when it is still null, so this method does not depend on another grammar
   * having created it.
   */
  private static void initProductionAttributeDefinitions() {
    // ---- Autocopy attributes become decorators that copy them to the children.
    // top.genFiles := [pair("D" ++ a.name ++ ".java", <the decorator class>)];
    final int genFiles = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl;
    // Creates the genFiles slot of PattributeDclAuto if no grammar has done so yet. setBase then
    // sets its base value whether the slot is new or already existed.
    if (silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[genFiles] == null)
      silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[genFiles] = new silver.compiler.translation.java.core.CAgenFiles(genFiles);
    ((common.CollectionAttribute)silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[genFiles]).setBase(new common.Lazy() {
      // Builds one generated Java source per autocopy attribute declaration. Example: an attribute
      // foo in grammar g gives the file name "Dfoo.java" and a class Dfoo, in the package
      // PmakeName gives for g, whose decorate passes "g:foo" to decorateAutoCopy.
      public final Object eval(final common.DecoratedNode context) {
        final common.StringCatter grammarName = (common.StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        // The attribute's short name, read from the declaration's child i_a. It is used both in
        // the class name and in the file name, so the two always match.
        final String name = context.childDecorated(silver.compiler.modification.autocopyattr.PattributeDclAuto.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
        final String text = "package " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, grammarName) + ";\n\n"
          + "public class D" + name + " extends common.Decorator {\n"
          + "  public static final D" + name + " singleton = new D" + name + "();\n\n"
          + "  @Override\n"
          + "  public void decorate(common.RTTIManager.Prodleton<?> production) {\n"
          + "    this.decorateAutoCopy(production, \"" + grammarName + ":" + name + "\");\n"
          + "  }\n"
          + "}\n";
        // A one-element list holding the pair of file name and source text.
        return new common.ConsCell(new silver.core.Ppair(new common.StringCatter("D" + name + ".java"), new common.StringCatter(text)), common.ConsCell.nil);
      }
    });
    // top.setupInh <- if the attribute is autocopy: "<nt class>.decorators.add(<attribute's grammar>.D<attribute>.singleton);\n"
    final int setupInh = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl;
    // Adds a piece to setupInh on attributionDcl rather than setting its base, creating the slot
    // only if it is still null.
    if (silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[setupInh] == null)
      silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[setupInh] = new silver.compiler.translation.java.core.CAsetupInh(setupInh);
    ((common.CollectionAttribute)silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[setupInh]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Child 1 is looked up as an attribute and child 5 (below) as a type. Both lookups expose
        // the fullName used to build the emitted line.
        final common.DecoratedNode attr = (common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        final Object dcl = attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        // The declaration info is decorated here only to read isAutocopy. For any attribute that
        // is not autocopy, this piece is the empty string.
        if (!((Boolean)((common.Decorable)dcl).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.modification.autocopyattr.Init.silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()) {
          return new common.StringCatter("");
        }
        final String a = attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
        final String nt = ((common.DecoratedNode)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
        // Splits each full name at its last colon into a grammar part and a short name. Example: a
        // = "g:h:x" gives ac = 3, grammar "g:h" and short name "x", so the line names <PmakeName
        // of g:h>.Dx.singleton. With no colon, lastIndexOf gives -1, Math.max makes the prefix end
        // 0 so the grammar part is empty, and substring(0) keeps the whole name.
        final int ac = a.lastIndexOf(':');
        final int nc = nt.lastIndexOf(':');
        // Emits one indented statement that adds the attribute's decorator singleton to the
        // nonterminal class's static decorators list. Example: nt "g:Expr" gives the class NExpr
        // in the package PmakeName gives for g.
        return new common.StringCatter("    " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, new common.StringCatter(nt.substring(0, Math.max(nc, 0)))) + ".N" + nt.substring(nc + 1) + ".decorators.add(" + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, new common.StringCatter(a.substring(0, Math.max(ac, 0)))) + ".D" + a.substring(ac + 1) + ".singleton);\n");
      }
    });
    // top.postInit <- "common.Decorator.applyDecorators(<nt class>.decorators, P<name>.prodleton);\n": a production passes
    // through the decorators of its nonterminal once every grammar has added them.
    final int postInit = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_postInit__ON__silver_compiler_definition_core_AGDcl;
    // Unlike genFiles, the base here is set only when this code creates the slot. A slot created
    // elsewhere keeps its own base; in both cases the piece below is added.
    if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[postInit] == null) {
      silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[postInit] = new silver.compiler.translation.java.core.CApostInit(postInit);
      ((common.CollectionAttribute)silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[postInit]).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          return new common.StringCatter("");
        }
      });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[postInit]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Finds the production's nonterminal in steps: the namedSig local's outputElement is
        // decorated to get its typerep, then that type is decorated to get its typeName. The
        // typeName is split at its last colon, like the names above.
        final common.DecoratedNode namedSig = context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl);
        final common.DecoratedNode out = ((common.Node)namedSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null);
        final Object outType = out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        final String nt = ((common.Decorable)outType).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
        final int nc = nt.lastIndexOf(':');
        final common.StringCatter grammarName = (common.StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        // The decorators list is named through the nonterminal's grammar, and the prodleton
        // through the current grammarName. These are computed separately and can differ. Example:
        // production p in grammar h on nonterminal "g:Expr" gives
        // applyDecorators(<g>.NExpr.decorators, <h>.Pp.prodleton).
        return new common.StringCatter("    common.Decorator.applyDecorators(" + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, new common.StringCatter(nt.substring(0, Math.max(nc, 0)))) + ".N" + nt.substring(nc + 1) + ".decorators, " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, grammarName) + ".P" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) + ".prodleton);\n");
      }
    });
    // ---- end of the block
  }

  static final common.DecoratedNode context = common.TopNode.singleton;
}
