/*
 * Builds an environment definition for a superclass instance from a grammar name, a location, a
 * name string and a base instance declaration. invoke decorates a node holding the four values and
 * returns a PtcInstDef. The thunk inside it, when evaluated, builds a PinstSuperDcl that takes the
 * name and base declaration as children and the grammar name and location as annotations. The
 * Factory offers the same call over an array.
 */
package silver.compiler.definition.env;

public final class PinstSuperDef extends common.FunctionNode {
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_baseDcl = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instSuperDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes;
  public static final common.Lazy[] localAttributes;
  public static final common.Lazy[][] localInheritedAttributes;
  public static final int[] childInhContextTypeVars;
  public static final int[] localInhContextTypeVars;
  private java.lang.Object child_sg;
  private java.lang.Object child_sl;
  private java.lang.Object child_fn;
  private java.lang.Object child_baseDcl;
  /**
   * Stores the four children unforced; the getters force and cache them.
   */
  public PinstSuperDef(final java.lang.Object tmp_child_sg, final java.lang.Object tmp_child_sl, final java.lang.Object tmp_child_fn, final java.lang.Object tmp_child_baseDcl) {
    super();
    child_sg = tmp_child_sg;
    child_sl = tmp_child_sl;
    child_fn = tmp_child_fn;
    child_baseDcl = tmp_child_baseDcl;
  }
  /**
   * Forces the child with demand and stores the result back, so getChildLazy later sees the forced
   * value; the other three getters do the same.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter tmp = (common.StringCatter) common.Util.demand(child_sg);
    child_sg = tmp;
    return tmp;
  }
  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(child_sl);
    child_sl = tmp;
    return tmp;
  }
  public final common.StringCatter getChild_fn() {
    common.StringCatter tmp = (common.StringCatter) common.Util.demand(child_fn);
    child_fn = tmp;
    return tmp;
  }
  public final silver.compiler.definition.env.NInstDclInfo getChild_baseDcl() {
    silver.compiler.definition.env.NInstDclInfo tmp = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(child_baseDcl);
    child_baseDcl = tmp;
    return tmp;
  }
  /**
   * Indices 0 to 3 follow the i_ constants; any other index gives null.
   */
  @Override public final java.lang.Object getChild(final int index) {
    switch(index) {
      case i_sg : return getChild_sg();
      case i_sl : return getChild_sl();
      case i_fn : return getChild_fn();
      case i_baseDcl : return getChild_baseDcl();
      default: return null;
    }
  }
  @Override public final java.lang.Object getChildLazy(final int index) {
    switch(index) {
      case i_sg : return child_sg;
      case i_sl : return child_sl;
      case i_fn : return child_fn;
      case i_baseDcl : return child_baseDcl;
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 4;
  }
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
    return "silver:compiler:definition:env:instSuperDef";
  }
  /**
   * The try covers only decoration and the wrapper's construction; errors thrown later, when the
   * thunk runs, are not rewrapped with this function's name.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final java.lang.Object tmp_child_sg, final java.lang.Object tmp_child_sl, final java.lang.Object tmp_child_fn, final java.lang.Object tmp_child_baseDcl) {
    try {
    final common.DecoratedNode context = (new silver.compiler.definition.env.PinstSuperDef(tmp_child_sg, tmp_child_sl, tmp_child_fn, tmp_child_baseDcl)).decorate(originCtx);
    return new silver.compiler.definition.env.PtcInstDef(
      new common.Thunk<common.Node>(
        new common.Thunk.Evaluable<common.Node>() {
          @Override public final common.Node eval() {
            // Maps children onto PinstSuperDcl's four-argument constructor: index 2 becomes fntc,
            // index 3 baseDcl, index 0 sourceGrammar and index 1 sourceLocation. The base
            // declaration and location are taken decorated and then undecorated, as they are the
            // nonterminal children.
            return new silver.compiler.definition.env.PinstSuperDcl(context.childAsIsLazy(2), common.Thunk.<silver.compiler.definition.env.NInstDclInfo>transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(0), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(1)));
          }
        }
      )
    );
    } catch (java.lang.Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:instSuperDef", t);
    }
  }
  static {
    // Only slots 1 and 3, the location and the base declaration, receive inherited attribute
    // arrays; the two String children have none.
    childInheritedAttributes = new common.Lazy[4][];
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
    localAttributes = new common.Lazy[num_local_attrs];
    localInheritedAttributes = new common.Lazy[num_local_attrs][];
    childInhContextTypeVars = new int[]{-1, -1, -1, -1};
    localInhContextTypeVars = new int[num_local_attrs];
  }
  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    public Factory() { super(); }
    @Override public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Passes children 0 to 3 positionally and ignores annotations, so the array needs at least
      // four entries.
      return silver.compiler.definition.env.PinstSuperDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    /**
     * Curried type: a four-argument function with no annotation names, applied to String,
     * Location, String and InstDclInfo, giving Def.
     */
    @Override public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new java.lang.String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.BaseTypeRep("silver:compiler:definition:env:Def")); }
    @Override public final java.lang.String toString() { return "silver:compiler:definition:env:instSuperDef"; }
  }
}
