/*
 * Wraps a Type in a one-child function node and decorates it. It then decorates that child and
 * hands back the string it synthesizes, with no further string work. The attribute is read eagerly
 * inside invoke, and the getters and tables serve the decoration runtime when it walks the node.
 */
package silver.compiler.translation.java.type;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.type.NType;

/**
 * Returns the type's transTypeRep attribute, its type variables named freshTypeVar_<id> (see Init).
 */
public final class PtransFreshTypeRep extends FunctionNode {
  /**
   * Position of the only child, the Type.
   */
  public static final int i_t = 0;
  /**
   * Init supplies the local attribute count; it sizes the local arrays and bounds the keys passed
   * to getLocal.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transFreshTypeRep;
  public static final String occurs_local[] = new String [num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The Type child is decorated to read transTypeRep, so it needs an inherited attribute array
    // of the Type nonterminal's size.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
  }
  private Object child_t;
  public PtransFreshTypeRep(final Object c_t) {
    super();
    this.child_t = c_t;
  }
  /**
   * Demands the child once and caches the forced Type back in the field.
   */
  public final silver.compiler.definition.type.NType getChild_t() {
    final silver.compiler.definition.type.NType tmp_child_t = (silver.compiler.definition.type.NType)common.Util.demand(this.child_t);
    this.child_t = tmp_child_t;
    return tmp_child_t;
  }
  /**
   * Forces child 0; any other index returns null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_t();
    default: return null;
    }
  }
  /**
   * Returns child 0 without forcing it.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_t;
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
    return "silver:compiler:translation:java:type:transFreshTypeRep";
  }
  public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object c_t) {
    try {
      final common.DecoratedNode context = (new PtransFreshTypeRep(c_t)).decorate(originCtx);
      // Nothing is prepended or appended, so the result is exactly the string the decorated child
      // synthesizes.
      return (common.StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
    } catch (final Throwable t) {
      // Errors are rethrown, wrapped with this function's name for tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:transFreshTypeRep", t);
    }
  }
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    public Factory() {}
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; annotations are not read.
      return PtransFreshTypeRep.invoke(originCtx, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Signature Type -> String, built by applying a one-argument function constructor to the
      // parameter type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:transFreshTypeRep";
    }
  }

}
