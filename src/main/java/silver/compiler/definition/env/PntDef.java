/*
 * Turns six arguments (grammar name, location, name, kind list and two Booleans) into an
 * environment Def that lazily holds a PntDcl declaration. invoke decorates a PntDef node holding
 * the arguments. It then returns a typeDef whose thunk builds a default environment item around a
 * new PntDcl. In that PntDcl, children 2 to 5 become its children, and children 0 and 1 become its
 * sourceGrammar and sourceLocation annotations. The static tables are shared by all instances, and
 * Factory adapts positional arrays to invoke.
 */
package silver.compiler.definition.env;

public final class PntDef extends common.FunctionNode {
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ks = 3;
  public static final int i_closed = 4;
  public static final int i_tracked = 5;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_ntDef;
  public static final String[] occurs_local = new String[PntDef.num_local_attrs];
  /**
   * One entry per child (six); only the Location child at index 1 receives an inner array, which
   * is set in the static block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PntDef.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PntDef.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PntDef.num_local_attrs];
static {

      // Gives child 1 (the Location) an inherited-attribute array sized to Location's inherited
      // count, which invoke relies on when it takes that child decorated.
      childInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
}
  /**
   * Each field holds either the caller's thunk or, once its getter has run, the forced value.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_ks;
  private Object child_closed;
  private Object child_tracked;
  public PntDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ks = c_ks;
    this.child_closed = c_closed;
    this.child_tracked = c_tracked;
  }
  /**
   * Forces the child, caches the result in its field so later calls skip evaluation, and fails at
   * the cast if the runtime type differs.
   */
  public final common.StringCatter getChild_sg() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_sg);
    this.child_sg = result;
    return result;
  }
  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_sl);
    this.child_sl = result;
    return result;
  }
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  public final common.ConsCell getChild_ks() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_ks);
    this.child_ks = result;
    return result;
  }
  public final Boolean getChild_closed() {
    Boolean result = (Boolean) common.Util.demand(this.child_closed);
    this.child_closed = result;
    return result;
  }
  public final Boolean getChild_tracked() {
    Boolean result = (Boolean) common.Util.demand(this.child_tracked);
    this.child_tracked = result;
    return result;
  }
  /**
   * Forces children by index 0..5 through the typed getters; any other index returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_sg: {
        return getChild_sg();
      }
      case i_sl: {
        return getChild_sl();
      }
      case i_fn: {
        return getChild_fn();
      }
      case i_ks: {
        return getChild_ks();
      }
      case i_closed: {
        return getChild_closed();
      }
      case i_tracked: {
        return getChild_tracked();
      }
      default: return null;
    }
  }
  /**
   * Returns children without forcing them; out-of-range indices return null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_sg: {
        return this.child_sg;
      }
      case i_sl: {
        return this.child_sl;
      }
      case i_fn: {
        return this.child_fn;
      }
      case i_ks: {
        return this.child_ks;
      }
      case i_closed: {
        return this.child_closed;
      }
      case i_tracked: {
        return this.child_tracked;
      }
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 6;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PntDef.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:ntDef";
  }
  /**
   * Decorates a PntDef with the given origin context, then returns a typeDef immediately; the
   * declaration inside is built only when its thunk is demanded.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked) {
    try {
      final common.DecoratedNode context = new PntDef(c_sg, c_sl, c_fn, c_ks, c_closed, c_tracked).decorate(originCtx);
    return new silver.compiler.definition.env.PtypeDef(new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Passes the fullName attribute index of TypeDclInfo together with a thunk of the new
        // declaration to defaultEnvItem.
        return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Child indices map as fn=2, ks=3, closed=4, tracked=5, with sg (0) as sourceGrammar;
            // the location is decorated and then undecorated before it becomes sourceLocation.
            return new silver.compiler.definition.env.PntDcl(context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5), context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
          }
        }));
      }
    }));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:env:ntDef", t);
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory =
    new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    /**
     * The named-argument array is ignored; children[0..5] map positionally to sg, sl, fn, ks,
     * closed, tracked.
     */
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PntDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: FunctionTypeRep with 6 positional parameters and no named ones is applied to
      // String, Location, String, [Kind], Boolean and Boolean, yielding Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() { return "silver:compiler:definition:env:ntDef"; }
  }
}
