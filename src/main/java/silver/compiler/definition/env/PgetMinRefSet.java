/*
 * Returns the inherited attribute names that are surely supplied to a reference type, and the
 * empty list for any other type. It looks at which production built the type child. For
 * decoratedType and partiallyDecoratedType, it passes that production's second child and the env
 * to PgetMinInhSetMembers and keeps child 0 of the node that comes back. Failures are rethrown as
 * a TraceException that names the function.
 */
package silver.compiler.definition.env;

// function getMinRefSet
/**
 * The inherited attributes surely supplied to a reference of type t.
 */
public final class PgetMinRefSet extends common.FunctionNode {
  // Child indices
  public static final int i_t = 0;
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMinRefSet;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only child t, a Type nonterminal, gets an inherited-attribute slot array here, sized to
    // NType's count.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Both fields may hold unforced values until a getter stores the forced ones back.
   */
  private Object child_t;
  private Object child_e;

  public PgetMinRefSet(final Object child_t, final Object child_e) {
    super();
    this.child_t = child_t;
    this.child_e = child_e;
  }

  public final silver.compiler.definition.type.NType getChild_t() {
    // The forced value must be an NType, or the cast throws.
    final silver.compiler.definition.type.NType demanded_result = ((silver.compiler.definition.type.NType)common.Util.demand(this.child_t));
    this.child_t = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_t();
    case 1: return getChild_e();
    // An index outside 0 and 1 returns null instead of throwing.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_t;
    case 1: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PgetMinRefSet.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PgetMinRefSet.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PgetMinRefSet.localAttributes[key];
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
    return "silver:compiler:definition:env:getMinRefSet";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the type and children[1] is the env; annotations are ignored.
      return PgetMinRefSet.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // This is a curried function type of arity two: Type, then decorated Env, with a list of
      // String as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getMinRefSet";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_t, final Object c_e) {
    try {
      final common.DecoratedNode context = new PgetMinRefSet(c_t, c_e).decorate(originCtx);
      // childAsIs gives the type node itself, so the instanceof tests check which production class
      // built it.
      final common.Node t = (common.Node)context.childAsIs(0);
      // Both reference forms share one path. The matched production's second child is passed
      // unforced, with an empty list as the first argument, and only child 0 of the returned node
      // is kept, cast to a list.
      if (t instanceof silver.compiler.definition.type.PdecoratedType || t instanceof silver.compiler.definition.type.PpartiallyDecoratedType) {
        // the inherited attributes surely supplied to a reference of this type
        return (common.ConsCell)((common.Node)PgetMinInhSetMembers.invoke(originCtx, common.ConsCell.nil, t.getChildLazy(1), context.childAsIsLazy(1))).getChild(0);
      }
      // Every type built by any other production gives no names.
      return common.ConsCell.nil;
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getMinRefSet", __t);
    }
  }

}
