/*
 * Builds a decorated environment that answers like e, except that its occurrence tree also holds
 * the declarations in ods. invoke decorates a PoccursEnv node to reach the decorated e. It then
 * passes e's type, value and attribute trees straight into a new PtreesEnv. The instance tree and
 * the extended occurrence tree are passed as thunks, so neither is computed until it is first
 * asked for. addOccurs does the extending: it keys each declaration by its fullName and inserts
 * them into e's occurrence tree through the string-ordered tree map.
 */
package silver.compiler.definition.env;

// function occursEnv
/**
 * Environment e knowing also the attribute occurrences ods.
 */
public final class PoccursEnv extends common.FunctionNode {
  // Child indices
  public static final int i_ods = 0;
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child starts as whatever the caller passed, possibly an unforced thunk; the getters below
   * replace it with the forced value.
   */
  private Object child_ods;
  private Object child_e;

  public PoccursEnv(final Object child_ods, final Object child_e) {
    super();
    this.child_ods = child_ods;
    this.child_e = child_e;
  }

  public final common.ConsCell getChild_ods() {
    // Forces the child and stores the result back in the field, so later calls and getChildLazy
    // see the forced list instead of the thunk.
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_ods));
    this.child_ods = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    // Indices follow i_ods and i_e; any other index gives null rather than throwing.
    switch(index) {
    case 0: return getChild_ods();
    case 1: return getChild_e();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    // Unlike getChild, this returns the stored object without forcing it.
    switch(index) {
    case 0: return this.child_ods;
    case 1: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PoccursEnv.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PoccursEnv.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PoccursEnv.localAttributes[key];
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
    return "silver:compiler:definition:env:occursEnv";
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Annotations are ignored, and children are taken by position with ods first.
      return PoccursEnv.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:occursEnv";
    }

  }

  // child unwrapper
  public static Object invoke(final common.OriginContext originCtx, final Object c_ods, final Object c_e) {
    try {
      final common.DecoratedNode context = new PoccursEnv(c_ods, c_e).decorate(originCtx);
      // The cast relies on e being passed already decorated, as the factory's type Decorated Env
      // declares.
      final common.DecoratedNode e = (common.DecoratedNode)context.childAsIs(1);
      // Lazy: an occurrence's nonterminal and attribute are looked up in the types and attributes of this same env.
      return new PtreesEnv(e.synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env), e.synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env), e.synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env), new common.Thunk<Object>(() -> e.synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env)), new common.Thunk<Object>(() -> {
        final java.util.ArrayList<Object> ods = new java.util.ArrayList<Object>();
        // Copies the ods cons list into an array list so addOccurs can index it from the end.
        for (common.ConsCell l = (common.ConsCell)context.childAsIs(0); !l.nil(); l = l.tail()) {
          ods.add(l.head());
        }
        // This runs only when the new env's occurrence tree is first demanded; until then neither
        // ods nor e's occursTree is touched.
        return PoccursEnv.addOccurs(originCtx, ods, e.synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env));
      })).decorate(common.TopNode.singleton, (common.Lazy[])null);
    } catch(Throwable __t) {
      // Any failure, including a failed cast above, is rethrown with this function's name for the
      // trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:occursEnv", __t);
    }
  }

  /**
   * The occurrence tree with the occurrences ods added, each under its nonterminal's name.
   */
  static Object addOccurs(final common.OriginContext originCtx, final java.util.ArrayList<Object> ods, final Object tree) {
    // With no occurrences, the existing tree is handed back unchanged and the tree map is not
    // called.
    if (ods.isEmpty()) {
      return tree;
    }
    common.ConsCell pairs = common.ConsCell.nil;
    // Walking backwards and prepending keeps the pairs in the order of ods: for [a, b], i=1 gives
    // [(b's name, b)] and i=0 gives [(a's name, a), (b's name, b)].
    for (int i = ods.size() - 1; i >= 0; i--) {
      final Object od = ods.get(i);
      // Each declaration is forced and decorated with no inherited attributes only to read its
      // fullName, while the pair keeps od as it was passed.
      pairs = new common.ConsCell(new silver.core.Ppair(((common.Node)common.Util.demand(od)).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo), od), pairs);
    }
    // Keys are compared as strings through the Ord String instance.
    return silver.util.treemap.Padd.invoke(originCtx, new silver.core.Isilver_core_Ord_String(), pairs, tree);
  }

}
