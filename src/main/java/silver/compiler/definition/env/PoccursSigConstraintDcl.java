/*
 * Defines a syntax-tree node for one variant of OccursDclInfo, built from a String, two Type
 * values and a NamedSignature, plus sourceGrammar and sourceLocation annotations. Children are
 * stored possibly unevaluated and are forced and cached by their getters. The static Lazy tables,
 * filled by initProductionAttributeDefinitions, supply the attribute equations read during
 * decoration: fullName, attrOccurring, typeScheme, and the boundVariables given to the first Type
 * child. The nested Prodleton rebuilds instances from ASTs with checks, constructDirect and
 * Factory build them from positional arrays, and getType checks each child's runtime type.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PoccursSigConstraintDcl extends NOccursDclInfo {
  /**
   * Child positions shared by getChild, getChildLazy, the childInheritedAttributes table and
   * reify, so the four constants and the constructor's child order must stay in step.
   */
  public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_ns = 3;
  /**
   * Indexed by child position; entry 0 is null for the String child, and entries 1 to 3 name the
   * types of the other children.
   */
  public static final String[] childTypes = { null , "silver:compiler:definition:type:Type" , "silver:compiler:definition:type:Type" , "silver:compiler:definition:env:NamedSignature" };
  /**
   * Sizes the local-attribute tables from a count kept in Init, so occurs_local, localAttributes
   * and localInheritedAttributes all share this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursSigConstraintDcl ;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOccursDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOccursDclInfo.num_syn_attrs];
  /**
   * Outer index is the child position; the static block gives only children 1 to 3 an inner array,
   * so entry 0 stays null and getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each inner array is sized by the inherited-attribute count of that child's own nonterminal,
    // not of OccursDclInfo.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NNamedSignature.num_inh_attrs];
  }
  
  // Constructor
  public PoccursSigConstraintDcl(final NOriginInfo origin, final Object child_fnat, final Object child_ntty, final Object child_atty, final Object child_ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    // The two annotations go to the superclass; children are stored exactly as passed, so any of
    // them may still be an unevaluated thunk until its getter runs.
    super(anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.child_fnat = child_fnat;
    this.child_ntty = child_ntty;
    this.child_atty = child_atty;
    this.child_ns = child_ns;
  }
  
  // Constructor without origin info
  public PoccursSigConstraintDcl(final Object child_fnat, final Object child_ntty, final Object child_atty, final Object child_ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    // Delegates with a null origin; the four children and two annotations keep their order.
    this(null, child_fnat,child_ntty,child_atty,child_ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  
  // Marshalling code
  private Object child_fnat;
  /**
   * Util.demand forces the stored value, and writing the result back into the field means a second
   * call returns the cached object instead of evaluating the thunk again.
   */
  public final common.StringCatter getChild_fnat() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(child_fnat);
    child_fnat = result;
    return result;
  }
  private Object child_ntty;
  public final NType getChild_ntty() {
    NType result = (NType)common.Util.demand(child_ntty);
    child_ntty = result;
    return result;
  }
  private Object child_atty;
  public final NType getChild_atty() {
    NType result = (NType)common.Util.demand(child_atty);
    child_atty = result;
    return result;
  }
  private Object child_ns;
  public final NNamedSignature getChild_ns() {
    NNamedSignature result = (NNamedSignature)common.Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  /**
   * Forces the requested child through its getter; any index other than 0 to 3 returns null rather
   * than throwing.
   */
  public Object getChild(final int i){
    switch (i) {
      case i_fnat :
        return this.getChild_fnat();
      case i_ntty :
        return this.getChild_ntty();
      case i_atty :
        return this.getChild_atty();
      case i_ns :
        return this.getChild_ns();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing, so the result is a thunk unless a getter has already
   * cached the evaluated value.
   */
  public Object getChildLazy(final int i){
    switch (i) {
      case i_fnat :
        return this.child_fnat;
      case i_ntty :
        return this.child_ntty;
      case i_atty :
        return this.child_atty;
      case i_ns :
        return this.child_ns;
      default: return null;
    }
  }
  public final int getNumberOfChildren(){
    return 4;
  }
  /**
   * attrIndex comes from the Init constants; slots that initProductionAttributeDefinitions did not
   * fill hold null.
   */
  public common.Lazy getSynthesized(final int attrIndex){
    return this.synthesizedAttributes[attrIndex];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key){
    return PoccursSigConstraintDcl.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key){
    return PoccursSigConstraintDcl.childInheritedAttributes[key];
  }
  /**
   * Paired with evalForward below, which throws if called even though this reports no forward.
   */
  public boolean hasForward(){
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursSigConstraintDcl erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index){
    return PoccursSigConstraintDcl.forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key){
    return PoccursSigConstraintDcl.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs(){
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i){
    return occurs_local[i];
  }
  // Implementation of getName
  public String getName(){
    return "silver:compiler:definition:env:occursSigConstraintDcl";
  }
  // Implementation of getType
  public final TypeRep getType(){
    // Forces all four children and unifies each runtime type with its declared type; a failed
    // unification throws SilverInternalError, which the catch wraps in a TraceException naming the
    // child, so a mismatch in ntty is reported as coming from 'ntty'.
    try{
      if(!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(getChild_fnat()))){
        throw new SilverInternalError("Unification failed.");
      }
    }catch(SilverException e){
      throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursSigConstraintDcl'", e);
    }
    // Same check for the first Type child; unification failure and any SilverException from
    // evaluation are reported the same way.
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type") , Reflection.getType(getChild_ntty()))){
        throw new SilverInternalError("Unification failed.");
      }
    }catch(SilverException e){
      throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:occursSigConstraintDcl'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type") , Reflection.getType(getChild_atty()))){
        throw new SilverInternalError("Unification failed.");
      }
    }catch(SilverException e){
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursSigConstraintDcl'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature") , Reflection.getType(getChild_ns()))){
        throw new SilverInternalError("Unification failed.");
      }
    }catch(SilverException e){
      throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:occursSigConstraintDcl'", e);
    }
    // Reached only when all four checks pass; the production's result type is returned without
    // further checks.
    return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }
  
  // Attribute definitions eval methods
  static void initProductionAttributeDefinitions(){
    // fullName is child 1 (ntty) decorated with this node's inherited context, then its typeName
    // attribute; this needs the boundVariables equation set further down for that child.
    PoccursSigConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // attrOccurring returns child 0, the String, without decoration, because a String has no
    // attributes to decorate.
    PoccursSigConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // typeScheme wraps child 2 (atty) in a monoType; transformUndecorate keeps the value lazy, so
    // atty is only evaluated when the scheme's contents are demanded.
    PoccursSigConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    // The first Type child's boundVariables comes from the freeVariables synthesized on child 3,
    // so decorating ntty forces the decorated NamedSignature.
    PoccursSigConstraintDcl.childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new common.Lazy() { 
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(3).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
  }
  /**
   * Runtime-reflection descriptor that rebuilds this production from an AST and reports its shape
   * (four children, two annotations) to RTTIManager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PoccursSigConstraintDcl>{
    public PoccursSigConstraintDcl reify(final NAST origAST,
        final common.ConsCell rules,
        final TypeRep expectedType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; the two arrays are then read as parallel arrays.
      assert annotationNames.length == annotationASTs.length;
      final int auto_silver_compiler_definition_env_sourceGrammar = 0;
      final int auto_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      // Unifying expectedType with the fixed result type rejects an AST being rebuilt where some
      // other nonterminal was expected.
      if(!TypeRep.unify(expectedType, givenType))throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursSigConstraintDcl AST.");
      if(childASTs.length != 4)throw new SilverError("Production silver:compiler:definition:env:occursSigConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Names must match exactly and in this order, so the fixed positions 0 and 1 used for
      // annotationASTs below are valid once this check passes.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))throw new SilverError("Production silver:compiler:definition:env:occursSigConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Each child is reified against its declared type; a failure is rethrown with the production
      // name, child name, child count 4 and child index, so a bad third child reports index 2.
      Object fnat = null;
      try {
        fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fnat]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "fnat", 4, i_fnat, e);
      }
      Object ntty = null;
      try {
        ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ntty]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "ntty", 4, i_ntty, e);
      }
      Object atty = null;
      try {
        atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_atty]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "atty", 4, i_atty, e);
      }
      Object ns = null;
      try {
        ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[i_ns]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "ns", 4, i_ns, e);
      }
      // Annotations are reified the same way, with String and Location as expected types, and
      // failures name the annotation rather than an index.
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      try {
        anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[auto_silver_compiler_definition_env_sourceGrammar]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      try {
        anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[auto_silver_compiler_definition_env_sourceLocation]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PoccursSigConstraintDcl(fnat, ntty, atty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Reads children and annotations purely by position, with no length or type checks; j is reset
     * to 0 because both arrays start at index 0.
     */
    public PoccursSigConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int j = 0;
      final Object fnat = children[j];
      j++;
      final Object ntty = children[j];
      j++;
      final Object atty = children[j];
      j++;
      final Object ns = children[j];
      j++;
      j = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annos[j];
      j++;
      final Object anno_silver_compiler_definition_env_sourceLocation = annos[j];
      j++;
      return new PoccursSigConstraintDcl(fnat, ntty, atty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    public String getName(){
      return "silver:compiler:definition:env:occursSigConstraintDcl";
    }
    /**
     * Links this production to its nonterminal's shared descriptor.
     */
    public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton(){
      return NOccursDclInfo.nonterminalton;
    }
    public String getTypeUnparse(){
      // Gives the signature as text, in the same child order as the index constants.
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type ns::NamedSignature ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes(){
      return childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the same static descriptor.
   */
  public RTTIManager.Prodleton<PoccursSigConstraintDcl> getProdleton(){
    return PoccursSigConstraintDcl.prodleton;
  }
  public static final RTTIManager.Prodleton<PoccursSigConstraintDcl> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();
  
  // Factory to allow object-language (and generally outside-world) construction
  public static final class Factory extends common.NodeFactory<NOccursDclInfo> {
    
    /**
     * Builds the node from positional arrays; originCtx is not used, and the delegated constructor
     * passes a null origin.
     */
    public final NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PoccursSigConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried function type: the 4-argument FunctionTypeRep carrying the two annotation names is
      // applied in turn to String, Type, Type, NamedSignature, then the annotation types String
      // and Location, and finally the OccursDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:definition:env:occursSigConstraintDcl";
    }
  }
}
