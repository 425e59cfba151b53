/*
 * Folds a list of type-variable lists into one list that holds each distinct variable once, in
 * order of first appearance. invoke decorates a node wrapping the outer list. Starting from the
 * empty list, it calls PsetUnionTyVars.invoke with the running result as the first list and each
 * inner list as the second. Because every inner list enters as the second operand, each of its
 * elements is checked against everything gathered before it, so repeats within one inner list are
 * dropped as well.
 */
package silver.compiler.definition.type;

// function setUnionTyVarsAll
/**
 * The union of all the lists of type variables in tvs.
 */
public final class PsetUnionTyVarsAll extends common.FunctionNode {
  // Child indices
  public static final int i_tvs = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_setUnionTyVarsAll;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the unevaluated outer list until getChild_tvs demands it and stores the result in its
   * place.
   */
  private Object child_tvs;

  public PsetUnionTyVarsAll(final Object child_tvs) {
    super();
    this.child_tvs = child_tvs;
  }

  public final common.ConsCell getChild_tvs() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tvs));
    this.child_tvs = demanded_result;
    return demanded_result;
  }

  /**
   * Index 0 is the only child; any other index gives null.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_tvs();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_tvs;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PsetUnionTyVarsAll.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PsetUnionTyVarsAll.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PsetUnionTyVarsAll.localAttributes[key];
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
    return "silver:compiler:definition:type:setUnionTyVarsAll";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    /**
     * Passes the first array entry as the outer list and ignores annotations.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PsetUnionTyVarsAll.invoke(originCtx, children[0]);
    }

    /**
     * Describes a one-argument function from a list of TyVar lists to a list of TyVar.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
    }

    public final String toString() {
      return "silver:compiler:definition:type:setUnionTyVarsAll";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_tvs) {
    try {
      final common.DecoratedNode context = new PsetUnionTyVarsAll(c_tvs).decorate(originCtx);
      common.ConsCell l = (common.ConsCell)context.childAsIs(0);
      // Starts from the empty list, so an empty outer list returns that empty list unchanged.
      Object result = common.ConsCell.nil;
      while (!l.nil()) {
        // Worked example: [[a, b], [b, c], [a]] gives [a, b] after the first step and [a, b, c]
        // after the second. The third step adds nothing, so the same list object comes back again.
        result = PsetUnionTyVars.invoke(originCtx, result, l.head());
        l = l.tail();
      }
      // Demands the accumulated value before returning it as a ConsCell.
      return (common.ConsCell)common.Util.demand(result);
    } catch(Throwable __t) {
      // Failures, including those raised inside the pairwise union, are wrapped with this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVarsAll", __t);
    }
  }

}
