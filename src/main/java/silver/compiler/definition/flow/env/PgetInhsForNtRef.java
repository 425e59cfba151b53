/*
 * Evaluates a call that takes a nonterminal name and a FlowEnv and returns a list of string lists
 * found under that name in the environment's refTree annotation. The static invoke builds and
 * decorates a node from the two arguments and forces the environment. It removes any decoration
 * from the environment and performs a tree-map lookup keyed by the name. The static arrays give
 * the runtime this node's layout, and only the environment child has an inherited-attribute slot
 * array.
 */
package silver.compiler.definition.flow.env;

// function getInhsForNtRef
/**
 * The sets of inherited attributes declared for references to nonterminal nt.
 */
public final class PgetInhsForNtRef extends common.FunctionNode {
  // Child indices
  public static final int i_nt = 0;
  /**
   * Child positions shared by getChild, getChildLazy and childInheritedAttributes; invoke relies
   * on the name being child 0 and the environment child 1.
   */
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_getInhsForNtRef;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The String child at i_nt needs no inherited slots, so only the FlowEnv child gets an array
    // sized by that nonterminal's inherited count.
    childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_nt;
  private Object child_e;

  public PgetInhsForNtRef(final Object child_nt, final Object child_e) {
    super();
    this.child_nt = child_nt;
    this.child_e = child_e;
  }

  public final common.StringCatter getChild_nt() {
    // Demands the argument and caches the forced value in the field; a value that is not a
    // StringCatter fails the cast here.
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_nt));
    this.child_nt = demanded_result;
    return demanded_result;
  }

  public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() {
    final silver.compiler.definition.flow.env.NFlowEnv demanded_result = ((silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_nt();
    case 1: return getChild_e();
    // Out-of-range indices return null instead of throwing.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    // Returns the raw stored value, which is still a thunk if no getter has forced it yet.
    case 0: return this.child_nt;
    case 1: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PgetInhsForNtRef.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PgetInhsForNtRef.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PgetInhsForNtRef.localAttributes[key];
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
    return "silver:compiler:definition:flow:env:getInhsForNtRef";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The annotations array is not read since this function takes none; only children[0] and
      // children[1] are used.
      return PgetInhsForNtRef.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Builds the curried type String -> FlowEnv -> [[String]] by applying the two argument
      // types, then the result type, to a two-argument function type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:env:getInhsForNtRef";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_nt, final Object c_e) {
    try {
      final common.DecoratedNode context = new PgetInhsForNtRef(c_nt, c_e).decorate(originCtx);
      // The forced environment may arrive decorated; undecorating yields the object that carries
      // the refTree annotation.
      Object fe = common.Util.demand(context.childAsIs(1));
      if (fe instanceof common.DecoratedNode) {
        fe = ((common.DecoratedNode)fe).undecorate();
      }
      // Looks up the lazily passed name in the refTree; if the environment does not implement
      // ArefTree, the cast throws a ClassCastException that the catch below wraps.
      return (common.ConsCell)common.Util.demand(silver.util.treemap.Plookup.invoke(originCtx, context.childAsIsLazy(0), ((ArefTree)fe).getAnno_silver_compiler_definition_flow_env_refTree()));
    } catch(Throwable __t) {
      // Every Throwable, including cast failures, is rethrown tagged with this function's name for
      // the evaluation trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:getInhsForNtRef", __t);
    }
  }

}
