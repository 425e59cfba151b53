package silver.compiler.definition.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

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
  preInit = true;
  silver.core.Init.initAllStatics();
  silver.regex.Init.initAllStatics();
  silver.util.treemap.Init.initAllStatics();
  silver.compiler.definition.type.Init.initAllStatics();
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
  silver.regex.Init.init();
  silver.util.treemap.Init.init();
  silver.compiler.definition.type.Init.init();
init();
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
  silver.core.Init.postInit();
  silver.regex.Init.postInit();
  silver.util.treemap.Init.postInit();
  silver.compiler.definition.type.Init.postInit();
postInit();
RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:occursTree", silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:typeTree", silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:valueTree", silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:attrTree", silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:instTree", silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
RTTIManager.registerOccurs("silver:compiler:definition:env:EnvScope", "silver:compiler:definition:env:envTrees", silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope);
RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:itemName", silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:typeList", silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:attrList", silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:instList", silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prodDclList", silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:occursList", silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def);
RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:env:isInherited", silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:env:isSynthesized", silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:givenSubstitution", silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:hasForward", silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:substitutedDclInfo", silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClass", silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isType", silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isTypeAlias", silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:superContexts", silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isInherited", silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isSynthesized", silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isAnnotation", silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrOccurring", silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:isAnnotation", silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:definedMembers", silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:isTypeError", silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typerep2", silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputNames", silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:namedInputElements", silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementName", silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementShortName", silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementNames", silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementShortNames", silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elementTypes", silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elements", silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements);
RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts);
RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberDefs", silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberOccursDefs", silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSuperDefs", silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:isTypeError", silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:env:typeName", silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
Decorator.applyDecorators(NEnv.decorators, PtreesEnv.prodleton);
Decorator.applyDecorators(NEnvItem.decorators, PfullNameEnvItem.prodleton);
Decorator.applyDecorators(NDef.decorators, PattrDef.prodleton);
Decorator.applyDecorators(NDef.decorators, PprodDclDef.prodleton);
Decorator.applyDecorators(NDef.decorators, PtcInstDef.prodleton);
Decorator.applyDecorators(NDef.decorators, PtypeDef.prodleton);
Decorator.applyDecorators(NDef.decorators, PtypeValueDef.prodleton);
Decorator.applyDecorators(NDef.decorators, PvalueDef.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PclassMemberDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PglobalValueDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PchildDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PlhsDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PlocalDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PprodDcl.prodleton);
Decorator.applyDecorators(NValueDclInfo.decorators, PfunDcl.prodleton);
Decorator.applyDecorators(NTypeDclInfo.decorators, PntDcl.prodleton);
Decorator.applyDecorators(NTypeDclInfo.decorators, PtermDcl.prodleton);
Decorator.applyDecorators(NTypeDclInfo.decorators, PtypeAliasDcl.prodleton);
Decorator.applyDecorators(NTypeDclInfo.decorators, PclsDcl.prodleton);
Decorator.applyDecorators(NAttributeDclInfo.decorators, PinhDcl.prodleton);
Decorator.applyDecorators(NAttributeDclInfo.decorators, PsynDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PannoInstConstraintDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PannoSigConstraintDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PoccursInstConstraintDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PoccursSigConstraintDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PoccursSuperDcl.prodleton);
Decorator.applyDecorators(NOccursDclInfo.decorators, PoccursDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PcurrentInstDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PinhSubsetInstConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PinhSubsetSigConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PinstConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PinstDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PinstSuperDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PsigConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PtypeableInstConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PtypeableSigConstraintDcl.prodleton);
Decorator.applyDecorators(NInstDclInfo.decorators, PtypeableSuperDcl.prodleton);
Decorator.applyDecorators(NNamedSignature.decorators, PbogusNamedSignature.prodleton);
Decorator.applyDecorators(NNamedSignature.decorators, PglobalSignature.prodleton);
Decorator.applyDecorators(NNamedSignature.decorators, PnamedSignature.prodleton);
Decorator.applyDecorators(NNamedSignatureElement.decorators, PnamedSignatureElement.prodleton);
Decorator.applyDecorators(NNamedSignatureElements.decorators, PconsNamedSignatureElement.prodleton);
Decorator.applyDecorators(NContexts.decorators, PconsContext.prodleton);
Decorator.applyDecorators(NContexts.decorators, PnilContext.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    NEnv.occurs_syn[silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:occursTree";
    NEnv.occurs_syn[silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:typeTree";
    NEnv.occurs_syn[silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:valueTree";
    NEnv.occurs_syn[silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:attrTree";
    NEnv.occurs_syn[silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:instTree";
    NEnvScope.occurs_syn[silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope] = "silver:compiler:definition:env:envTrees";
    NEnvItem.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
    NEnvItem.occurs_syn[silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:itemName";
    NDef.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
    NDef.occurs_syn[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:typeList";
    NDef.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:attrList";
    NDef.occurs_syn[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:instList";
    NDef.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prodDclList";
    NDef.occurs_syn[silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:occursList";
    NDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:env:fullName";
    NDclInfo.occurs_syn[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:env:isInherited";
    NDclInfo.occurs_syn[silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:env:isSynthesized";
    NDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:env:typeScheme";
    NValueDclInfo.occurs_inh[silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:givenSubstitution";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:hasForward";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:namedSignature";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:substitutedDclInfo";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:typeScheme";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:fullName";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClass";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isType";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isTypeAlias";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:superContexts";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:typeScheme";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:kindrep";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:syntax:mentionedAliases";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:fullName";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isInherited";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isSynthesized";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:typeScheme";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isAnnotation";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrOccurring";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:fullName";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:isAnnotation";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:typeScheme";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:definedMembers";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:fullName";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:isTypeError";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typeScheme";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typerep2";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:fullName";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputElements";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputNames";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:namedInputElements";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:typeScheme";
    NNamedSignature.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:contexts";
    NNamedSignature.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:freeVariables";
    NNamedSignature.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:typerep";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementShortName";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:freeVariables";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementNames";
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementShortNames";
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elementTypes";
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elements";
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:type:freeVariables";
    NContexts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:env";
    NContexts.decorators.add(Denv.singleton);
    NContexts.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:contexts";
    NContexts.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:freeVariables";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberDefs";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberOccursDefs";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSuperDefs";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:isTypeError";
    silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:env:typeName";
    PgetMinInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_308_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers] = "silver:compiler:definition:env:getMinInhSetMembers:local:silver:compiler:definition:env:Env_sv:308:2:recurse";
    PgetMaxInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_339_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = "silver:compiler:definition:env:getMaxInhSetMembers:local:silver:compiler:definition:env:Env_sv:339:2:recurse";
    PunifyNamedSignature.localInheritedAttributes[silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PunifyNamedSignature.occurs_local[silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = "silver:compiler:definition:env:unifyNamedSignature:local:silver:compiler:definition:env:NamedSignature_sv:190:2:subst";
  }

  private static void initProductionAttributeDefinitions() {
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new PbogusNamedSignature();
      }
    };
    NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.undecorate();
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new silver.compiler.definition.type.PstarKind();
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NOccursDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NInstDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    NInstDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    NInstDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((Node)context.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return ConsCell.nil;
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return ConsCell.nil;
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: baseDcl, sourceGrammar, sourceLocation
            return ConsCell.nil;
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.compiler.definition.type.NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    RTTIManager.registerNonterminal(NEnv.nonterminalton);
    PtreesEnv.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtreesEnv.prodleton);
    PenvScope.initProductionAttributeDefinitions();
    RTTIManager.registerNonterminal(NEnvItem.nonterminalton);
    PfullNameEnvItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfullNameEnvItem.prodleton);
    PrenamedEnvItem.initProductionAttributeDefinitions();
    RTTIManager.registerNonterminal(NDef.nonterminalton);
    PattrDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattrDef.prodleton);
    PprodDclDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodDclDef.prodleton);
    // A production's production attributes, as its aspects see them (paDef(paDcl(...))).
    NProductionAttrDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:compiler:definition:env:fullName";
    NProductionAttrDclInfo.occurs_syn[silver_compiler_definition_env_prodDefs__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:compiler:definition:env:prodDefs";
    PpaDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpaDef.prodleton);
    PpaDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpaDcl.prodleton);
    PtcInstDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtcInstDef.prodleton);
    PtypeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeDef.prodleton);
    PtypeValueDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeValueDef.prodleton);
    PvalueDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvalueDef.prodleton);
    RTTIManager.registerNonterminal(NDefs.nonterminalton);
    RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);
    PclassMemberDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PclassMemberDcl.prodleton);
    PglobalValueDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PglobalValueDcl.prodleton);
    PchildDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PchildDcl.prodleton);
    PlhsDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsDcl.prodleton);
    PlocalDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalDcl.prodleton);
    PprodDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodDcl.prodleton);
    PfunDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunDcl.prodleton);
    RTTIManager.registerNonterminal(NTypeDclInfo.nonterminalton);
    PntDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PntDcl.prodleton);
    PtermDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermDcl.prodleton);
    PtypeAliasDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeAliasDcl.prodleton);
    PclsDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PclsDcl.prodleton);
    RTTIManager.registerNonterminal(NAttributeDclInfo.nonterminalton);
    PinhDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhDcl.prodleton);
    PsynDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynDcl.prodleton);
    RTTIManager.registerNonterminal(NOccursDclInfo.nonterminalton);
    PannoInstConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoInstConstraintDcl.prodleton);
    PannoSigConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoSigConstraintDcl.prodleton);
    PoccursInstConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursInstConstraintDcl.prodleton);
    PoccursSigConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursSigConstraintDcl.prodleton);
    PoccursSuperDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursSuperDcl.prodleton);
    PoccursDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursDcl.prodleton);
    RTTIManager.registerNonterminal(NInstDclInfo.nonterminalton);
    PcurrentInstDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcurrentInstDcl.prodleton);
    PinhSubsetInstConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSubsetInstConstraintDcl.prodleton);
    PinhSubsetSigConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSubsetSigConstraintDcl.prodleton);
    PinstConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstConstraintDcl.prodleton);
    PinstDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstDcl.prodleton);
    PinstSuperDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstSuperDcl.prodleton);
    PsigConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsigConstraintDcl.prodleton);
    PtypeableInstConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeableInstConstraintDcl.prodleton);
    PtypeableSigConstraintDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeableSigConstraintDcl.prodleton);
    PtypeableSuperDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeableSuperDcl.prodleton);
    RTTIManager.registerNonterminal(NProductionAttrDclInfo.nonterminalton);
    RTTIManager.registerNonterminal(NNamedSignature.nonterminalton);
    PbogusNamedSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbogusNamedSignature.prodleton);
    PglobalSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PglobalSignature.prodleton);
    PnamedSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedSignature.prodleton);
    RTTIManager.registerNonterminal(NNamedSignatureElement.nonterminalton);
    PnamedSignatureElement.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedSignatureElement.prodleton);
    RTTIManager.registerNonterminal(NNamedSignatureElements.nonterminalton);
    PconsNamedSignatureElement.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNamedSignatureElement.prodleton);
    RTTIManager.registerNonterminal(NContexts.nonterminalton);
    PconsContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsContext.prodleton);
    PnilContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilContext.prodleton);
    // equations of this grammar's aspects
    // PsynDcl: the attribute's name
    PsynDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
    // PsynDcl: the attribute's type over its type parameters
    PsynDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new silver.compiler.definition.type.PpolyType(context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    // PsynDcl: a synthesized attribute
    PsynDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return true;
      }
    };
    // PtermDcl: the terminal's name
    PtermDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
    // PtermDcl: the terminal type
    PtermDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new silver.compiler.definition.type.PmonoType(new silver.compiler.definition.type.PterminalType(context.childAsIsLazy(0)));
      }
    };
    // PtermDcl: a terminal is a type
    PtermDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return true;
      }
    };
    // PtcInstDef: an instance
    PtcInstDef.synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(0)), ConsCell.nil);
      }
    };
    // PtypeErrorContext: a type error
    silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return true;
      }
    };
    // PinstContext: the constraint is an instance of the class for its type, over the variables tvs
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PtcInstDef(new PinstConstraintDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2))), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PtypeableContext: the constraint is a Typeable instance for its type
    silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PtcInstDef(new PtypeableInstConstraintDcl(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2))), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PinhSubsetContext: the constraint is a subset instance between its two sets
    silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PtcInstDef(new PinhSubsetInstConstraintDcl(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2))), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PinhOccursContext: the attribute occurs on the nonterminal type
    silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PoccursInstConstraintDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(3)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PsynOccursContext: the attribute occurs on the nonterminal type
    silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PoccursInstConstraintDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(4)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PannoOccursContext: the annotation occurs on the nonterminal type
    silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: tvs, sourceGrammar, sourceLocation
            return new ConsCell(new PannoInstConstraintDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(3)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PinstContext: a superclass constraint: an instance of the superclass follows from the instance baseDcl
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: baseDcl, sourceGrammar, sourceLocation
            return new ConsCell(PinstSuperDef.invoke(originCtx, args[1], args[2], context.childAsIsLazy(0), args[0]), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PtypeableContext: a Typeable superclass constraint follows from the instance baseDcl
    silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args: baseDcl, sourceGrammar, sourceLocation
            return new ConsCell(PtypeableSuperDef.invoke(originCtx, args[1], args[2], args[0]), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.VarTypeRep();
          }
        };
      }
    };
    // PnonterminalType: the nonterminal's name
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
    // PterminalType: the terminal's name
    silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
    // PappType: the name of the constructor
    silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // PdecoratedType: the name of the nonterminal
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // PpartiallyDecoratedType: the name of the nonterminal
    silver.compiler.definition.type.PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // PntOrDecType: the name of the nonterminal
    silver.compiler.definition.type.PntOrDecType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("String");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("Float");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("TerminalId");
      }
    };
    // PskolemType: a name of its own for each type variable
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("_tyvar" + context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar));
      }
    };
    // PvarType: a name of its own for each type variable
    silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("_tyvar" + context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar));
      }
    };
    // local equations of the functions
    PgetMinInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_308_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // the members surely present of the types related to t by subset instances (i1 subset i2)
        final java.util.ArrayList<Object> results = new java.util.ArrayList<Object>();
        final Object seen = silver.compiler.definition.type.PsetUnionTyVars.invoke(context.originCtx, context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        for (ConsCell l = PsearchEnvTree.searchScopeItems(context.originCtx, new StringCatter("subset"), ((DecoratedNode)context.childAsIs(2)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env), true, false); !l.nil(); l = l.tail()) {
          final DecoratedNode dcl = ((Node)Util.demand(l.head())).decorate(context, (Lazy[])null);
          final Object i1 = ((Node)dcl.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          final Object i2 = dcl.synthesized(Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
          final Object here = i2;
          final Object other = i1;
          final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(context.originCtx, here, context.childAsIsLazy(1));
          if (!((Boolean)s.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue() && !(Util.demand(here) instanceof silver.compiler.definition.type.PvarType)) {
            results.add(PgetMinInhSetMembers.invoke(context.originCtx, seen, other, context.childAsIsLazy(2)));
          }
        }
        ConsCell result = ConsCell.nil;
        for (int i = results.size() - 1; i >= 0; i--) {
          result = new ConsCell(results.get(i), result);
        }
        return result;
      }
    };
    PgetMaxInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_339_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // the bounds on the members of the types related to t by subset instances (i1 subset i2)
        final java.util.ArrayList<Object> results = new java.util.ArrayList<Object>();
        final Object seen = silver.compiler.definition.type.PsetUnionTyVars.invoke(context.originCtx, context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        for (ConsCell l = PsearchEnvTree.searchScopeItems(context.originCtx, new StringCatter("subset"), ((DecoratedNode)context.childAsIs(2)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env), true, false); !l.nil(); l = l.tail()) {
          final DecoratedNode dcl = ((Node)Util.demand(l.head())).decorate(context, (Lazy[])null);
          final Object i1 = ((Node)dcl.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          final Object i2 = dcl.synthesized(Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
          final Object here = i1;
          final Object other = i2;
          final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(context.originCtx, here, context.childAsIsLazy(1));
          if (!((Boolean)s.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue() && !(Util.demand(here) instanceof silver.compiler.definition.type.PvarType)) {
            results.add(PgetMaxInhSetMembers.invoke(context.originCtx, seen, other, context.childAsIsLazy(2)));
          }
        }
        ConsCell result = ConsCell.nil;
        for (int i = results.size() - 1; i >= 0; i--) {
          result = new ConsCell(results.get(i), result);
        }
        return result;
      }
    };
    PunifyNamedSignature.localAttributes[silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return silver.compiler.definition.type.Punify.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
      }
    };
  }

  public static int count_inh__ON__Env = 0;
  public static int count_syn__ON__Env = 0;
  public static int count_inh__ON__EnvScope = 0;
  public static int count_syn__ON__EnvScope = 0;
  public static int count_inh__ON__EnvItem = 0;
  public static int count_syn__ON__EnvItem = 0;
  public static int count_inh__ON__Def = 0;
  public static int count_syn__ON__Def = 0;
  public static int count_inh__ON__Defs = 0;
  public static int count_syn__ON__Defs = 0;
  public static int count_inh__ON__DclInfo = 0;
  public static int count_syn__ON__DclInfo = 0;
  public static int count_inh__ON__ValueDclInfo = 0;
  public static int count_syn__ON__ValueDclInfo = 0;
  public static int count_inh__ON__TypeDclInfo = 0;
  public static int count_syn__ON__TypeDclInfo = 0;
  public static int count_inh__ON__AttributeDclInfo = 0;
  public static int count_syn__ON__AttributeDclInfo = 0;
  public static int count_inh__ON__OccursDclInfo = 0;
  public static int count_syn__ON__OccursDclInfo = 0;
  public static int count_inh__ON__InstDclInfo = 0;
  public static int count_syn__ON__InstDclInfo = 0;
  public static int count_inh__ON__ProductionAttrDclInfo = 0;
  public static int count_syn__ON__ProductionAttrDclInfo = 0;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
  public static final int silver_compiler_definition_env_prodDefs__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
  public static int count_local__ON__silver_compiler_definition_env_paDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_paDef = 0;
  public static int count_inh__ON__NamedSignature = 0;
  public static int count_syn__ON__NamedSignature = 0;
  public static int count_inh__ON__NamedSignatureElement = 0;
  public static int count_syn__ON__NamedSignatureElement = 0;
  public static int count_inh__ON__NamedSignatureElements = 0;
  public static int count_syn__ON__NamedSignatureElements = 0;
  public static int count_inh__ON__Contexts = 0;
  public static int count_syn__ON__Contexts = 0;
  public static int count_local__ON__silver_compiler_definition_env_treesEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_envScope = 0;
  public static int count_local__ON__silver_compiler_definition_env_fullNameEnvItem = 0;
  public static int count_local__ON__silver_compiler_definition_env_attrDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_prodDclDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_tcInstDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeValueDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_valueDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_classMemberDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_globalValueDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_childDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_lhsDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_localDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_prodDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_funDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_ntDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_termDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeAliasDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_clsDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_synDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_annoInstConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_annoSigConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursInstConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursSigConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursSuperDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_currentInstDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhSubsetInstConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhSubsetSigConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_instConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_instDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_instSuperDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_sigConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeableInstConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeableSigConstraintDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeableSuperDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_bogusNamedSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_globalSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_namedSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_namedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_consNamedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_consContext = 0;
  public static int count_local__ON__silver_compiler_definition_env_nilContext = 0;
  public static int count_local__ON__silver_compiler_definition_env_annotationsForNonterminal = 0;
  public static int count_local__ON__silver_compiler_definition_env_classMemberDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_defaultEnvItem = 0;
  public static int count_local__ON__silver_compiler_definition_env_directBuildTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_emptyEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_findNamedSigElem = 0;
  public static int count_local__ON__silver_compiler_definition_env_getAttrDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getAttrDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getAttrsOn = 0;
  public static int count_local__ON__silver_compiler_definition_env_getInstanceDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers = 0;
  public static int count_local__ON__silver_compiler_definition_env_getMinInhSetMembers = 0;
  public static int count_local__ON__silver_compiler_definition_env_getMinRefSet = 0;
  public static int count_local__ON__silver_compiler_definition_env_getOccursDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getTypeDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getTypeDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getValueDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getValueDclInScope = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_instConstraintDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_instDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_instSuperDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_isDecorable = 0;
  public static int count_local__ON__silver_compiler_definition_env_isMoreSpecific = 0;
  public static int count_local__ON__silver_compiler_definition_env_childDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_lhsDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_localDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_mapDefaultWrapDcls = 0;
  public static int count_local__ON__silver_compiler_definition_env_mapFullnameDcls = 0;
  public static int count_local__ON__silver_compiler_definition_env_mapGetDcls = 0;
  public static int count_local__ON__silver_compiler_definition_env_mapNamedSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_mapNamedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_newScopeEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_ntDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_searchEnvTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_sigConstraintDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_synDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeAliasDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeableSuperDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_unifyNamedSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_consEnvScope = 0;
  public static int count_local__ON__silver_compiler_definition_env_emptyEnvScope = 0;

  public static final int silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope = count_syn__ON__EnvScope++;
  public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo = count_syn__ON__DclInfo++;
  public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo = count_syn__ON__DclInfo++;
  public static final int silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo = count_syn__ON__DclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo = count_syn__ON__DclInfo++;
  public static final int silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  public static final int silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  public static final int silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
  public static final int silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  public static final int silver_compiler_definition_env_Env_sv_308_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers = count_local__ON__silver_compiler_definition_env_getMinInhSetMembers++;
  public static final int silver_compiler_definition_env_Env_sv_339_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers = count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers++;
  public static final int silver_compiler_definition_env_NamedSignature_sv_190_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature = count_local__ON__silver_compiler_definition_env_unifyNamedSignature++;

  /**
   * foldContexts(cs): the constraints cs as a Contexts tree.
   */
  public static final Thunk<NodeFactory<NContexts>> global_foldContexts = new Thunk<NodeFactory<NContexts>>(new Thunk.Evaluable<NodeFactory<NContexts>>() { public final NodeFactory<NContexts> eval() {
    return new NodeFactory<NContexts>() {
      public final NContexts invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        final java.util.ArrayList<Object> cs = new java.util.ArrayList<Object>();
        for (ConsCell l = (ConsCell)Util.demand(args[0]); !l.nil(); l = l.tail()) {
          cs.add(l.head());
        }
        NContexts result = new PnilContext();
        for (int i = cs.size() - 1; i >= 0; i--) {
          result = new PconsContext(cs.get(i), result);
        }
        return result;
      }
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:env:Contexts"));
      }
      public final String toString() {
        return "silver:compiler:definition:env:foldContexts";
      }
    };
  }});
  static final DecoratedNode context = TopNode.singleton;
}
