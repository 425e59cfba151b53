package silver.compiler.modification.lambda_fn.java;

/**
 * The Java translation of lambdas: a lambda becomes an anonymous NodeFactory whose invoke
 * method returns the translation of the body, and a reference to a parameter reads the
 * argument array of the lambda that declares it.
 */
public class Init {
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    initAllStatics();
  }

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
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    init();
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    postInit();
  }

  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  private static void setupInheritedAttributes() {
  }

  /**
   * A lambda is a value, so its lazy translation is its translation; a parameter reference
   * demands the argument when strict and passes it on as it is when lazy.
   */
  private static void initProductionAttributeDefinitions() {
    // A lambda's parameter is not a local: it has no slot. top.attrOccursIndex = error(...);
    silver.compiler.modification.lambda_fn.PlambdaParamDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return common.Util.error("Internal compiler error: attrOccursIndex demanded of a lambda parameter");
    }
  };
    silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.modification.lambda_fn.java.Init.lambdaTranslation(context);
    }
  };
    silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      final Object ty = context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      if (takenUndecorated(context)) {
        return new common.StringCatter("((" + finalTransType(context, ty) + ")((common.DecoratedNode)common.Util.demand(" + paramArg(context) + ")).undecorate())");
      }
      return new common.StringCatter(new common.StringCatter("((" + silver.compiler.modification.lambda_fn.java.Init.finalTransType(context, ty) + ")common.Util.demand("), new common.StringCatter(silver.compiler.modification.lambda_fn.java.Init.paramArg(context), new common.StringCatter("))")));
    }
  };
    silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if (takenUndecorated(context)) {
        return silver.compiler.translation.java.core.PwrapThunk.invoke(context.originCtx, context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), true);
      }
      return silver.compiler.modification.lambda_fn.java.Init.paramArg(context);
    }
  };
  }

  /**
   * The number that names the argument array of a lambda in the Java code: non-negative, so it
   * can end a Java name.
   */
  public static int lambdaId(final common.Node lambda) {
    return System.identityHashCode(lambda) & 0x7fffffff;
  }

  /**
   * The Java type of a type after the final substitution of the expression it belongs to.
   */
  public static String finalTransType(final common.DecoratedNode context, final Object ty) {
    final Object t = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), ty,
      context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
    return ((common.Decorable)t).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
  }

  /**
   * The Java code of a lambda: an anonymous NodeFactory whose invoke returns the body, with the
   * arguments in the array args_<id>, and whose type is the lambda's type.
   */
  public static common.StringCatter lambdaTranslation(final common.DecoratedNode context) {
    final int id = lambdaId(context.undecorate());
    final Object bodyType = context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
    // The covariant Java type of the body, so a lambda returning a lambda is of its type's Java type.
    final String out = ((common.Decorable)silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), bodyType,
      context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type).toString();
    final Object ty = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null),
      context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
      context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
    // The type's variables are the Java variables freshTypeVar_<id> that transFreshTypeRep names.
    final StringBuilder tyVarDecls = new StringBuilder();
    for (final Object tv : ((common.ConsCell)((common.Decorable)ty).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)).toList()) {
      tyVarDecls.append("    final common.VarTypeRep freshTypeVar_").append(((common.Decorable)common.Util.demand(tv)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)).append(" = new common.VarTypeRep();\n");
    }
    return new common.StringCatter("(new common.NodeFactory<" + out + ">() {\n"
      + "  @Override\n  public final " + out + " invoke(final common.OriginContext originCtx, final Object[] args_" + id + ", final Object[] namedArgs) {\n"
      + "    return " + context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ";\n  }\n"
      + "  @Override\n  public final common.TypeRep getType() {\n" + tyVarDecls + "    return " + silver.compiler.translation.java.type.PtransFreshTypeRep.invoke(new common.OriginContext(context.undecorate(), null), ty) + ";\n  }\n"
      + "  @Override\n  public final String toString() {\n    return \"lambda at " + context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr) + "\";\n  }\n"
      + "})");
  }

  /** Whether a parameter reference takes a name bound to a decorated nonterminal (a pattern's) undecorated. */
  static boolean takenUndecorated(final common.DecoratedNode context) {
    final Object ty = context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
    if (!(ty instanceof silver.compiler.definition.type.PntOrDecType)) {
      return false;
    }
    final Object t = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), ty,
      context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
    return !(t instanceof silver.compiler.definition.type.PntOrDecType) && !((Boolean)((common.Decorable)t).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
  }

  /**
   * The argument a parameter reference reads: entry paramIndex of the argument array of the
   * lambda that declares the parameter.
   */
  public static common.StringCatter paramArg(final common.DecoratedNode context) {
    final common.DecoratedNode lookup = (common.DecoratedNode)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
    final common.DecoratedNode dcl = ((common.Decorable)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null);
    return new common.StringCatter("args_" + dcl.childAsIs(2) + "[" + dcl.childAsIs(3) + "]");
  }

  static final common.DecoratedNode context = common.TopNode.singleton;
}
