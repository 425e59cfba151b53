/*
 * Builds a failed substitution for a unification that failed on type te: a Psubst with an empty
 * pair list and a failure flag of true. The te child is kept, possibly unevaluated, on the node
 * that invoke decorates, and getChild_te forces and caches it when asked. The returned Psubst does
 * not include te. The Factory adapts a positional argument array to invoke. In composeSubst, a
 * failed substitution on either side makes the composed result failed.
 */
package silver.compiler.definition.type;

// function errorSubstitution
/**
 * A failed substitution, for a unification that failed on type te.
 */
public final class PerrorSubstitution extends common.FunctionNode {
  // Child indices
  public static final int i_te = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_errorSubstitution;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The single child te is a Type, so its row is sized by Type's inherited-attribute count.
    childInheritedAttributes[i_te] = new common.Lazy[NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_te;

  /**
   * Stored as given; the object may be an unforced thunk.
   */
  public PerrorSubstitution(final Object child_te) {
    super();
    this.child_te = child_te;
  }

  public final NType getChild_te() {
    // Forcing replaces the stored object, so te is evaluated at most once per node.
    final NType demanded_result = ((NType)common.Util.demand(this.child_te));
    this.child_te = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    // Index 0 is te; any other index returns null.
    case 0: return getChild_te();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    // Returns te unforced, as it was stored or last cached.
    case 0: return this.child_te;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PerrorSubstitution.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PerrorSubstitution.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PerrorSubstitution.localAttributes[key];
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
    return "silver:compiler:definition:type:errorSubstitution";
  }

  public static final common.NodeFactory<NSubstitution> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NSubstitution> {
    public Factory() { super(); }

    public final NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read, so the array needs at least one entry; annotations are ignored.
      return PerrorSubstitution.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      // A one-parameter function type from Type to Substitution.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:errorSubstitution";
    }

  }

  // child unwrapper
  public static NSubstitution invoke(final common.OriginContext originCtx, final Object c_te) {
    try {
      final common.DecoratedNode context = new PerrorSubstitution(c_te).decorate(originCtx);
      // No pairs, with failure true. As the first argument of composeSubst it contributes no pairs
      // but makes the result fail.
      return new Psubst(common.ConsCell.nil, true);
    } catch(Throwable __t) {
      // Any failure during decoration or construction is rethrown with this function's name
      // attached.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:errorSubstitution", __t);
    }
  }

}
