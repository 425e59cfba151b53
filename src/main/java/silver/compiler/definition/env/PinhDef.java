/*
 * Builds an environment definition for attribute fn: the static invoke wraps its five arguments in
 * a PinhDef node, decorates that node, and hands its children lazily, in a new order, to a PinhDcl
 * declaration, which is then wrapped by PdefaultEnvItem and PattrDef. Each getChild_ accessor
 * forces its child once and stores the forced value back in the field, so later reads skip the
 * demand. The static attribute tables are shared by every instance and are indexed either by the
 * i_ child constants or by local attribute number.
 */
package silver.compiler.definition.env;

// function inhDef
/**
 * The definition of inherited attribute fn (with type parameters bound) of type ty.
 */
public final class PinhDef extends common.FunctionNode {
  // Child indices
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the sl and ty children get inherited-attribute slots, each sized to its nonterminal's
    // inherited attribute count; the rows for the string and list children stay null.
    childInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;

  public PinhDef(final Object child_sg, final Object child_sl, final Object child_fn, final Object child_bound, final Object child_ty) {
    super();
    this.child_sg = child_sg;
    this.child_sl = child_sl;
    this.child_fn = child_fn;
    this.child_bound = child_bound;
    this.child_ty = child_ty;
  }

  /**
   * Forces the thunk or value with Util.demand, casts it, and overwrites the field so the next
   * call returns the cached value at once; a child of the wrong runtime type fails here at the
   * cast.
   */
  public final common.StringCatter getChild_sg() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_sg));
    this.child_sg = demanded_result;
    return demanded_result;
  }

  public final silver.core.NLocation getChild_sl() {
    final silver.core.NLocation demanded_result = ((silver.core.NLocation)common.Util.demand(this.child_sl));
    this.child_sl = demanded_result;
    return demanded_result;
  }

  public final common.StringCatter getChild_fn() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_fn));
    this.child_fn = demanded_result;
    return demanded_result;
  }

  public final common.ConsCell getChild_bound() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_bound));
    this.child_bound = demanded_result;
    return demanded_result;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType demanded_result = ((silver.compiler.definition.type.NType)common.Util.demand(this.child_ty));
    this.child_ty = demanded_result;
    return demanded_result;
  }

  /**
   * Indices 0 to 4 follow the i_ constants and are forced through the getters; any other index
   * yields null rather than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_sg();
    case 1: return getChild_sl();
    case 2: return getChild_fn();
    case 3: return getChild_bound();
    case 4: return getChild_ty();
    default: return null; }
  }

  /**
   * Unlike getChild, this returns whatever the field holds: a thunk if no getter has run yet,
   * otherwise the cached forced value.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_sg;
    case 1: return this.child_sl;
    case 2: return this.child_fn;
    case 3: return this.child_bound;
    case 4: return this.child_ty;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PinhDef.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PinhDef.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PinhDef.localAttributes[key];
  }
  // Local attributes count accessor
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local attribute name accessor
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:env:inhDef";
  }

  public static final common.NodeFactory<NDef> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDef> {
    public Factory() { super(); }

    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Array entries are taken by position in i_ order (sg, sl, fn, bound, ty), and the
      // annotations array is not passed on.
      return PinhDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a five-argument function applied in turn to String, Location, String, a list
      // of TyVar and Type, giving Def, in the same order as the child indices.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:inhDef";
    }

  }

  // child unwrapper
  public static NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      // Decorating first lets the children be read through the DecoratedNode, so sl and ty can be
      // fetched as decorated thunks.
      final common.DecoratedNode context = new PinhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
      // PinhDcl receives the children reordered as fn, bound, ty, sg, sl (indices 2, 3, 4, 0, 1).
      // The sl and ty thunks are turned back into undecorated values, and nothing is forced here,
      // so each child is evaluated only when the declaration needs it.
      return new PattrDef(PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new PinhDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)))));
    } catch(Throwable __t) {
      // Any throwable, including a cast failure from a getter, is rethrown with the function name
      // attached, so the trace shows which function evaluation broke.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:inhDef", __t);
    }
  }

}
