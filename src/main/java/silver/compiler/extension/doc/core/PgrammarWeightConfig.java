/*
 * Models a documentation-configuration setting that holds one Integer child, as a DocConfigSetting
 * production with no forward. The child is stored lazily, and getChild_v forces it on demand and
 * caches the Integer back into the field. Static tables for synthesized, local and inherited
 * attributes are shared by all instances, and initProductionAttributeDefinitions fills the
 * fileScope entry that getSynthesized later reads. The nested Prodleton reifies instances from
 * ASTs or builds them from child arrays, and Factory builds them from child arrays.
 */
package silver.compiler.extension.doc.core;

public final class PgrammarWeightConfig extends NDocConfigSetting {
  public static final int i_v = 0;
  public static final String[] childTypes = { null };
  /**
   * Sizes every local-attribute table that follows, so local keys must lie in 0 to num_local_attrs
   * minus 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfigSetting.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * One row per child, initially null, and returned directly by getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { (-1)};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_v;
  
  public PgrammarWeightConfig(final silver.core.NOriginInfo origin, Object c_v) {
    this.child_v = c_v;
  }
  public PgrammarWeightConfig(Object c_v) {
    this(null, c_v);
  }
  
  /**
   * Forces the child with common.Util.demand and overwrites the field with the result, so the next
   * call returns the stored Integer directly. A non-Integer value fails the cast.
   */
  public final java.lang.Integer getChild_v() {
    Integer result = (Integer) common.Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }
  
  /**
   * Only child index 0 exists, and other indices give null rather than an exception. getChildLazy
   * returns the raw field for the same index.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0:
    	return this.getChild_v();
    default:
    	return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0:
    	return this.child_v;
    default:
    	return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int k) {
    return localInheritedAttributes[k];
  }
  public common.Lazy[] getChildInheritedAttributes(final int k) {
    return childInheritedAttributes[k];
  }
  /**
   * No forward is defined, so evalForward throws if it is ever invoked.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:grammarWeightConfig erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:doc:core:grammarWeightConfig";
  }
  /**
   * Forces the child and unifies its runtime type with Integer. Any failure is rethrown as a
   * TraceException naming child v of this production.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:grammarWeightConfig'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  
  /**
   * Sets the fileScope entry of the shared synthesized array, and before this call that entry is
   * null. The equation returns false for every instance.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PgrammarWeightConfig> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgrammarWeightConfig> {
    public Prodleton() {}
    
    public String getName() {
      return "silver:compiler:extension:doc:core:grammarWeightConfig";
    }
    public String getTypeUnparse() {
      return "top::DocConfigSetting ::= v::Integer ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PgrammarWeightConfig.occurs_inh;
    }
    public String[] getChildTypes() {
      return PgrammarWeightConfig.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PgrammarWeightConfig.childInheritedAttributes;
    }
    /**
     * Each check throws SilverError on failure: the result type must unify with DocConfigSetting,
     * there must be exactly one child AST, and no annotations may be given. After that the child
     * is reified as Integer. For example, zero child ASTs give "expected 1 child(ren), but got 0."
     */
    public PgrammarWeightConfig reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:grammarWeightConfig AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarWeightConfig expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarWeightConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      try {
        // A failure is rethrown as ChildReifyTraceException recording production name, child v,
        // child count 1 and index 0.
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:grammarWeightConfig", "v", 1, 0, e);
      }
      return new PgrammarWeightConfig(c_v);
    }
    /**
     * Stores children[0] unforced and defers evaluation to getChild_v.
     */
    public PgrammarWeightConfig constructDirect(final Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      return new PgrammarWeightConfig(c_v);
    }
    public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
  }
  public common.RTTIManager.Prodleton<PgrammarWeightConfig> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDocConfigSetting> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocConfigSetting> {
    public Factory() {}
    /**
     * Reads only children[0], so the array must have at least one element.
     */
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgrammarWeightConfig(children[0]);
    }
    /**
     * Reports the production's type as a single-argument function from Integer to
     * DocConfigSetting.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:grammarWeightConfig";
    }
  }
}
