/*
 * Implements Boolean less-than as a two-child function node. The static invoke wraps its possibly
 * lazy arguments in a node, decorates it with the origin context and tests each child against a
 * fixed Boolean through the Eq instance for Boolean. Each child getter forces its value once and
 * keeps it. The static tables size the locals and inherited attributes for every node of the
 * class, and the nested Factory applies the function from an argument array and reports its type.
 */
package silver.core;

public final class PltBoolean extends common.FunctionNode {

  public static final int i_x = 0;
  public static final int i_y = 1;

  /**
   * Taken from Init; the local tables below are sized by it, so keys passed to getLocal or
   * getNameOfLocalAttr must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_ltBoolean;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_x;
  private Object child_y;

  public PltBoolean(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  }
  public final Boolean getChild_x() {
    // Storing the demanded value back means later calls hand demand the forced Boolean rather than
    // the original argument.
    final Boolean tmp = (Boolean)common.Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }
  public final Boolean getChild_y() {
    final Boolean tmp = (Boolean)common.Util.demand(child_y);
    child_y = tmp;
    return tmp;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_x();
    case 1: return this.getChild_y();
    default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, which is the forced value once a getter has run;
   * indexes other than 0 and 1 give null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_x;
    case 1: return child_y;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:core:ltBoolean"; }

  public static Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
      // Children reach eq unforced through childAsIsLazy. Because of &&, the second test runs only
      // when x equals false: x = true returns false at once, and x = false with y = true gives
      // true.
      final common.DecoratedNode context = new PltBoolean(c_x, c_y).decorate(originCtx);
      // x < y holds only for x == false and y == true
      return
      (Boolean)
        new silver.core.Isilver_core_Eq_Boolean().getMember_eq()
          .invoke(
              originCtx,
              new Object[] {context.childAsIsLazy(0),false},
              null
          )

      &&

      (Boolean)
        new silver.core.Isilver_core_Eq_Boolean().getMember_eq()
          .invoke(
            originCtx,
            new Object[] {context.childAsIsLazy(1),true},
            null
          );

    } catch (final Throwable t) {
      // Any failure, including a failed cast, is rethrown wrapped with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:ltBoolean", t);
    }
  }

  public final static common.NodeFactory<Boolean> factory = new Factory();

  public final static class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads only children[0] and children[1]; the named-argument array is ignored.
      return PltBoolean.invoke(originCtx, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:ltBoolean";
    }
  }

}
