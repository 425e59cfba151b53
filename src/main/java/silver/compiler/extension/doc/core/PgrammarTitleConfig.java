/*
 * Models a documentation-configuration setting whose single child is a string value, as a
 * DocConfigSetting node that never forwards. The child field starts out possibly unevaluated, and
 * getChild_v demands it once, casts it to StringCatter and stores the result back. The
 * synthesized, local and inherited tables are static and shared across instances, and the
 * fileScope equation only exists after initProductionAttributeDefinitions runs. Prodleton
 * reconstructs instances from reflected ASTs or plain child arrays, and Factory creates them from
 * child arrays.
 */
package silver.compiler.extension.doc.core;

public final class PgrammarTitleConfig extends NDocConfigSetting {
  public static final int i_v = 0;
  public static final String[] childTypes = { null };
  /**
   * The per-instance local tables below take their length from this count, and
   * getNumberOfLocalAttrs reports it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_grammarTitleConfig;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfigSetting.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * Holds a single row for the single child. Each row is null until assigned, and
   * getChildInheritedAttributes returns it unchanged.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { (-1)};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_v;
  
  public PgrammarTitleConfig(final silver.core.NOriginInfo origin, Object c_v) {
    this.child_v = c_v;
  }
  public PgrammarTitleConfig(Object c_v) {
    this(null, c_v);
  }
  
  /**
   * Demands the child and replaces the field with the forced value, so the cost is paid once. The
   * result must be a StringCatter or the cast throws.
   */
  public final common.StringCatter getChild_v() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }
  
  /**
   * Index 0 returns the forced child. Every other index returns null, and getChildLazy mirrors
   * this but hands back the field unforced.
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
   * With no forward, evalForward exists only to throw an internal error if called anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:grammarTitleConfig erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:grammarTitleConfig";
  }
  /**
   * Validates the forced child against the String type before returning DocConfigSetting. A
   * unification failure surfaces as a TraceException naming child v.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:grammarTitleConfig'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  
  /**
   * Installs the fileScope equation into the static synthesized array at its Init index. Until
   * then getSynthesized returns null for that index. The equation always evaluates to false.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PgrammarTitleConfig> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgrammarTitleConfig> {
    public Prodleton() {}
    
    public String getName() {
      return "silver:compiler:extension:doc:core:grammarTitleConfig";
    }
    public String getTypeUnparse() {
      return "top::DocConfigSetting ::= v::String ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PgrammarTitleConfig.occurs_inh;
    }
    public String[] getChildTypes() {
      return PgrammarTitleConfig.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PgrammarTitleConfig.childInheritedAttributes;
    }
    /**
     * Rejects the AST with SilverError unless the result type unifies with DocConfigSetting,
     * exactly one child AST is present and the annotation-name list is empty. Only then is the
     * child reified as String. For example, passing the annotation list ["a"] fails the
     * Arrays.equals check against the empty array.
     */
    public PgrammarTitleConfig reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:grammarTitleConfig AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarTitleConfig expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:grammarTitleConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      try {
        // Reification errors are wrapped in ChildReifyTraceException with production name, child
        // v, total children 1 and position 0.
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:grammarTitleConfig", "v", 1, 0, e);
      }
      return new PgrammarTitleConfig(c_v);
    }
    /**
     * Hands children[0] to the constructor without demanding it, so forcing happens later in
     * getChild_v.
     */
    public PgrammarTitleConfig constructDirect(final Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      return new PgrammarTitleConfig(c_v);
    }
    public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
  }
  public common.RTTIManager.Prodleton<PgrammarTitleConfig> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NDocConfigSetting> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocConfigSetting> {
    public Factory() {}
    /**
     * Uses children[0] alone, so an empty array fails with an index exception.
     */
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgrammarTitleConfig(children[0]);
    }
    /**
     * Reports the type as a one-parameter function taking String and producing DocConfigSetting.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:grammarTitleConfig";
    }
  }
}
