/*
 * Builds an inhSubset name by joining "inhSubset_", the transTypeName of the first Type child, '_'
 * and the transTypeName of the second. Both Type children are decorated on a fresh node, and their
 * names are read eagerly and then concatenated as nested StringCatter pieces. If the two names
 * were A and B, the result would be "inhSubset_A_B".
 */
package silver.compiler.translation.java.type;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.type.NType;

public final class PmakeInhSubsetName extends FunctionNode {
  /**
   * Child positions; i_i1 and i_i2 are both Type children, and their order decides which name
   * comes first in the result.
   */
  public static final int i_i1 = 0;
  public static final int i_i2 = 1;
  public static final int i_tvs = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeInhSubsetName;
  public static final String occurs_local[] = new String [num_local_attrs];
  /**
   * Indexed by child position; entries 0 and 1 are filled in the static block, and entry 2 stays
   * null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Both Type children need inherited attribute arrays, because each is decorated to read its
    // transTypeName.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
  /**
   * Children start as the raw arguments and are replaced by their forced values the first time a
   * getter runs.
   */
  private Object child_i1;
  private Object child_i2;
  private Object child_tvs;
  public PmakeInhSubsetName(final Object c_i1, final Object c_i2, final Object c_tvs) {
    super();
    this.child_i1 = c_i1;
    this.child_i2 = c_i2;
    this.child_tvs = c_tvs;
  }
  public final silver.compiler.definition.type.NType getChild_i1() {
    final silver.compiler.definition.type.NType tmp_child_i1 = (silver.compiler.definition.type.NType)common.Util.demand(this.child_i1);
    this.child_i1 = tmp_child_i1;
    return tmp_child_i1;
  }
  public final silver.compiler.definition.type.NType getChild_i2() {
    final silver.compiler.definition.type.NType tmp_child_i2 = (silver.compiler.definition.type.NType)common.Util.demand(this.child_i2);
    this.child_i2 = tmp_child_i2;
    return tmp_child_i2;
  }
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell tmp_child_tvs = (common.ConsCell)common.Util.demand(this.child_tvs);
    this.child_tvs = tmp_child_tvs;
    return tmp_child_tvs;
  }
  /**
   * Demands the child; any index other than 0, 1 or 2 gives null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_i1();
    case 1: return getChild_i2();
    case 2: return getChild_tvs();
    default: return null;
    }
  }
  /**
   * Returns the stored child without demanding it, so a thunk that has not been forced comes back
   * unevaluated.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_i1;
    case 1: return this.child_i2;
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
    return "silver:compiler:translation:java:type:makeInhSubsetName";
  }
  public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object c_i1, final Object c_i2, final Object c_tvs) {
    try {
      // Decorating the new node is what makes childDecorated usable; the index passed to it is the
      // child position above.
      final common.DecoratedNode context = (new PmakeInhSubsetName(c_i1, c_i2, c_tvs)).decorate(originCtx);
      // Unlike the append-based name functions, this one reads both transTypeName values
      // immediately and joins the four pieces as right-nested StringCatter pairs.
      return new common.StringCatter((new common.StringCatter("inhSubset_")), 
        new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type), 
        new common.StringCatter((new common.StringCatter("_")), 
        (common.StringCatter)context.childDecorated(1).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type))));
    } catch (final Throwable t) {
      // Wraps any Throwable with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeInhSubsetName", t);
    }
  }
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Argument order must follow i_i1, i_i2, i_tvs; annotations are not read.
      return PmakeInhSubsetName.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Signature (Type, Type, [TyVar]) -> String, built by applying the three-argument function
      // constructor to each parameter type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeInhSubsetName";
    }
  }

}
