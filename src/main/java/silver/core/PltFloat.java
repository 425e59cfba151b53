/*
 * Implements Float less-than as a two-child function node. The static invoke skips building a
 * node: it forces both arguments directly and compares them as primitive floats. Instances expose
 * the two children through getters that force a value once and keep it. The nested Factory applies
 * the function from an argument array and reports its Float, Float to Boolean type.
 */
package silver.core;

public final class PltFloat extends common.FunctionNode {

  public static final int i_x = 0;
  public static final int i_y = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_ltFloat;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_x;
  private Object child_y;

  public PltFloat(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  }
  public final Float getChild_x() {
    // Writing the demanded value back means later calls hand demand the forced Float rather than
    // the original argument.
    final Float tmp = (Float)common.Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }
  public final Float getChild_y() {
    final Float tmp = (Float)common.Util.demand(child_y);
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
   * Returns the stored object unforced; indexes other than 0 and 1 give null.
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

  public String getName() { return "silver:core:ltFloat"; }

  public static Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
      // Both sides are always forced, x first. The unboxed comparison gives 1.5 < 2.0 true, and
      // any comparison involving NaN is false, so NaN < 1.0 returns false.
      return (((Float)common.Util.demand(c_x)) < ((Float)common.Util.demand(c_y)));

    } catch (final Throwable t) {
      // A failed cast or a failure while forcing an argument is rethrown wrapped with the
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:ltFloat", t);
    }
  }

  public final static common.NodeFactory<Boolean> factory = new Factory();

  public final static class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads only children[0] and children[1]; the named-argument array is ignored.
      return PltFloat.invoke(originCtx, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:ltFloat";
    }
  }

}
