/*
 * Models one documentation-configuration setting that carries a single Boolean child, as a
 * non-forwarding node of the DocConfigSetting nonterminal. The child is kept lazily and is forced
 * on first demand by getChild_v, which caches the result in the same field. The attribute tables
 * are static arrays shared by all instances, and initProductionAttributeDefinitions must fill the
 * fileScope slot before getSynthesized can return it. The nested Prodleton rebuilds instances from
 * an AST or from a child array, and Factory builds them from a child array.
 */
package silver.compiler.extension.doc.core;

public final class PgrammarNoDocsConfig extends NDocConfigSetting {
  public static final int i_v = 0;
  public static final String[] childTypes = { null };
  /**
   * Every local-attribute array below is sized from this count, so valid local keys run from 0 to
   * num_local_attrs minus 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_grammarNoDocsConfig;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfigSetting.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * Holds one row per child. A row stays null until something assigns it, and
   * getChildInheritedAttributes hands the row back as it is.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { (-1)};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_v;
  
  public PgrammarNoDocsConfig(final silver.core.NOriginInfo origin, Object c_v) {
    this.child_v = c_v;
  }
  public PgrammarNoDocsConfig(Object c_v) {
    this(null, c_v);
  }
  
  /**
   * Forces the stored child through common.Util.demand and writes the result back, so later calls
   * and getChildLazy see the forced Boolean. A forced value of another type fails the cast.
   */
  public final java.lang.Boolean getChild_v() {
    Boolean result = (Boolean) common.Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }
  
  /**
   * Only index 0 is a child, and any other index yields null instead of throwing. getChildLazy
   * below does the same without forcing.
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
   * Returns false, so callers must not reach evalForward, which throws.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:grammarNoDocsConfig erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
  }
  /**
   * Forces the child first. If its runtime type does not unify with Boolean, the internal error is
   * wrapped in a TraceException that names child v.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:grammarNoDocsConfig'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  
  /**
   * Fills the fileScope slot of the shared synthesized table at the index given by Init, and that
   * slot is null until this runs. The equation yields false for every instance.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PgrammarNoDocsConfig> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgrammarNoDocsConfig> {
    public Prodleton() {}
    
    public String getName() {
      return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
    }
    public String getTypeUnparse() {
      return "top::DocConfigSetting ::= v::Boolean ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PgrammarNoDocsConfig.occurs_inh;
    }
    public String[] getChildTypes() {
      return PgrammarNoDocsConfig.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PgrammarNoDocsConfig.childInheritedAttributes;
    }
    /**
     * Checks that the requested type unifies with DocConfigSetting, that there is exactly one
     * child AST and that no annotation names are given, throwing SilverError if any check fails.
     * Only then is the child reified as Boolean. For example, two child ASTs give "expected 1
     * child(ren), but got 2."
     */
    public PgrammarNoDocsConfig reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:grammarNoDocsConfig AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarNoDocsConfig expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarNoDocsConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      try {
        // A failure here is rethrown as ChildReifyTraceException carrying the production name,
        // child name v, child count 1 and index 0.
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:grammarNoDocsConfig", "v", 1, 0, e);
      }
      return new PgrammarNoDocsConfig(c_v);
    }
    /**
     * Passes children[0] through unforced and leaves it for getChild_v to demand.
     */
    public PgrammarNoDocsConfig constructDirect(final Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      return new PgrammarNoDocsConfig(c_v);
    }
    public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
  }
  public common.RTTIManager.Prodleton<PgrammarNoDocsConfig> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDocConfigSetting> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocConfigSetting> {
    public Factory() {}
    /**
     * Builds from children[0] only, so the array needs at least one element.
     */
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgrammarNoDocsConfig(children[0]);
    }
    /**
     * Describes the production as a one-argument function from Boolean to DocConfigSetting.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
    }
  }
}
