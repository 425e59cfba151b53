/*
 * Declares a superclass-instance entry for the environment, pairing a name string with a base
 * instance declaration and passing a grammar name and location as annotations to the parent class.
 * Its fullName attribute is the name child itself, while its typeScheme is read from the decorated
 * base declaration, so the entry shares the base's type scheme under a different name. Nodes come
 * from the constructors, from the Factory, or from the Prodleton, which rebuilds one from an AST
 * after checking result type, child count and annotation names. The production never forwards.
 */
package silver.compiler.definition.env;

/**
 * Production with two children: the name string at index 0 and the base declaration at index 1.
 * The index constants, childTypes and the static arrays all follow that order.
 */
public final class PinstSuperDcl extends silver.compiler.definition.env.NInstDclInfo {
  public static final int i_fntc = 0;
  public static final int i_baseDcl = 1;
  /**
   * Entry 0 is null because the name child is a String, not a nonterminal; entry 1 names the base
   * declaration's nonterminal.
   */
  public static final java.lang.String[] childTypes = new java.lang.String[]{null, "silver:compiler:definition:env:InstDclInfo"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instSuperDcl;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes;
  public static final common.Lazy[] synthesizedAttributes;
  public static final common.Lazy[][] childInheritedAttributes;
  public static final common.Lazy[] localAttributes;
  public static final common.Lazy[][] localInheritedAttributes;
  public static final int[] childInhContextTypeVars;
  public static final int[] localInhContextTypeVars;
  private java.lang.Object child_fntc;
  private java.lang.Object child_baseDcl;
  /**
   * The two annotations go to the superclass constructor, and the children are stored unforced.
   */
  public PinstSuperDcl(final silver.core.NOriginInfo origin, final java.lang.Object tmp_child_fntc, final java.lang.Object tmp_child_baseDcl, final java.lang.Object tmp_a_silver_compiler_definition_env_sourceGrammar, final java.lang.Object tmp_a_silver_compiler_definition_env_sourceLocation) {
    super(tmp_a_silver_compiler_definition_env_sourceGrammar, tmp_a_silver_compiler_definition_env_sourceLocation);
    child_fntc = tmp_child_fntc;
    child_baseDcl = tmp_child_baseDcl;
  }
  /**
   * Same as the constructor above but with a null origin; the Factory, reify and constructDirect
   * all use this form.
   */
  public PinstSuperDcl(final java.lang.Object tmp_child_fntc, final java.lang.Object tmp_child_baseDcl, final java.lang.Object tmp_sg, final java.lang.Object tmp_sl) {
    this(null, tmp_child_fntc, tmp_child_baseDcl, tmp_sg, tmp_sl);
  }
  /**
   * Forces the child with demand and caches the result in the field, so getChildLazy afterwards
   * returns the forced value; getChild_baseDcl works the same way.
   */
  public final common.StringCatter getChild_fntc() {
    common.StringCatter tmp = (common.StringCatter) common.Util.demand(child_fntc);
    child_fntc = tmp;
    return tmp;
  }
  public final silver.compiler.definition.env.NInstDclInfo getChild_baseDcl() {
    silver.compiler.definition.env.NInstDclInfo tmp = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(child_baseDcl);
    child_baseDcl = tmp;
    return tmp;
  }
  /**
   * Index 0 is the name and 1 the base declaration; any other index gives null.
   */
  @Override public final java.lang.Object getChild(final int index) {
    switch(index) {
      case i_fntc : return getChild_fntc();
      case i_baseDcl : return getChild_baseDcl();
      default: return null;
    }
  }
  @Override public final java.lang.Object getChildLazy(final int index) {
    switch(index) {
      case i_fntc : return child_fntc;
      case i_baseDcl : return child_baseDcl;
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Gives null for any synthesized attribute this production does not define; only fullName and
   * typeScheme are set, in initProductionAttributeDefinitions.
   */
  @Override public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Returns false, so evalForward is not meant to be reached; if it is, it throws an internal
   * error.
   */
  @Override public final boolean hasForward() {
    return false;
  }
  @Override public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:instSuperDcl erroneously claimed to forward");
  }
  @Override public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public final java.lang.String getName() {
    return "silver:compiler:definition:env:instSuperDcl";
  }
  /**
   * Checks the runtime type of each child against its declared type, which forces both children. A
   * failed unification raises SilverInternalError, and any SilverException from either check is
   * rewrapped with the child's name, so the trace shows whether fntc or baseDcl was wrong. The
   * result is always the base type InstDclInfo.
   */
  @Override public final common.TypeRep getType() {
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fntc()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:instSuperDcl'", e);
    }
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), common.Reflection.getType(getChild_baseDcl()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:instSuperDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }
  /**
   * Fills the two synthesized attribute slots. The static block has already allocated
   * synthesizedAttributes by then, because Java class initialization runs before any static
   * method. All other slots stay null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
      @Override public final java.lang.Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // fullName is child 0 exactly as stored, with no decoration, since it is a String.
        return context.childAsIs(0);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
      @Override public final java.lang.Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // typeScheme is delegated: the base declaration child is decorated and its own typeScheme
        // is returned unchanged, so a super entry built on base B reports B's type scheme.
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
      }
    };
  }
  static {
    // These arrays are sized by the parent nonterminal's attribute counts. Only slot 1 of
    // childInheritedAttributes gets an array, because the name child is not a nonterminal.
    forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
    synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
    childInheritedAttributes = new common.Lazy[2][];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
    localAttributes = new common.Lazy[num_local_attrs];
    localInheritedAttributes = new common.Lazy[num_local_attrs][];
    childInhContextTypeVars = new int[]{-1, -1};
    localInhContextTypeVars = new int[num_local_attrs];
  }
  public static final common.RTTIManager.Prodleton<silver.compiler.definition.env.PinstSuperDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.env.PinstSuperDcl> {
    public Prodleton() { super(); }
    /**
     * Rebuilds a node from an AST in order: it checks the result type, then the child count, then
     * the annotation names, and finally reifies each child and annotation at its expected type.
     * Any mismatch in the checks stops with a SilverError before any child is reified.
     */
    @Override public final silver.compiler.definition.env.PinstSuperDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This is checked only when Java assertions are enabled; otherwise the lengths are not
      // compared here.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
          " production silver:compiler:definition:env:instSuperDcl AST."
        );
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:env:instSuperDcl expected 2 child(ren), but got " +
          childASTs.length + "."
        );
      }
      final java.lang.String[] expectedAnnotationNames = new java.lang.String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares element by element in order, so the annotations must appear as
      // sourceGrammar then sourceLocation. The same names in reverse order, or with one missing or
      // extra, are rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
          "Production silver:compiler:definition:env:instSuperDcl expected " + common.Util.namesToString (expectedAnnotationNames, "no") +
          " annotation(s), but got " + common.Util.namesToString (annotationNames, "none") + "."
        );
      }
      java.lang.Object tmp_child_fntc = null, tmp_child_baseDcl = null;
      java.lang.Object tmp_a_silver_compiler_definition_env_sourceGrammar = null, tmp_a_silver_compiler_definition_env_sourceLocation = null;
      // A failure here is wrapped with the production name, the child name, the child count 2 and
      // the child index 0, so the trace points at the failing child; the baseDcl step below does
      // the same with index 1.
      try {
        tmp_child_fntc = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instSuperDcl", "fntc", 2, 0, e);
      }
      try {
        tmp_child_baseDcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instSuperDcl", "baseDcl", 2, 1, e);
      }
      // Annotation 0 is reified as String and annotation 1 as Location, relying on the name order
      // checked above.
      try {
        tmp_a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        tmp_a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new silver.compiler.definition.env.PinstSuperDcl(tmp_child_fntc, tmp_child_baseDcl, tmp_a_silver_compiler_definition_env_sourceGrammar, tmp_a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Builds a node from ready values with no checks. Children and annos are read by position,
     * fntc then baseDcl and sourceGrammar then sourceLocation, and an array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override public final silver.compiler.definition.env.PinstSuperDcl constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
      java.lang.Object tmp_child_fntc, tmp_child_baseDcl;
      java.lang.Object tmp_a_silver_compiler_definition_env_sourceGrammar, tmp_a_silver_compiler_definition_env_sourceLocation;
      {
        int counter = 0;
        tmp_child_fntc = children[counter];
        counter++;
        tmp_child_baseDcl = children[counter];
        counter++;
      }
      {
        int counter = 0;
        tmp_a_silver_compiler_definition_env_sourceGrammar = annos[counter];
        counter++;
        tmp_a_silver_compiler_definition_env_sourceLocation = annos[counter];
        counter++;
      }
      return new silver.compiler.definition.env.PinstSuperDcl(tmp_child_fntc, tmp_child_baseDcl, tmp_a_silver_compiler_definition_env_sourceGrammar, tmp_a_silver_compiler_definition_env_sourceLocation);
    }
    @Override public final java.lang.String getName() {
      return "silver:compiler:definition:env:instSuperDcl";
    }
    @Override public final common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NInstDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NInstDclInfo.nonterminalton;
    }
    @Override public final java.lang.String getTypeUnparse() {
      return "top::InstDclInfo ::= fntc::String baseDcl::InstDclInfo ";
    }
    @Override public final int getChildCount() { return 2; }
    @Override public final int getAnnoCount() { return 2; }
    @Override public final java.lang.String[] getOccursInh() { return occurs_inh; }
    @Override public final java.lang.String[] getChildTypes() { return childTypes; }
    @Override public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public final common.RTTIManager.Prodleton<silver.compiler.definition.env.PinstSuperDcl> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> {
    public Factory() { super(); }
    @Override public final silver.compiler.definition.env.NInstDclInfo invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Builds the node directly, without decorating it; annotations[0] becomes sourceGrammar and
      // annotations[1] becomes sourceLocation.
      return new silver.compiler.definition.env.PinstSuperDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    /**
     * Curried type: a two-argument function tagged with the annotation names sourceGrammar and
     * sourceLocation, applied to String and InstDclInfo for the children and then to String and
     * Location for the annotations, giving InstDclInfo.
     */
    @Override public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new java.lang.String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")); }
    @Override public final java.lang.String toString() { return "silver:compiler:definition:env:instSuperDcl"; }
  }
}
