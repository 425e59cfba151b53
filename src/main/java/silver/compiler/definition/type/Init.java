/*
 * Fills the runtime tables for the type grammar's nonterminals (Type, Context, Kind, TyVar,
 * PolyType and Substitution) in three phases: initAllStatics, init and postInit. Each phase first
 * runs the same phase of silver.core, silver.langutil and silver.langutil.pp, and a static flag
 * makes any repeat call return at once. init records attribute names and inherited-attribute
 * decorators, then installs default equations, production equations and the equations that
 * functions give their children. postInit registers each attribute occurrence and applies to every
 * production the decorator lists that init filled, so init has to run first. The int constants at
 * the end are the slot numbers all these tables are indexed by.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Functor_List;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * Becomes true on the first initAllStatics call, before any dependency is touched, so a later or
   * nested call does nothing.
   */
  private static boolean preInit = false;
  /**
   * Guards init the same way: it is set before any work, so init's steps run at most once per
   * class load.
   */
  private static boolean init = false;
  /**
   * Guards postInit. Registrations and decorator applications would otherwise be repeated on a
   * second call.
   */
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
  if (preInit) { return; }
  // The flag is set before the dependency grammars run. If any of them calls back into this
  // method, the call stops at the check above.
  preInit = true;
  // The grammars this one builds on are initialised first, in the order core, langutil, pp.
  silver.core.Init.initAllStatics();
  silver.langutil.Init.initAllStatics();
  silver.langutil.pp.Init.initAllStatics();
initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    // The flag is set before any step, so a call back into init while the steps below are running
    // returns at once.
    init = true;
  // This runs before anything else in init. It records the inherited attribute names and adds the
  // Dsubstitution and DboundVariables decorators to the Type and Context decorator lists, and
  // postInit later reads those lists.
  setupInheritedAttributes();
  // The dependency grammars' init runs after this grammar's inherited occurrences are recorded and
  // before this grammar's equations are installed.
  silver.core.Init.init();
  silver.langutil.Init.init();
  silver.langutil.pp.Init.init();
init();
// The last step of init. It writes every default, production and function-child equation into the
// tables.
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    // The flag is set before the dependencies' postInit, for the same reason as in the other two
    // phases.
    postInit = true;
  // Dependency grammars register their occurrences before this grammar registers its own.
  silver.core.Init.postInit();
  silver.langutil.Init.postInit();
  silver.langutil.pp.Init.postInit();
postInit();
// Each registerOccurs call ties a full attribute name on the Type nonterminal to its slot
// constant, and the slot indexes occurs_inh or occurs_syn. The calls from here through the typepp
// one cover both of Type's inherited attributes and all of its synthesized ones.
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substitution", silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:boundVariables", silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:tracked", silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:baseType", silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:argTypes", silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:arity", silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inputTypes", silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:outputType", silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:namedTypes", silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isError", silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isDecorated", silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isPartiallyDecorated", silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isNonterminal", silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:decoratedType", silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inhSetMembers", silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unifyInstanceDecorated", silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unifyInstanceDecorable", silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substituted", silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:flatRenamed", silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typepp", silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
// Each call runs over NType.decorators, which setupInheritedAttributes filled with the
// substitution and boundVariables decorators, for one Type production. The calls from here through
// ntOrDecType cover 16 productions, the same 16 that are registered in
// initProductionAttributeDefinitions.
Decorator.applyDecorators(NType.decorators, PappType.prodleton);
Decorator.applyDecorators(NType.decorators, PdecoratedType.prodleton);
Decorator.applyDecorators(NType.decorators, PpartiallyDecoratedType.prodleton);
Decorator.applyDecorators(NType.decorators, PnonterminalType.prodleton);
Decorator.applyDecorators(NType.decorators, PterminalIdType.prodleton);
Decorator.applyDecorators(NType.decorators, PinhSetType.prodleton);
Decorator.applyDecorators(NType.decorators, PintType.prodleton);
Decorator.applyDecorators(NType.decorators, PboolType.prodleton);
Decorator.applyDecorators(NType.decorators, PstringType.prodleton);
Decorator.applyDecorators(NType.decorators, PfloatType.prodleton);
Decorator.applyDecorators(NType.decorators, PerrorType.prodleton);
Decorator.applyDecorators(NType.decorators, PvarType.prodleton);
Decorator.applyDecorators(NType.decorators, PskolemType.prodleton);
Decorator.applyDecorators(NType.decorators, PfunctionType.prodleton);
Decorator.applyDecorators(NType.decorators, PterminalType.prodleton);
Decorator.applyDecorators(NType.decorators, PntOrDecType.prodleton);
// The same registration for Context, which carries the two inherited attributes it shares with
// Type and three synthesized ones.
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:substitution", silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:boundVariables", silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:substituted", silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:flatRenamed", silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context);
// Context's decorator list also holds the Dsubstitution and DboundVariables singletons. Here it is
// applied to each of the seven Context productions.
Decorator.applyDecorators(NContext.decorators, PinhOccursContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PsynOccursContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PannoOccursContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PinhSubsetContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PtypeErrorContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PinstContext.prodleton);
Decorator.applyDecorators(NContext.decorators, PtypeableContext.prodleton);
// Kind's occurrences: isEqualTo and compareTo are inherited, and baseKind, argKinds and isEqual
// are synthesized.
RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:isEqualTo", silver_core_isEqualTo__ON__silver_compiler_definition_type_Kind);
RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:baseKind", silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind);
RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:argKinds", silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_Kind);
// setupInheritedAttributes adds no decorator to NKind.decorators. These calls apply whatever that
// list holds to the three Kind productions.
Decorator.applyDecorators(NKind.decorators, PstarKind.prodleton);
Decorator.applyDecorators(NKind.decorators, ParrowKind.prodleton);
Decorator.applyDecorators(NKind.decorators, PinhSetKind.prodleton);
// TyVar has compareTo as its only inherited attribute and kindrep, extractTyVarRep and isEqual as
// synthesized ones.
RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_TyVar);
RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:extractTyVarRep", silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar);
RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_TyVar);
Decorator.applyDecorators(NTyVar.decorators, PtyVar.prodleton);
Decorator.applyDecorators(NTyVar.decorators, PtyVarNamed.prodleton);
// PolyType's six occurrences are all synthesized, so it needs no inherited slot.
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:boundVars", silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:monoType", silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:arity", silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);
RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:asNtOrDecType", silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType);
Decorator.applyDecorators(NPolyType.decorators, PmonoType.prodleton);
Decorator.applyDecorators(NPolyType.decorators, PconstraintType.prodleton);
Decorator.applyDecorators(NPolyType.decorators, PpolyType.prodleton);
// Substitution has two synthesized occurrences and one production, subst.
RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:substList", silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution);
RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:failure", silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
Decorator.applyDecorators(NSubstitution.decorators, Psubst.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // For an inherited attribute, the full name goes into occurs_inh at its slot, and the matching
    // decorator singleton is added to the nonterminal's decorator list. postInit then applies that
    // list to every production.
    NType.occurs_inh[silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substitution";
    NType.decorators.add(Dsubstitution.singleton);
    NType.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:boundVariables";
    NType.decorators.add(DboundVariables.singleton);
    // Synthesized occurrences only record their name in occurs_syn at their slot. No decorator is
    // involved.
    NType.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:kindrep";
    NType.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeVariables";
    NType.occurs_syn[silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:tracked";
    NType.occurs_syn[silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:baseType";
    NType.occurs_syn[silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:argTypes";
    NType.occurs_syn[silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:arity";
    NType.occurs_syn[silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inputTypes";
    NType.occurs_syn[silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:outputType";
    NType.occurs_syn[silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:namedTypes";
    NType.occurs_syn[silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isError";
    NType.occurs_syn[silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isDecorated";
    NType.occurs_syn[silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isPartiallyDecorated";
    NType.occurs_syn[silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isNonterminal";
    NType.occurs_syn[silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:decoratedType";
    NType.occurs_syn[silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inhSetMembers";
    NType.occurs_syn[silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unifyInstanceDecorated";
    NType.occurs_syn[silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unifyInstanceDecorable";
    NType.occurs_syn[silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substituted";
    NType.occurs_syn[silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:flatRenamed";
    NType.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";
    // Context uses its own slot numbers. Here substitution and boundVariables are 0 and 1 on
    // Context's counters, separate from Type's.
    NContext.occurs_inh[silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:substitution";
    NContext.decorators.add(Dsubstitution.singleton);
    NContext.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:boundVariables";
    NContext.decorators.add(DboundVariables.singleton);
    NContext.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:freeVariables";
    NContext.occurs_syn[silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:substituted";
    NContext.occurs_syn[silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:flatRenamed";
    // Kind's inherited attributes come from silver.core, and only their names are recorded.
    // Nothing is added to NKind.decorators.
    NKind.occurs_inh[silver_core_isEqualTo__ON__silver_compiler_definition_type_Kind] = "silver:core:isEqualTo";
    NKind.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_Kind] = "silver:core:compareTo";
    NKind.occurs_syn[silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:baseKind";
    NKind.occurs_syn[silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:argKinds";
    NKind.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = "silver:core:isEqual";
    // TyVar: one inherited name and three synthesized names, in the same slot order as the
    // constants.
    NTyVar.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_TyVar] = "silver:core:compareTo";
    NTyVar.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:kindrep";
    NTyVar.occurs_syn[silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:extractTyVarRep";
    NTyVar.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = "silver:core:isEqual";
    // PolyType only fills occurs_syn, at slots 0 to 5.
    NPolyType.occurs_syn[silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:boundVars";
    NPolyType.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:contexts";
    NPolyType.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:typerep";
    NPolyType.occurs_syn[silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:monoType";
    NPolyType.occurs_syn[silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:arity";
    NPolyType.occurs_syn[silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:asNtOrDecType";
    // Substitution's two synthesized names, at slots 0 and 1.
    NSubstitution.occurs_syn[silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:substList";
    NSubstitution.occurs_syn[silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:failure";
  }

  /**
   * The work runs nonterminal by nonterminal. It registers the nonterminal, sets its default
   * synthesized equations, and then lets each production fill its own equations before that
   * production is registered. After all of that, the aspect equations and the function-child
   * equations are written into the same tables.
   */
  private static void initProductionAttributeDefinitions() {
    // The nonterminal is registered before any of its productions.
    RTTIManager.registerNonterminal(NType.nonterminalton);
    // default: the kind of most types is *
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // A default is evaluated for a node only when that node's production sets no equation for
      // the slot. Each evaluation builds a new PstarKind.
      public final Object eval(final DecoratedNode context) {
        return new PstarKind();
      }
    };
    // default: a type without type variables
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The shared empty list. A caller that walks it sees nil at once and gets no type
        // variables.
        return ConsCell.nil;
      }
    };
    // default: only nonterminal types may be tracked
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The result is boxed as a Boolean. Callers that cast and unbox it, as the asNtOrDecType
        // default does for isNonterminal, rely on that.
        return false;
      }
    };
    // default: a type not applied to anything is its own base
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // undecorate yields the type term under this decorated node, so a type such as intType
        // reports itself as its base. PappType replaces this by asking its head instead.
        return context.undecorate();
      }
    };
    // default: no type arguments
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // PappType overrides this. For any other production the list stays empty unless that
        // production sets the slot itself.
        return ConsCell.nil;
      }
    };
    // default: no positional parameters
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The result is a boxed Integer 0. PappType forwards the arity of its head, so an
        // application has the arity of whatever sits at the bottom of its spine.
        return 0;
      }
    };
    // default: no input types
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // PappType fills this from PappType_functionParts. Any other production has no positional
        // inputs by default.
        return ConsCell.nil;
      }
    };
    // default: a type that is not a function type is its own output
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The type term itself. For an application, PappType_functionParts picks the output out of
        // the arguments instead.
        return context.undecorate();
      }
    };
    // default: no named parameters
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An empty list of name and type pairs. Only applications of a function type produce
        // entries.
        return ConsCell.nil;
      }
    };
    // default: not an error
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Only productions that set isError themselves report true.
        return false;
      }
    };
    // default: not decorated
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // PdecoratedType is the production in this class that sets this to true.
        return false;
      }
    };
    // default: not partially decorated
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // PpartiallyDecoratedType is the production in this class that sets this to true.
        return false;
      }
    };
    // default: not a nonterminal
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // True only where a production or aspect sets it, here PnonterminalType and, by way of its
        // head, PappType.
        return false;
      }
    };
    // default: the type inside Decorated; a type that is not decorated is itself
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // For a type that is not decorated, the type term itself. The decorated and partially
        // decorated productions return their first child instead.
        return context.undecorate();
      }
    };
    // default: no inherited attributes
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An empty member list. PinhSetType returns its stored child list instead.
        return ConsCell.nil;
      }
    };
    // default: only decorated types (and errors) are decorated
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The failure result is an errorSubstitution built from this type term. The OriginContext
        // gives the term as the origin and null for the other field. PdecoratedType returns
        // emptySubst instead, so only that production succeeds here.
        return PerrorSubstitution.invoke(new OriginContext(context.undecorate(), null), context.undecorate());
      }
    };
    // default: only nonterminal types (and errors) can be decorated
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The same failure default. PnonterminalType answers with emptySubst, and PappType
        // forwards its head's answer, so Foo<a> is decorable exactly when Foo is.
        return PerrorSubstitution.invoke(new OriginContext(context.undecorate(), null), context.undecorate());
      }
    };
    // default: a type without type variables is unchanged by a substitution
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // With no children to rebuild, the term comes back as it is. The productions that have
        // type children rebuild themselves from their children's substituted values.
        return context.undecorate();
      }
    };
    // default: a type without type variables is unchanged by a renaming
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The same identity default for renaming. It pairs with the substituted default above.
        return context.undecorate();
      }
    };
    // default: a type printed by the name of its production unless it says otherwise
    NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The text is whatever getName returns for the production of this term, wrapped in a
        // StringCatter. Productions with their own typepp equation replace it.
        return new StringCatter(context.undecorate().getName());
      }
    };
    // Each production's initProductionAttributeDefinitions runs before that production is
    // registered. Aspect equations below are written into the same synthesizedAttributes arrays
    // afterwards, so for any slot that both set, the later assignment below is the one that stays.
    PappType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PappType.prodleton);
    PdecoratedType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdecoratedType.prodleton);
    PpartiallyDecoratedType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpartiallyDecoratedType.prodleton);
    PnonterminalType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalType.prodleton);
    PterminalIdType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalIdType.prodleton);
    PinhSetType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSetType.prodleton);
    PintType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintType.prodleton);
    PboolType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PboolType.prodleton);
    PstringType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringType.prodleton);
    PfloatType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfloatType.prodleton);
    PerrorType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorType.prodleton);
    PvarType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarType.prodleton);
    PskolemType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PskolemType.prodleton);
    PfunctionType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionType.prodleton);
    PterminalType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalType.prodleton);
    PntOrDecType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PntOrDecType.prodleton);
    // Context gets two defaults, and both hand the context back unchanged.
    RTTIManager.registerNonterminal(NContext.nonterminalton);
    // default: unchanged by a substitution
    NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Context productions without type children come back as they are under a substitution.
        return context.undecorate();
      }
    };
    // default: unchanged by a renaming
    NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.undecorate();
      }
    };
    // The seven Context productions, each set up and registered in turn. Only the occurs and
    // subset contexts get aspect equations below.
    PinhOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhOccursContext.prodleton);
    PsynOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynOccursContext.prodleton);
    PannoOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoOccursContext.prodleton);
    PinhSubsetContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSubsetContext.prodleton);
    PtypeErrorContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeErrorContext.prodleton);
    PinstContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstContext.prodleton);
    PtypeableContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeableContext.prodleton);
    // Kind's defaults cover baseKind and argKinds. isEqual is given by the arrow and inhSet
    // aspects below.
    RTTIManager.registerNonterminal(NKind.nonterminalton);
    // default: a kind is its own base unless it is an arrow
    NKind.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The kind term itself.
        return context.undecorate();
      }
    };
    // default: no argument kinds
    NKind.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An empty list of argument kinds.
        return ConsCell.nil;
      }
    };
    // The three Kind productions, each set up and then registered.
    PstarKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstarKind.prodleton);
    ParrowKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(ParrowKind.prodleton);
    PinhSetKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSetKind.prodleton);
    // TyVar has no defaults in this class, so each equation comes from PtyVar or PtyVarNamed.
    RTTIManager.registerNonterminal(NTyVar.nonterminalton);
    PtyVar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtyVar.prodleton);
    PtyVarNamed.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtyVarNamed.prodleton);
    // PolyType's two defaults both read its typerep and decorate it on the spot.
    RTTIManager.registerNonterminal(NPolyType.nonterminalton);
    // default: the arity of the type
    NPolyType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The typerep is decorated with this node as parent and a null inherited array. That is
        // enough only while Type's arity equations read no inherited attribute, which holds for
        // the default 0 and for PappType's forward to its head.
        return ((NType)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
      }
    };
    // default: a nonterminal type may be taken undecorated or decorated
    NPolyType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The monotype, taken from this PolyType's own typerep slot.
        final NType t = (NType)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
        // isNonterminal comes back boxed and is unboxed here. It is true for a nonterminal type
        // and for an application whose head is one.
        if (((Boolean)t.decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()) {
          // Each evaluation builds new fresh variables: a fresh inherited set and a fresh type.
          // They sit next to t in an ntOrDecType, so t can later be resolved as undecorated or
          // decorated.
          return new PntOrDecType(t, PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)), PfreshType.invoke(new OriginContext(context.undecorate(), null)));
        }
        // Every other type, for example int or a function type, is returned unchanged.
        return t;
      }
    };
    // PolyType's three productions, then Substitution's one, are set up and registered.
    PmonoType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmonoType.prodleton);
    PconstraintType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconstraintType.prodleton);
    PpolyType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpolyType.prodleton);
    RTTIManager.registerNonterminal(NSubstitution.nonterminalton);
    Psubst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Psubst.prodleton);
    // equations of this grammar's aspects on the productions above
    // PappType: the constructor at the head of the application
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // For Pair<a b>, stored as app(app(Pair, a), b), this recurses into the inner application
      // and then into Pair. Pair's default returns itself, so both applications report Pair.
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
      }
    };
    // PappType: the arguments of the head, in order
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The work is done by PappType_argTypes, which joins the head's argument list with this
        // node's second child.
        return PappType_argTypes(context);
      }
    };
    // PappType: the arity of the head
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The arity comes from the head, so every level of an application spine reports the same
        // arity as its base type.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
      }
    };
    // PappType: the positional arguments of a function type
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Entry 0 of PappType_functionParts. The parts are rebuilt each time one of inputTypes,
        // namedTypes or outputType is evaluated.
        return PappType_functionParts(context)[0];
      }
    };
    // PappType: the named arguments of a function type, with their names
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Entry 1: a list of name and type pairs, empty unless the base is a function type.
        return PappType_functionParts(context)[1];
      }
    };
    // PappType: the result of a function type
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Entry 2: the last argument, an errorType, or the application itself when the base is not
        // a function type.
        return PappType_functionParts(context)[2];
      }
    };
    // PappType: an applied nonterminal type is a nonterminal type
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Forwarded from the head, so Foo<a b> is a nonterminal type exactly when Foo is.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
      }
    };
    // PappType: an applied nonterminal type can be decorated
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
      }
    };
    // PappType: substitute in both parts
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both children are replaced by their own substituted value, which rebuilds the
        // application with the substitution applied all through it.
        return new PappType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PappType: rename in both parts
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The same as substitution, but using each child's flatRenamed value.
        return new PappType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PappType: Foo<a b>, a list [a] or, for a function type, (o ::= i1 i2)
    PappType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The printing is done by PappType_typepp.
        return PappType_typepp(context);
      }
    };
    // PdecoratedType: a decorated type
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Constant true, which sets this production apart from every other Type, since the default
        // is false.
        return true;
      }
    };
    // PdecoratedType: the nonterminal type inside
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The first child as a plain term. That child is the nonterminal type, and the second
        // child is the inherited set.
        return context.childDecorated(0).undecorate();
      }
    };
    // PdecoratedType: a decorated type is decorated
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // emptySubst signals success without binding any variable, which is the opposite of the
        // errorSubstitution default.
        return PemptySubst.invoke(new OriginContext(context.undecorate(), null));
      }
    };
    // PdecoratedType: substitute in both parts
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both the nonterminal type and the inherited set are substituted, so variables inside
        // either one are replaced.
        return new PdecoratedType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PdecoratedType: rename in both parts
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new PdecoratedType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PdecoratedType: Decorated T with I
    PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both children print with their own typepp. A nonterminal child Foo with an inhSetType
        // child holding x and y gives Decorated Foo with {x, y}.
        return new StringCatter("Decorated " + context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString() + " with " + context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
      }
    };
    // PpartiallyDecoratedType: a partially decorated type
    PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Constant true for this production only.
        return true;
      }
    };
    // PpartiallyDecoratedType: the nonterminal type inside
    PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // As for Decorated, this is the first child as a plain term.
        return context.childDecorated(0).undecorate();
      }
    };
    // PpartiallyDecoratedType: substitute in both parts
    PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Rebuilt from the substituted nonterminal type and the substituted inherited set.
        return new PpartiallyDecoratedType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PpartiallyDecoratedType: rename in both parts
    PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Rebuilt from the renamed children.
        return new PpartiallyDecoratedType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PpartiallyDecoratedType: PartiallyDecorated T with I
    PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Uses the same layout as Decorated but with a different leading word.
        return new StringCatter("PartiallyDecorated " + context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString() + " with " + context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
      }
    };
    // PnonterminalType: a nonterminal type
    PnonterminalType.synthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Together with PappType's forward, this makes nonterminal types and their applications
        // report true.
        return true;
      }
    };
    // PnonterminalType: a nonterminal type can be decorated
    PnonterminalType.synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Success with no bindings, which PappType passes on for applications of this type.
        return PemptySubst.invoke(new OriginContext(context.undecorate(), null));
      }
    };
    // PnonterminalType: the nonterminal's full name
    PnonterminalType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Child 0 is returned as stored, with no new StringCatter around it.
        return context.childAsIs(0);
      }
    };
    // PterminalIdType: the terminal identifier type
    PterminalIdType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // A fixed text that does not depend on the node.
        return new StringCatter("TerminalId");
      }
    };
    // PinhSetType: the inherited attributes of the set
    PinhSetType.synthesizedAttributes[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Child 0, the member list, is handed back as stored.
        return context.childAsIs(0);
      }
    };
    // PinhSetType: {a, b}
    PinhSetType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The buffer starts as {, so its length is 1 until the first member is added.
        final StringBuilder sb = new StringBuilder("{");
        for (ConsCell l = (ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
          // The length test adds ", " before every member except the first. For the members x and
          // y the buffer goes {, then {x, then {x, y.
          sb.append(sb.length() > 1 ? ", " : "").append(Util.demand(l.head()).toString());
        }
        // The closing brace is added after the loop, so an empty member list prints {}.
        return new StringCatter(sb.append("}").toString());
      }
    };
    // PinhOccursContext: substitute in the types
    PinhOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Child 0 is kept lazy and unchanged. For child 1, invokePartial fixes argument 1 of
        // performSubstitution to this context's inherited substitution, so map applies it to each
        // list element in argument 0. Children 2 and 3 are Types and give their own substituted
        // value.
        return new PinhOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PinhOccursContext: rename in the types
    PinhOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Built like substitution, but the list is mapped with performRenaming and the type
        // children give flatRenamed. The renaming is still read from the substitution inherited
        // attribute.
        return new PinhOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PsynOccursContext: substitute in the types
    PsynOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The synthesized-occurs context has three Type children, 2, 3 and 4, and all of them are
        // substituted. Children 0 and 1 are handled as in the inherited case.
        return new PsynOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(4).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PsynOccursContext: rename in the types
    PsynOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Renaming for the same five children, built the same way as substitution.
        return new PsynOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(4).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PannoOccursContext: substitute in the types
    PannoOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Annotation contexts have the same child layout as inherited-occurs contexts, with types
        // at 2 and 3.
        return new PannoOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PannoOccursContext: rename in the types
    PannoOccursContext.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Renaming counterpart, with the renaming again read from the substitution attribute.
        return new PannoOccursContext(context.childAsIsLazy(0), new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // PinhSubsetContext: substitute in both sets
    PinhSubsetContext.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both children are Types, and each is replaced by its substituted value.
        return new PinhSubsetContext(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    // PinhSubsetContext: rename in both sets
    PinhSubsetContext.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both children are replaced by their flatRenamed value.
        return new PinhSubsetContext(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // ParrowKind: equal to an arrow kind with equal parts
    ParrowKind.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The kind this one is compared against, as PstarKind.otherKind gets it from the context.
        final NKind other = PstarKind.otherKind(context);
        // Any other production fails at once, before the children are compared.
        if (!(other instanceof ParrowKind)) {
          return false;
        }
        // Kind's own Eq instance compares the parts recursively. Because && short-circuits, k2 is
        // compared only when k1 matches. For star to star against star to (star to star), k1
        // matches and k2 does not, so the result is false.
        final silver.core.CEq eq = new Isilver_core_Eq_silver_compiler_definition_type_Kind();
        return ((Boolean)eq.getMember_eq().invoke(context.originCtx, new Object[] {context.childDecorated(0).undecorate(), ((ParrowKind)other).getChild_k1()}, null)).booleanValue()
          && ((Boolean)eq.getMember_eq().invoke(context.originCtx, new Object[] {context.childDecorated(1).undecorate(), ((ParrowKind)other).getChild_k2()}, null)).booleanValue();
      }
    };
    // PinhSetKind: equal only to the inherited-set kind
    PinhSetKind.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // This kind has no children, so a production check is the whole test.
        return PstarKind.otherKind(context) instanceof PinhSetKind;
      }
    };
    // inherited attributes the functions give their children
    // the substitution applied to te
    PperformSubstitution.childInheritedAttributes[PperformSubstitution.i_te][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The te child gets its substitution from the function's s child as is. That makes te's
        // substituted value the result of applying s.
        return context.childAsIs(PperformSubstitution.i_s);
      }
    };
    // the renaming applied to te
    PperformRenaming.childInheritedAttributes[PperformRenaming.i_te][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Renaming feeds the same substitution slot of te, but from performRenaming's s child.
        return context.childAsIs(PperformRenaming.i_s);
      }
    };
    // the substitution applied to c
    PperformContextSubstitution.childInheritedAttributes[PperformContextSubstitution.i_c][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // For the Context version, c's substitution slot takes the s child.
        return context.childAsIs(PperformContextSubstitution.i_s);
      }
    };
    // the renaming applied to c
    PperformContextRenaming.childInheritedAttributes[PperformContextRenaming.i_c][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Context renaming also routes s into c's substitution slot.
        return context.childAsIs(PperformContextRenaming.i_s);
      }
    };
    // te's own variables are named in order of appearance
    PprettyType.childInheritedAttributes[PprettyType.i_te][Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // te's bound variables are its own free variables, read from the same child. This only
        // works while freeVariables on te does not depend on boundVariables, since otherwise the
        // evaluation would loop.
        return context.childDecorated(PprettyType.i_te).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };
  }

  /**
   * The arguments of an application spine, head first.
   */
  private static ConsCell PappType_argTypes(final DecoratedNode context) {
    // This is the head's argument list. It is empty when the head is not an application, because
    // of the argTypes default.
    final ConsCell front = (ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type);
    // The list is copied into an array, because ConsCell can only add to the front and the result
    // must keep the head's order with the new argument at the end.
    final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
    for (ConsCell l = front; !l.nil(); l = l.tail()) {
      all.add(l.head());
    }
    // This node's own argument ends up last. The list elements are undecorated terms.
    ConsCell result = new ConsCell(context.childDecorated(1).undecorate(), ConsCell.nil);
    // The front arguments are rebuilt back to front onto that last cell. For app(app(Pair, a), b),
    // the head gives a, so the result is a followed by b.
    for (int i = all.size() - 1; i >= 0; i--) {
      result = new ConsCell(all.get(i), result);
    }
    return result;
  }

  /**
   * For a function type applied to its types: the positional input types, the named parameters
   * paired with their types, and the output type. An application whose head is not a function type
   * has no inputs and is its own output.
   */
  private static Object[] PappType_functionParts(final DecoratedNode context) {
    // The base of the whole spine. Only a function type base has inputs, named parameters and an
    // output.
    final NType base = (NType)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
    if (!(base instanceof PfunctionType)) {
      // Any other base gives an empty input list, an empty named list and the application itself
      // as output.
      return new Object[] {ConsCell.nil, ConsCell.nil, context.undecorate()};
    }
    // The number of positional parameters the function type declares.
    final int params = ((PfunctionType)base).getChild_params().intValue();
    final java.util.ArrayList<Object> args = new java.util.ArrayList<Object>();
    // All arguments of this node's spine, read through its own argTypes, kept in the order they
    // were applied.
    for (ConsCell l = (ConsCell)context.synthesized(Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type); !l.nil(); l = l.tail()) {
      args.add(l.head());
    }
    final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
    // The named parameter names, in declared order. Each one lines up with the argument that
    // follows the positional ones.
    for (ConsCell l = ((PfunctionType)base).getChild_namedParams(); !l.nil(); l = l.tail()) {
      names.add(l.head());
    }
    ConsCell inputs = ConsCell.nil;
    // Taking the minimum covers spines with fewer arguments than params, whose inputs are just the
    // arguments given.
    for (int i = Math.min(params, args.size()) - 1; i >= 0; i--) {
      inputs = new ConsCell(args.get(i), inputs);
    }
    ConsCell named = ConsCell.nil;
    // Named arguments start at index params. If the args run out first, args.size() minus params
    // can be zero or less, and then no pairs are built.
    for (int i = Math.min(names.size(), args.size() - params) - 1; i >= 0; i--) {
      // Each entry is a silver.core pair of a parameter name and its argument, built from the
      // front.
      named = new ConsCell(new silver.core.Ppair(names.get(i), args.get(params + i)), named);
    }
    // The output is the last argument only when there are more than params plus names arguments.
    // For 2 params, one name and the arguments i1, i2, t, o, that gives inputs i1 and i2, the pair
    // n with t, and output o. With only i1, the output is an errorType.
    final Object output = args.size() > params + names.size() ? args.get(args.size() - 1) : new PerrorType();
    return new Object[] {inputs, named, output};
  }

  /**
   * Foo<a b>, or (o ::= i1 i2; n::t) for a function type.
   */
  private static StringCatter PappType_typepp(final DecoratedNode context) {
    final NType base = (NType)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
    // This node's boundVariables, passed to every ppWith call so that all parts of the type use
    // the same names for variables.
    final Object bv = context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
    final java.util.ArrayList<String> args = new java.util.ArrayList<String>();
    // Each argument is demanded and printed once, and the strings keep argTypes' order.
    for (ConsCell l = (ConsCell)context.synthesized(Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type); !l.nil(); l = l.tail()) {
      args.add(PprettyType.ppWith(context.originCtx, (NType)Util.demand(l.head()), bv));
    }
    final StringBuilder sb = new StringBuilder();
    if (base instanceof PfunctionType) {
      // The function parts are worked out again here, so the output and named pairs match what the
      // attributes report.
      final Object[] parts = PappType_functionParts(context);
      final int params = ((PfunctionType)base).getChild_params().intValue();
      // The output is printed before the ::= sign. An errorType output prints as whatever ppWith
      // gives for errorType.
      sb.append("(").append(PprettyType.ppWith(context.originCtx, (NType)Util.demand(parts[2]), bv)).append(" ::=");
      // Only positional arguments are printed here, and never more than exist. For 2 params and
      // the arguments i1 and i2 this gives (o ::= i1 i2.
      for (int i = 0; i < params && i < args.size(); i++) {
        sb.append(" ").append(args.get(i));
      }
      // Each named pair adds ; name::type. Child 0 of the pair is the name and child 1 is the
      // type.
      for (ConsCell l = (ConsCell)parts[1]; !l.nil(); l = l.tail()) {
        final common.Node pair = (common.Node)Util.demand(l.head());
        sb.append("; ").append(pair.getChild(0).toString()).append("::").append(PprettyType.ppWith(context.originCtx, (NType)pair.getChild(1), bv));
      }
      // The closing parenthesis ends a function type. The code after this is only for other heads.
      return new StringCatter(sb.append(")").toString());
    }
    // Any other base is printed with the same bound variables as its arguments.
    final String basepp = PprettyType.ppWith(context.originCtx, base, bv);
    // the list type constructor (printed "[]") applied to its element: [a]
    if (basepp.equals("[]") && args.size() == 1) {
      return new StringCatter("[" + args.get(0) + "]");
    }
    // Otherwise the arguments are separated by spaces inside angle brackets, so Pair with a and b
    // prints Pair<a b>. An application always has at least one argument, so the brackets are never
    // empty.
    sb.append(basepp).append("<");
    for (int i = 0; i < args.size(); i++) {
      sb.append(i > 0 ? " " : "").append(args.get(i));
    }
    return new StringCatter(sb.append(">").toString());
  }

  /**
   * Slot counters for each nonterminal. Java runs static initializers in text order, so these must
   * stay above the slot constants. A constant placed before its counter would read 0, and the
   * counter would then be reset to 0. After class load, Type counts 2 inherited and 20 synthesized
   * slots.
   */
  public static int count_inh__ON__Type = 0;
  public static int count_syn__ON__Type = 0;
  public static int count_inh__ON__Context = 0;
  public static int count_syn__ON__Context = 0;
  public static int count_inh__ON__Kind = 0;
  public static int count_syn__ON__Kind = 0;
  public static int count_inh__ON__TyVar = 0;
  public static int count_syn__ON__TyVar = 0;
  public static int count_inh__ON__PolyType = 0;
  public static int count_syn__ON__PolyType = 0;
  public static int count_inh__ON__Substitution = 0;
  public static int count_syn__ON__Substitution = 0;
  /**
   * Local attribute counters, one per production or function. Nothing in this class increments
   * them, so they stay 0 here.
   */
  public static int count_local__ON__silver_compiler_definition_type_appType = 0;
  public static int count_local__ON__silver_compiler_definition_type_decoratedType = 0;
  public static int count_local__ON__silver_compiler_definition_type_partiallyDecoratedType = 0;
  public static int count_local__ON__silver_compiler_definition_type_nonterminalType = 0;
  public static int count_local__ON__silver_compiler_definition_type_terminalIdType = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSetType = 0;
  public static int count_local__ON__silver_compiler_definition_type_intType = 0;
  public static int count_local__ON__silver_compiler_definition_type_boolType = 0;
  public static int count_local__ON__silver_compiler_definition_type_stringType = 0;
  public static int count_local__ON__silver_compiler_definition_type_floatType = 0;
  public static int count_local__ON__silver_compiler_definition_type_errorType = 0;
  public static int count_local__ON__silver_compiler_definition_type_varType = 0;
  public static int count_local__ON__silver_compiler_definition_type_skolemType = 0;
  public static int count_local__ON__silver_compiler_definition_type_functionType = 0;
  public static int count_local__ON__silver_compiler_definition_type_terminalType = 0;
  public static int count_local__ON__silver_compiler_definition_type_ntOrDecType = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_synOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_annoOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSubsetContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_typeErrorContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_instContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_typeableContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_starKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_arrowKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSetKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_tyVar = 0;
  public static int count_local__ON__silver_compiler_definition_type_tyVarNamed = 0;
  public static int count_local__ON__silver_compiler_definition_type_monoType = 0;
  public static int count_local__ON__silver_compiler_definition_type_constraintType = 0;
  public static int count_local__ON__silver_compiler_definition_type_polyType = 0;
  public static int count_local__ON__silver_compiler_definition_type_subst = 0;
  public static int count_local__ON__silver_compiler_definition_type_findAbbrevHelp = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshTyVar = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshTyVarNamed = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshTyVars = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshType = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshenContextWith = 0;
  public static int count_local__ON__silver_compiler_definition_type_newSkolemConstant = 0;
  public static int count_local__ON__silver_compiler_definition_type_performContextRenaming = 0;
  public static int count_local__ON__silver_compiler_definition_type_performContextSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_performRenaming = 0;
  public static int count_local__ON__silver_compiler_definition_type_emptySubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_errorSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_ignoreFailure = 0;
  public static int count_local__ON__silver_compiler_definition_type_composeSubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsIntoSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsAndTypesIntoSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsIntoSkolemizedSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_performSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshenTypeWith = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshenType = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshInhSet = 0;
  public static int count_local__ON__silver_compiler_definition_type_setUnionTyVars = 0;
  public static int count_local__ON__silver_compiler_definition_type_setUnionTyVarsAll = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyType = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_unify = 0;

  /**
   * Each constant takes the current counter value and then increments the counter. Inherited and
   * synthesized slots are numbered separately, so substitution on Type is inherited slot 0 while
   * kindrep is synthesized slot 0, and typepp ends at 19. Reordering these lines changes every
   * index that follows.
   */
  public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
  public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_unifyInstanceDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Context's slots: substitution 0 and boundVariables 1 for inherited, and freeVariables 0,
   * substituted 1 and flatRenamed 2 for synthesized.
   */
  public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
  public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  /**
   * Kind's slots: isEqualTo 0 and compareTo 1 for inherited, and baseKind 0, argKinds 1 and
   * isEqual 2 for synthesized.
   */
  public static final int silver_core_isEqualTo__ON__silver_compiler_definition_type_Kind = count_inh__ON__Kind++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Kind = count_inh__ON__Kind++;
  public static final int silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  public static final int silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  /**
   * TyVar's slots: compareTo is inherited 0, and kindrep 0, extractTyVarRep 1 and isEqual 2 are
   * synthesized.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_TyVar = count_inh__ON__TyVar++;
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  public static final int silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  /**
   * PolyType's synthesized slots run from boundVars at 0 to asNtOrDecType at 5.
   */
  public static final int silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  /**
   * Substitution's slots are substList 0 and failure 1.
   */
  public static final int silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
  public static final int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;

  /**
   * appTypes(f, args): the type f applied to each of args in turn.
   */
  public static final Thunk<NodeFactory<NType>> global_appTypes = new Thunk<NodeFactory<NType>>(new Thunk.Evaluable<NodeFactory<NType>>() { public final NodeFactory<NType> eval() {
    // The factory is built when the thunk is demanded. It folds the argument list from the left
    // onto the head type.
    return new NodeFactory<NType>() {
      public final NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Starts from the head. If the list is empty, the result is just args[0], demanded.
        Object result = args[0];
        // The list argument may still be a thunk, so it is demanded before the walk begins.
        for (ConsCell l = (ConsCell)Util.demand(args[1]); !l.nil(); l = l.tail()) {
          // Each element becomes the argument of a new application wrapped around the result so
          // far, and elements are passed on without being demanded. For f with x and y this gives
          // app(app(f, x), y), the shape PappType_argTypes takes apart.
          result = new PappType(result, l.head());
        }
        return (NType)Util.demand(result);
      }
      public final common.TypeRep getType() {
        // The runtime type is a two-parameter function from Type and a list of Type to Type. It is
        // built by applying the function constructor to each parameter type and then to the result
        // type.
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
      }
      public final String toString() {
        return "silver:compiler:definition:type:appTypes";
      }
    };
  }});
  /**
   * The names given to type variables when types are printed: a, b, ..., z.
   */
  public static final Thunk<ConsCell> global_tyVarNames = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
    // Building from z down to a by adding to the front leaves a first, so the list holds 26
    // one-letter names from a to z.
    ConsCell names = ConsCell.nil;
    for (char c = 'z'; c >= 'a'; c--) {
      names = new ConsCell(new StringCatter(String.valueOf(c)), names);
    }
    return names;
  }});
  /**
   * A package-level shared top node, taken from TopNode.singleton.
   */
  static final DecoratedNode context = TopNode.singleton;
}
