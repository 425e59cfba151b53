/*
 * Composes two substitutions into one that applies s1 and then s2. Each pair of s1 keeps its first
 * element while its second element is rewritten through performSubstitution with s2. These
 * rewritten pairs are followed by the unchanged pairs of s2. The result is marked failed if either
 * input is. Children are stored as given, possibly unevaluated, and the getChild_* accessors force
 * and cache them. invoke decorates a fresh node so it can read each child's substList and failure
 * synthesized attributes, and the Factory adapts positional argument arrays to invoke.
 */
package silver.compiler.definition.type;

// function composeSubst
/**
 * The substitution that applies s1 and then s2; it has failed when either has.
 */
public final class PcomposeSubst extends common.FunctionNode {
  // Child indices
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_composeSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_s1] = new common.Lazy[NSubstitution.num_inh_attrs];
    childInheritedAttributes[i_s2] = new common.Lazy[NSubstitution.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_s1;
  private Object child_s2;

  public PcomposeSubst(final Object child_s1, final Object child_s2) {
    super();
    this.child_s1 = child_s1;
    this.child_s2 = child_s2;
  }

  public final NSubstitution getChild_s1() {
    // Forcing replaces the stored object with its value, so later calls skip demand and
    // getChildLazy then returns the forced value.
    final NSubstitution demanded_result = ((NSubstitution)common.Util.demand(this.child_s1));
    this.child_s1 = demanded_result;
    return demanded_result;
  }

  public final NSubstitution getChild_s2() {
    final NSubstitution demanded_result = ((NSubstitution)common.Util.demand(this.child_s2));
    this.child_s2 = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_s1();
    case 1: return getChild_s2();
    default: return null; }
  }

  /**
   * Returns the stored object unforced, which may still be a thunk.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_s1;
    case 1: return this.child_s2;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PcomposeSubst.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PcomposeSubst.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PcomposeSubst.localAttributes[key];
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
    return "silver:compiler:definition:type:composeSubst";
  }

  public static final common.NodeFactory<NSubstitution> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NSubstitution> {
    public Factory() { super(); }

    public final NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position, so the array needs at least two entries; annotations are
      // ignored.
      return PcomposeSubst.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // A two-parameter function type applied to Substitution twice, with Substitution as the
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:composeSubst";
    }

  }

  // child unwrapper
  public static NSubstitution invoke(final common.OriginContext originCtx, final Object c_s1, final Object c_s2) {
    try {
      // Decorating gives access to each child's synthesized attributes through the context.
      final common.DecoratedNode context = new PcomposeSubst(c_s1, c_s2).decorate(originCtx);
      // s2 is applied to the types s1 maps to, then s2's own pairs follow
      final NSubstitution s2 = (NSubstitution)context.childAsIs(1);
      // s1's pairs, read as a cons list of pair nodes.
      common.ConsCell l1 = (common.ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution);
      final java.util.ArrayList<Object> pairs = new java.util.ArrayList<Object>();
      while (!l1.nil()) {
        // The head may be a thunk, so it is forced before its children are read.
        final common.Node pair = (common.Node)common.Util.demand(l1.head());
        // Both pair children are passed lazily, so neither the key nor the substituted type is
        // computed here.
        pairs.add(new silver.core.Ppair(pair.getChildLazy(0), PperformSubstitution.invoke(originCtx, pair.getChildLazy(1), s2)));
        l1 = l1.tail();
      }
      // Prepending the collected pairs in reverse keeps s1's order ahead of s2's list. For
      // example, s1 pairs [p1, p2] and s2 pairs [q] give p2 then p1 consed onto [q], which is
      // [p1', p2', q].
      common.ConsCell result = (common.ConsCell)context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution);
      for (int i = pairs.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(pairs.get(i), result);
      }
      // The || short-circuits, so s2's failure attribute is demanded only when s1 has not failed.
      return new Psubst(result, ((Boolean)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue() || ((Boolean)context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue());
    } catch(Throwable __t) {
      // Any Throwable, including from the child attributes, is rethrown wrapped with this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:composeSubst", __t);
    }
  }

}
