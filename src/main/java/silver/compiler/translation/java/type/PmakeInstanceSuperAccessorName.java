/*
 * Produces a name string by putting "getSuper_" in front of the given string, with every ':' in it
 * replaced by '_'. The single String child takes no inherited attributes, so no child attribute
 * array is set up, and invoke decorates only to get a context to read the child from. For example,
 * "a:b:C" becomes "getSuper_a_b_C".
 */
package silver.compiler.translation.java.type;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

public final class PmakeInstanceSuperAccessorName extends FunctionNode {
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeInstanceSuperAccessorName;
  public static final String occurs_local[] = new String [num_local_attrs];
  /**
   * Its single slot is never filled, since the String child takes no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_s;
  public PmakeInstanceSuperAccessorName(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  /**
   * Demands the child once and caches the result in the field, so getChildLazy then sees the
   * forced string.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter tmp_child_s = (common.StringCatter)common.Util.demand(this.child_s);
    this.child_s = tmp_child_s;
    return tmp_child_s;
  }
  /**
   * Only index 0 exists; any other index yields null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_s();
    default: return null;
    }
  }
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_s;
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(int index) {
    return this.occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:translation:java:type:makeInstanceSuperAccessorName";
  }
  public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object c_s) {
    try {
      final common.DecoratedNode context = (new PmakeInstanceSuperAccessorName(c_s)).decorate(originCtx);
      // Appends the prefix to a thunk, so the substitution runs only when the appended string
      // demands it.
      return (common.StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{
      (new common.StringCatter("getSuper_")), 
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        // Reads the child as is, without forcing it first, and hands it to substitute, which turns
        // each ':' into '_'.
        public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(":"), new common.StringCatter("_"), context.childAsIsLazy(0)); }
      })}, 
      null);
    } catch (final Throwable t) {
      // Failures are rethrown, wrapped with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeInstanceSuperAccessorName", t);
    }
  }
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; annotations are ignored.
      return PmakeInstanceSuperAccessorName.invoke(originCtx, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Signature String -> String, built by applying a one-argument function constructor to the
      // parameter type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeInstanceSuperAccessorName";
    }
  }

}
