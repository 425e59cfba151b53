/*
 * Wraps one ProductionAttrDclInfo node as a Def, a node with a single child d and no annotations.
 * The static tables give one inherited-attribute slot array for d, sized to
 * ProductionAttrDclInfo's inherited attributes. initProductionAttributeDefinitions sets no
 * synthesized equations. getType checks that d really is a ProductionAttrDclInfo before reporting
 * Def. Prodleton builds instances from reflected ASTs and Factory builds them from argument
 * arrays.
 */
package silver.compiler.definition.env;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Def that carries a production's ProductionAttrDclInfo (its production attributes, for its
 * aspects); it adds to none of the environment's lists.
 */
public final class PpaDef extends NDef {
  /**
   * The only child position; getChild and getChildLazy answer null for every other index.
   */
  public static final int i_d = 0;
  /**
   * Unlike PpaDcl's null entries, d names a nonterminal type, which is why
   * childInheritedAttributes[0] gets a table below.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:ProductionAttrDclInfo"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_paDef;
  public static final String[] occurs_local = new String[PpaDef.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDef.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static {
    // Sized by NProductionAttrDclInfo.num_inh_attrs because child d is a ProductionAttrDclInfo.
    // getChildInheritedAttributes(0) returns this array.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NProductionAttrDclInfo.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[PpaDef.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PpaDef.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PpaDef.num_local_attrs];
  
  private Object d;
  
  /**
   * __origin is not kept; only d is stored.
   */
  public PpaDef(final NOriginInfo __origin, final Object d) {
    super();
    this.d = d;
  }
  
  // Alternate constructor for when origin is not needed, e.g. reification
  public PpaDef(final Object d) {
    this(null, d);
  }
  
  /**
   * Casts the demanded child to NProductionAttrDclInfo and stores it back into d. The demand
   * therefore happens once, and getChildLazy returns the node afterwards.
   */
  public final silver.compiler.definition.env.NProductionAttrDclInfo getChild_d() {
    silver.compiler.definition.env.NProductionAttrDclInfo result = (silver.compiler.definition.env.NProductionAttrDclInfo) common.Util.demand(this.d);
    this.d = result;
    return result;
  }
  
  public Object getChild(int i) {
    switch(i) {
      case i_d: return this.getChild_d();
    }
    return null;
  }
  
  public Object getChildLazy(int i) {
    switch(i) {
      case i_d: return this.d;
    }
    return null;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int localAttrKey) {
    return localInheritedAttributes[localAttrKey];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(int childKey) {
    return childInheritedAttributes[childKey];
  }
  
  /**
   * Because hasForward is false, evalForward is not meant to run, and it throws
   * SilverInternalError if reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:paDef erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(int inhKey) {
    return forwardInheritedAttributes[inhKey];
  }
  
  @Override
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:definition:env:paDef";
  }
  
  /**
   * Demands d through getChild_d and checks that its reflected type unifies with
   * ProductionAttrDclInfo. A mismatch becomes SilverInternalError, and any SilverException is
   * rewrapped in a TraceException naming child d, before Def is returned.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo"),  common.Reflection.getType(this.getChild_d()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'d\' of production \'silver:compiler:definition:env:paDef\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:Def");
  }
  
  static void initProductionAttributeDefinitions() {
    // Every list of the Def is the default (none).
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpaDef> {
    
    @Override
    public PpaDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Holds only when JVM assertions are enabled; otherwise mismatched lengths pass this point
      // unchecked.
      assert annotationNames.length == annotationASTs.length;
      
      {final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Def"); if(!common.TypeRep.unify(resultType, givenType)) {throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:paDef AST.");}}
      // ensure arity is right
      if(childASTs.length != 1) {throw new common.exceptions.SilverError("Production silver:compiler:definition:env:paDef expected 1 child(ren), but got " + childASTs.length + ".");}
      // ensure annos present exactly
      {
        // The expected list is empty, so any annotation at all makes Arrays.equals false and
        // raises the SilverError.
        final String[] expectedAnnotationNames = new String[] {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:env:paDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      
      
      Object d;
      // Reifies the single child as a ProductionAttrDclInfo; on failure the trace records child d,
      // arity 1 and index 0.
      try{ d = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo"), childASTs[0]);} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:paDef", "d", 1, 0, e);}

      return new PpaDef(d);
    }
    
    @Override
    public PpaDef constructDirect(final Object[] children, final Object[] annos) {
      
      // Reads children[0] only. annos is ignored because paDef takes no annotations.
      int counter = 0;
      
      Object d = children[counter];
      counter++;
      
      counter = 0;
      
      return new PpaDef(d);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:env:paDef";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "top::Def ::= d::ProductionAttrDclInfo ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  @Override
  public common.RTTIManager.Prodleton<PpaDef> getProdleton() {
    return prodleton;
  }
  
  /**
   * Declared after getProdleton, but as a static field it is set during class initialisation,
   * before any instance exists.
   */
  public static final common.RTTIManager.Prodleton<PpaDef> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NDef> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDef> {
    public Factory() {}
    
    @Override
    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses children[0] and ignores both originCtx and annotations.
      return new PpaDef(children[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Type is ProductionAttrDclInfo -> Def with no named annotations.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:env:paDef";
    }
    
  }
}
