/*
 * Computes a constraint dictionary name as a lazy string: "d_", then the string child with every
 * ':' turned into '_', then '_' and the transTypeName synthesized by the decorated Type child.
 * invoke wraps the three arguments in a node, decorates it, and reads the children back through
 * that decorated context. The getters and attribute tables serve the decoration runtime. For
 * example, a string child of "a:b:C" yields "d_a_b_C_" followed by the type's name.
 */
package silver.compiler.translation.java.type;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.type.NType;

public final class PmakeConstraintDictName extends FunctionNode {
  /**
   * Child positions used by getChild, getChildLazy and childInheritedAttributes; they must match
   * the argument order of the constructor and Factory.invoke.
   */
  public static final int i_s = 0;
  public static final int i_t = 1;
  public static final int i_tvs = 2;
  /**
   * Init supplies the local attribute count, and the per-local arrays below are sized by it, so
   * any key passed to getLocal or getLocalInheritedAttributes must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName;
  public static final String occurs_local[] = new String [num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the Type child is decorated here, so it alone gets an array, sized to the Type
    // nonterminal's inherited attribute count; the other two slots stay null.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
  /**
   * Each child field first holds the argument as passed, possibly an unevaluated thunk, until a
   * getter forces it.
   */
  private Object child_s;
  private Object child_t;
  private Object child_tvs;
  public PmakeConstraintDictName(final Object c_s, final Object c_t, final Object c_tvs) {
    super();
    this.child_s = c_s;
    this.child_t = c_t;
    this.child_tvs = c_tvs;
  }
  public final common.StringCatter getChild_s() {
    // Forces the stored value and writes it back, so later calls skip the demand and getChildLazy
    // then returns the forced value.
    final common.StringCatter tmp_child_s = (common.StringCatter)common.Util.demand(this.child_s);
    this.child_s = tmp_child_s;
    return tmp_child_s;
  }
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
   * Forces the child through its getter; an index outside 0..2 returns null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_s();
    case 1: return getChild_t();
    case 2: return getChild_tvs();
    default: return null;
    }
  }
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_s;
    case 1: return this.child_t;
    case 2: return this.child_tvs;
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 3;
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
    return "silver:compiler:translation:java:type:makeConstraintDictName";
  }
  public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object c_s, final Object c_t, final Object c_tvs) {
    try {
      final common.DecoratedNode context = (new PmakeConstraintDictName(c_s, c_t, c_tvs)).decorate(originCtx);
      // Appends "d_" to a thunk, so the inner appends, the substitution and the transTypeName
      // lookup run only when the append demands them.
      return (common.StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{
      (new common.StringCatter("d_")), 
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() { return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
            // Replaces each ':' in the raw string child, read without forcing, with '_'.
            public final Object eval() { return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(":"), new common.StringCatter("_"), context.childAsIsLazy(0)); }
          }), 
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
            // Prefixes '_' to the transTypeName of the decorated child at index 1, read lazily.
            public final Object eval() { return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{
              (new common.StringCatter("_")), 
              context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)}, 
              null);
            }
          })}, 
          null);
        }
      })}, 
      null);
    } catch (final Throwable t) {
      // Any Throwable raised while building the result is wrapped with the function's name, so
      // traces show where it came from.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeConstraintDictName", t);
    }
  }
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed by position, so the array needs at least three entries; annotations
      // are not read.
      return PmakeConstraintDictName.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Encodes the signature (String, Type, [TyVar]) -> String by applying a three-argument
      // function constructor to each parameter type in turn, then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeConstraintDictName";
    }
  }

}
