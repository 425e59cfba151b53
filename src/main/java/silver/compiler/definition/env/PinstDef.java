/*
 * Builds an environment definition for an instance from seven values: a grammar name string, a
 * location, a name string, lists of type variables and contexts, a type, and a list of member-name
 * strings. invoke wraps the seven values in a decorated function node and returns a PtcInstDef
 * holding a thunk. A PinstDcl is built only when that thunk is evaluated, taking the name, lists
 * and type first and the grammar name and location last. The Factory offers the same call over an
 * array of children.
 */
package silver.compiler.definition.env;

/**
 * Function node whose seven children are held as raw objects that may still be unevaluated. The i_
 * constants give each child's position, and getChild, getChildLazy, childInheritedAttributes and
 * the Factory all use that same order.
 */
public final class PinstDef extends common.FunctionNode {
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_contexts = 4;
  public static final int i_ty = 5;
  public static final int i_definedMembers = 6;
  /**
   * Taken from Init, this count sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so every key passed to getLocal or getNameOfLocalAttr must be below
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes;
  public static final common.Lazy[] localAttributes;
  public static final common.Lazy[][] localInheritedAttributes;
  public static final int[] childInhContextTypeVars;
  public static final int[] localInhContextTypeVars;
  private java.lang.Object child_sg;
  private java.lang.Object child_sl;
  private java.lang.Object child_fn;
  private java.lang.Object child_bound;
  private java.lang.Object child_contexts;
  private java.lang.Object child_ty;
  private java.lang.Object child_definedMembers;
  /**
   * Stores the children without evaluating them; each getter below forces its child on first use.
   */
  public PinstDef(final java.lang.Object tmp_child_sg, final java.lang.Object tmp_child_sl, final java.lang.Object tmp_child_fn, final java.lang.Object tmp_child_bound, final java.lang.Object tmp_child_contexts, final java.lang.Object tmp_child_ty, final java.lang.Object tmp_child_definedMembers) {
    super();
    child_sg = tmp_child_sg;
    child_sl = tmp_child_sl;
    child_fn = tmp_child_fn;
    child_bound = tmp_child_bound;
    child_contexts = tmp_child_contexts;
    child_ty = tmp_child_ty;
    child_definedMembers = tmp_child_definedMembers;
  }
  /**
   * Forces the stored value with demand and writes the result back into the field, so later calls
   * skip the forcing and getChildLazy then returns the forced value rather than the original lazy
   * one. Every getter here follows the same pattern.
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
  public final common.ConsCell getChild_bound() {
    common.ConsCell tmp = (common.ConsCell) common.Util.demand(child_bound);
    child_bound = tmp;
    return tmp;
  }
  public final common.ConsCell getChild_contexts() {
    common.ConsCell tmp = (common.ConsCell) common.Util.demand(child_contexts);
    child_contexts = tmp;
    return tmp;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }
  public final common.ConsCell getChild_definedMembers() {
    common.ConsCell tmp = (common.ConsCell) common.Util.demand(child_definedMembers);
    child_definedMembers = tmp;
    return tmp;
  }
  /**
   * Accessor that evaluates the child at an i_ position; for example, index 5 forces and returns
   * the type child. Any index outside 0 to 6 yields null rather than an exception.
   */
  @Override public final java.lang.Object getChild(final int index) {
    switch(index) {
      case i_sg : return getChild_sg();
      case i_sl : return getChild_sl();
      case i_fn : return getChild_fn();
      case i_bound : return getChild_bound();
      case i_contexts : return getChild_contexts();
      case i_ty : return getChild_ty();
      case i_definedMembers : return getChild_definedMembers();
      default: return null;
    }
  }
  /**
   * Returns the child field as it stands, which is the unforced value unless the matching getter
   * has already run.
   */
  @Override public final java.lang.Object getChildLazy(final int index) {
    switch(index) {
      case i_sg : return child_sg;
      case i_sl : return child_sl;
      case i_fn : return child_fn;
      case i_bound : return child_bound;
      case i_contexts : return child_contexts;
      case i_ty : return child_ty;
      case i_definedMembers : return child_definedMembers;
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 7;
  }
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * The slot is null for children 0, 2, 3, 4 and 6, because the static block allocates arrays only
   * for the location and type children.
   */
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
    return "silver:compiler:definition:env:instDef";
  }
  /**
   * Decorates a fresh node first so the thunk below can reach decorated children through context.
   * The try covers only that setup and the wrapper's construction; an error raised later, when the
   * thunk is evaluated, is not wrapped with this function's name.
   */
  public static silver.compiler.definition.env.NDef invoke(common.OriginContext originCtx, java.lang.Object tmp_child_sg, java.lang.Object tmp_child_sl, java.lang.Object tmp_child_fn, java.lang.Object tmp_child_bound, java.lang.Object tmp_child_contexts, java.lang.Object tmp_child_ty, java.lang.Object tmp_child_definedMembers) {
    try {
    final common.DecoratedNode context = (new silver.compiler.definition.env.PinstDef(tmp_child_sg, tmp_child_sl, tmp_child_fn, tmp_child_bound, tmp_child_contexts, tmp_child_ty, tmp_child_definedMembers)).decorate(originCtx);
    return new silver.compiler.definition.env.PtcInstDef(
      new common.Thunk<common.Node>(
        new common.Thunk.Evaluable<common.Node>() {
          @Override public final common.Node eval() {
            // Reorders the children for PinstDcl as indices 2, 3, 4, 5, 6, 0, 1, so fn comes first
            // and sg and sl come last. The location and type children are read decorated and then
            // undecorated by transformUndecorate; the rest are passed as they are.
            return new silver.compiler.definition.env.PinstDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(5)), context.childAsIsLazy(6), context.childAsIsLazy(0), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(1)));
          }
        }
      )
    );
    } catch (java.lang.Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:instDef", t);
    }
  }
  static {
    // Only slots 1 and 5 get arrays, sized by the inherited attribute counts of Location and Type,
    // since those are the nonterminal children; the String and list children get none.
    childInheritedAttributes = new common.Lazy[7][];
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    localAttributes = new common.Lazy[num_local_attrs];
    localInheritedAttributes = new common.Lazy[num_local_attrs][];
    childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
    localInhContextTypeVars = new int[num_local_attrs];
  }
  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    public Factory() { super(); }
    @Override public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Passes children 0 to 6 positionally in the i_ order and ignores annotations, so the array
      // must hold at least seven entries.
      return silver.compiler.definition.env.PinstDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }
    /**
     * Builds a curried type from the innermost level out: a seven-argument function with no
     * annotation names, applied in turn to String, Location, String, list of TyVar, list of
     * Context, Type and list of String, giving Def.
     */
    @Override public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new java.lang.String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:env:Def")); }
    @Override public final java.lang.String toString() { return "silver:compiler:definition:env:instDef"; }
  }
}
