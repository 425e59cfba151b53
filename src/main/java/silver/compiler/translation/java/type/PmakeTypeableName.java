/*
 * Builds a type-rep name string: "typeRep_" followed by the transTypeName attribute of the
 * decorated Type child. The TyVar list child is stored and exposed like any other child but does
 * not enter the result. invoke decorates a fresh node and appends the prefix to a lazy read of
 * that attribute, so the name is computed only when the result needs it.
 */
package silver.compiler.translation.java.type;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.type.NType;

public final class PmakeTypeableName extends FunctionNode {
  /**
   * Child positions: the Type comes first and the TyVar list second, matching the constructor and
   * Factory.invoke.
   */
  public static final int i_t = 0;
  public static final int i_tvs = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeTypeableName;
  public static final String occurs_local[] = new String [num_local_attrs];
  /**
   * Two slots, one per child; only slot 0 is filled below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The Type child is decorated to supply transTypeName, so it needs an array sized to Type's
    // inherited attribute count; the list child needs none.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
  }
  private Object child_t;
  private Object child_tvs;
  public PmakeTypeableName(final Object c_t, final Object c_tvs) {
    super();
    this.child_t = c_t;
    this.child_tvs = c_tvs;
  }
  /**
   * Forces the stored value, then keeps the forced one in the field, so it is demanded at most
   * once.
   */
  public final silver.compiler.definition.type.NType getChild_t() {
    final silver.compiler.definition.type.NType tmp_child_t = (silver.compiler.definition.type.NType)common.Util.demand(this.child_t);
    this.child_t = tmp_child_t;
    return tmp_child_t;
  }
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell tmp_child_tvs = (common.ConsCell)common.Util.demand(this.child_tvs);
    this.child_tvs = tmp_child_tvs;
    return tmp_child_tvs;
  }
  /**
   * Forces the requested child; any index other than 0 or 1 returns null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_t();
    case 1: return getChild_tvs();
    default: return null;
    }
  }
  /**
   * Gives back the child as stored, whether forced or not.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_t;
    case 1: return this.child_tvs;
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:translation:java:type:makeTypeableName";
  }
  public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object c_t, final Object c_tvs) {
    try {
      final common.DecoratedNode context = (new PmakeTypeableName(c_t, c_tvs)).decorate(originCtx);
      // For a Type whose transTypeName is X, the appended result is "typeRep_X".
      return (common.StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{
      (new common.StringCatter("typeRep_")), 
      context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)}, 
      null);
    } catch (final Throwable t) {
      // Any error raised while building the result is rethrown, tagged with the function name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeTypeableName", t);
    }
  }
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes the first two children by position and ignores annotations.
      return PmakeTypeableName.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Signature (Type, [TyVar]) -> String, with the list type written as the list constructor
      // applied to TyVar.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeTypeableName";
    }
  }

}
