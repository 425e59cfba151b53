package silver.compiler.translation.java.type;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;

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
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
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
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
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
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transType", silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transClassType", silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transCovariantType", silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transTypeRep", silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transTypeName", silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:skolemTypeReps", silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:type:transContextMemberName", silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:translation:java:type:transContext", silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    NType.occurs_syn[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transType";
    NType.occurs_syn[silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transClassType";
    NType.occurs_syn[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transCovariantType";
    NType.occurs_syn[silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transTypeRep";
    NType.occurs_syn[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transTypeName";
    NType.occurs_inh[silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:skolemTypeReps";
    NContext.occurs_syn[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:type:transContextMemberName";
    NInstDclInfo.occurs_syn[silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:translation:java:type:transContext";
    NType.decorators.add(DskolemTypeReps.singleton);
  }

  private static void initProductionAttributeDefinitions() {
    // Primitive types are boxed Java values; their runtime representation is a base type of the
    // same name.
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"Integer\")");
      }
    };
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"Boolean\")");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"TerminalId\")");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("TerminalId");
      }
    };
    // Strings are StringCatters.
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.StringCatter");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.StringCatter");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.StringCatter");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"String\")");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("String");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Float");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Float");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Float");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"Float\")");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Float");
      }
    };
    // A nonterminal is its N class in the package of its grammar: "a:b:Nt" is a.b.NNt; its runtime representation is a base type of its full name.
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childAsIs(0)).toString().substring(0, Math.max(0, ((StringCatter)context.childAsIs(0)).toString().lastIndexOf(':'))).replace(":", ".") + ".N" + ((StringCatter)context.childAsIs(0)).toString().substring(((StringCatter)context.childAsIs(0)).toString().lastIndexOf(':') + 1));
      }
    };
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"" + ((StringCatter)context.childAsIs(0)).toString() + "\")");
      }
    };
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childAsIs(0)).toString().replace(":", "_"));
      }
    };
    // A terminal is its T class in the package of its grammar.
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childAsIs(0)).toString().substring(0, Math.max(0, ((StringCatter)context.childAsIs(0)).toString().lastIndexOf(':'))).replace(":", ".") + ".T" + ((StringCatter)context.childAsIs(0)).toString().substring(((StringCatter)context.childAsIs(0)).toString().lastIndexOf(':') + 1));
      }
    };
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.BaseTypeRep(\"" + ((StringCatter)context.childAsIs(0)).toString() + "\")");
      }
    };
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childAsIs(0)).toString().replace(":", "_"));
      }
    };
    // A decorated tree is a DecoratedNode; its runtime representation wraps that of the undecorated
    // type.
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.DecoratedTypeRep(" + ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)).toString() + ")");
      }
    };
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Decorated_" + ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // A decorated tree is a DecoratedNode; its runtime representation wraps that of the undecorated
    // type.
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.DecoratedNode");
      }
    };
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.DecoratedTypeRep(" + ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)).toString() + ")");
      }
    };
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("PartiallyDecorated_" + ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // The function type constructor alone; applied to its argument and result types it becomes a
    // NodeFactory of the result (see appType).
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.NodeFactory<Object>");
      }
    };
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.NodeFactory<?>");
      }
    };
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("common.NodeFactory");
      }
    };
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.FunctionTypeRep(" + context.childAsIs(0) + ", new String[] {" + names(context.childAsIs(1)) + "})");
      }
    };
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Fn_" + context.childAsIs(0));
      }
    };
    // An applied function type is a NodeFactory of its result; any other applied type is the Java
    // type of its constructor.
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (((DecoratedNode)((common.Decorable)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null)).undecorate() instanceof silver.compiler.definition.type.PfunctionType) ? new StringCatter("common.NodeFactory<" + ((StringCatter)((common.Decorable)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type)).toString() + ">") : context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (((DecoratedNode)((common.Decorable)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null)).undecorate() instanceof silver.compiler.definition.type.PfunctionType) ? new StringCatter("common.NodeFactory<? extends " + ((StringCatter)((common.Decorable)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type)).toString() + ">") : context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.AppTypeRep(" + ((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)).toString() + ", " + ((StringCatter)context.childDecorated(1).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)).toString() + ")");
      }
    };
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)).toString() + "_" + ((StringCatter)context.childDecorated(1).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // A type variable is Object in Java; its name is its position among the bound variables (a0,
    // a1, ...).
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(varName(context, silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type));
      }
    };
    // A type variable is Object in Java; its name is its position among the bound variables (a0,
    // a1, ...).
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Object");
      }
    };
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(varName(context, silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type));
      }
    };
    // A flexible variable is a fresh variable each time.
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("new common.VarTypeRep()");
      }
    };
    // A rigid variable is the Java variable named for it in skolemTypeReps, else a fresh variable.
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(skolemRep(context, Init.silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type));
      }
    };
    // transTypeRepWith names the rigid variables of t by the given list; transFreshTypeRep names each
    // by the Java variable freshTypeVar_<id> that the code around it declares (as a production's reify does).
    PtransTypeRepWith.childInheritedAttributes[0][Init.silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    PtransFreshTypeRep.childInheritedAttributes[0][Init.silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        ConsCell reps = ConsCell.nil;
        for (final Object tv : ((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)).toList()) {
          reps = new ConsCell(new silver.core.Ppair(tv, new StringCatter("freshTypeVar_" + ((common.Decorable)Util.demand(tv)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar))), reps);
        }
        return reps;
      }
    };
    // Type names number the variables by their position in the given bound variables.
    PtransTypeNameWith.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    PtransTypeName.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PmakeTypeableName.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    PmakeConstraintDictName.childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    PmakeInhSubsetName.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    PmakeInhSubsetName.childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    initOtherTypesAndContexts();
  }

  /**
   * The error type, inherited-attribute sets, the nonterminal-or-decorated type, the contexts' member
   * names and the instance declarations' dictionaries.
   */
  private static void initOtherTypesAndContexts() {
    // An error type and an inherited-attribute set have no values: they are Object in Java.
    for (final Lazy[] eqs : new Lazy[][] {silver.compiler.definition.type.PerrorType.synthesizedAttributes, silver.compiler.definition.type.PinhSetType.synthesizedAttributes}) {
      for (final int attr : new int[] {Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type, Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type, Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type}) {
        eqs[attr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            return new StringCatter("Object");
          }
        };
      }
    }
    silver.compiler.definition.type.PerrorType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("new common.BaseTypeRep(\"<err>\")");
      }
    };
    silver.compiler.definition.type.PerrorType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("err");
      }
    };
    // An inherited-attribute set {a:b:inh1, c:inh2} is the base type of that text; its name is "InhSet" and its attributes' names.
    silver.compiler.definition.type.PinhSetType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("new common.BaseTypeRep(\"{" + names(context.childAsIs(0)).replace("\"", "") + "}\")");
      }
    };
    silver.compiler.definition.type.PinhSetType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final StringBuilder b = new StringBuilder("InhSet");
        for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
          b.append("_").append(((StringCatter)Util.demand(l.head())).toString().replace(":", "_"));
        }
        return new StringCatter(b.toString());
      }
    };
    // ntOrDecType(nt, inhs, hidden): a nonterminal or its decorated form, not yet known; in Java either
    // value is an Object, its representation is the hidden type's and its name the nonterminal's.
    for (final int attr : new int[] {Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type, Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type, Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type}) {
      silver.compiler.definition.type.PntOrDecType.synthesizedAttributes[attr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("Object");
        }
      };
    }
    silver.compiler.definition.type.PntOrDecType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(2).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PntOrDecType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
      }
    };

    // ---- the member (field or parameter) that holds a context's dictionary
    // instContext(cls, t): top.transContextMemberName = makeConstraintDictName(cls, t, top.boundVariables);
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
      }
    };
    // synOccursContext(attr, args, atty, inhs, ntty), inhOccursContext(attr, args, atty, ntty), annoOccursContext(attr, args, atty, ntty):
    // top.transContextMemberName = makeConstraintDictName(attr, ntty, top.boundVariables); (the attribute's slot on the nonterminal)
    for (final Object[] p : new Object[][] {{silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes, 4}, {silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes, 3}, {silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes, 3}}) {
      final int ntty = (Integer)p[1];
      ((Lazy[])p[0])[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(ntty), context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
        }
      };
    }
    // typeableContext(t): top.transContextMemberName = makeTypeableName(t, top.boundVariables);
    silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeTypeableName.invoke(context.originCtx, context.childAsIsLazy(0), context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
      }
    };
    // inhSubsetContext(i1, i2): top.transContextMemberName = makeInhSubsetName(i1, i2, top.boundVariables);
    silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeInhSubsetName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
      }
    };
    // typeErrorContext(msg): a context that failed to check has no dictionary.
    silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Util.error("Demanded translation of a type error context: " + context.childAsIs(0));
      }
    };

    // ---- transContext: the Java expression of the dictionary an instance declaration gives
    // instDcl(fn, bound, contexts, ty, definedMembers): a new object of the instance's class, I<class>_<type>, in its grammar's package.
    silver.compiler.definition.env.PinstDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String g = ((silver.compiler.definition.env.NInstDclInfo)context.undecorate()).getAnno_silver_compiler_definition_env_sourceGrammar().toString();
        final String cls = context.childAsIs(0).toString();
        return new StringCatter("new " + g.replace(":", ".") + ".I" + cls.replace(":", "_") + "_" + PtransTypeNameWith.invoke(context.originCtx, context.childAsIsLazy(3), context.childAsIsLazy(1)) + "()");
      }
    };
    // The dictionaries given by a signature's constraints are members of the production's or function's node:
    // sigConstraintDcl(fntc, ty, ns), typeableSigConstraintDcl(ty, ns), inhSubsetSigConstraintDcl(i1, i2, ns)
    silver.compiler.definition.env.PsigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode ns = ((common.Decorable)context.childAsIs(2)).decorate(context, (Lazy[])null);
        return new StringCatter(sigMember(ns) + PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
      }
    };
    silver.compiler.definition.env.PtypeableSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode ns = ((common.Decorable)context.childAsIs(1)).decorate(context, (Lazy[])null);
        return new StringCatter(sigMember(ns) + PmakeTypeableName.invoke(context.originCtx, context.childAsIsLazy(0), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
      }
    };
    silver.compiler.definition.env.PinhSubsetSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode ns = ((common.Decorable)context.childAsIs(2)).decorate(context, (Lazy[])null);
        return new StringCatter(sigMember(ns) + PmakeInhSubsetName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
      }
    };
    // The dictionaries given by an instance's own constraints are fields of the instance, read by name in its members:
    // instConstraintDcl(fntc, ty, tvs), typeableInstConstraintDcl(ty, tvs), inhSubsetInstConstraintDcl(i1, i2, tvs)
    silver.compiler.definition.env.PinstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
      }
    };
    silver.compiler.definition.env.PtypeableInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeTypeableName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
      }
    };
    silver.compiler.definition.env.PinhSubsetInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PmakeInhSubsetName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
      }
    };
    // currentInstDcl(fn, ty): inside the class's own default members, the instance they are members of:
    // <the class's interface>.this.currentInstance() (the code stands inside nested NodeFactory classes).
    silver.compiler.definition.env.PcurrentInstDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String fn = context.childAsIs(0).toString();
        final int colon = fn.lastIndexOf(':');
        return new StringCatter(fn.substring(0, Math.max(colon, 0)).replace(":", ".") + ".C" + fn.substring(colon + 1) + ".this.currentInstance()");
      }
    };
    // instSuperDcl(fntc, baseDcl): the superclass dictionary, read from the base's: <base>.getSuper_<class>()
    silver.compiler.definition.env.PinstSuperDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(context.childDecorated(1).synthesized(Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo) + "." + PmakeInstanceSuperAccessorName.invoke(context.originCtx, context.childAsIsLazy(0)) + "()");
      }
    };
    // typeableSuperDcl(baseDcl): a Typeable superclass's type representation, read from the base's dictionary.
    silver.compiler.definition.env.PtypeableSuperDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo) + "." + PmakeInstanceSuperAccessorName.invoke(context.originCtx, new StringCatter("silver:core:Typeable")) + "()");
      }
    };
  }

  /**
   * The node of the production or function whose signature this is, as its own class:
   * ((a.b.Pf)context.undecorate()).
   */
  public static String sigMember(final DecoratedNode ns) {
    final String fn = ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString();
    final int colon = fn.lastIndexOf(':');
    return "((" + fn.substring(0, Math.max(colon, 0)).replace(":", ".") + ".P" + fn.substring(colon + 1) + ")context.undecorate()).";

  }

  public static int count_local__ON__silver_compiler_translation_java_type_transTypeName = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_transTypeNameWith = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_transTypeRepWith = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_transFreshTypeRep = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_makeTypeableName = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_makeInstanceSuperAccessorName = 0;
  public static int count_local__ON__silver_compiler_translation_java_type_makeInhSubsetName = 0;

  public static final int silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_translation_java_type_skolemTypeReps__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_inh__ON__Type++;
  public static final int silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo = silver.compiler.definition.env.Init.count_syn__ON__InstDclInfo++;

  /**
   * The Java text of the names of a function type's named parameters, quoted and separated by
   * commas.
   */
  static String names(final Object namedParams) {
    final StringBuilder b = new StringBuilder();
    for (ConsCell l = (ConsCell)Util.demand(namedParams); !l.nil(); l = l.tail()) {
      b.append(b.length() == 0 ? "" : ", ").append("\"").append(((StringCatter)Util.demand(l.head())).toString()).append("\"");
    }
    return b.toString();
  }

  /**
   * The name of the type variable of a var or skolem type (child 0): "a" and its position among
   * the bound variables, or "a" alone when it is not bound.
   */
  static String varName(final DecoratedNode context, final int boundVariables) {
    final Object tv = context.childAsIs(0);
    int i = 0;
    for (ConsCell l = (ConsCell)context.inherited(boundVariables); !l.nil(); l = l.tail(), i++) {
      if (((Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(context.originCtx, new Object[] { tv, l.head() }, null)).booleanValue()) {
        return "a" + i;
      }
    }
    return "a";
  }

  /**
   * The Java variable that stands for the rigid variable of a skolem type (child 0) in
   * skolemTypeReps, or a fresh variable when it has none.
   */
  static String skolemRep(final DecoratedNode context, final int skolemTypeReps) {
    final Object tv = context.childAsIs(0);
    for (ConsCell l = (ConsCell)context.inherited(skolemTypeReps); !l.nil(); l = l.tail()) {
      final Object p = l.head();
      if (((Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(context.originCtx, new Object[] { tv, silver.core.Pfst.invoke(context.originCtx, p) }, null)).booleanValue()) {
        return ((StringCatter)Util.demand(silver.core.Psnd.invoke(context.originCtx, p))).toString();
      }
    }
    return "new common.VarTypeRep()";
  }

  /**
   * Equations evaluated outside any tree use the top node as their context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
