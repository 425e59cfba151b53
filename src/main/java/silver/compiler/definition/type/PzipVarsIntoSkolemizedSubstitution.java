/*
 * Builds a substitution that binds each type variable of the first list to a PskolemType made from
 * the element at the same position of the second list. invoke decorates a fresh node over the two
 * lazily held children and walks both lists together. It stops as soon as either list runs out, so
 * surplus elements of the longer list are ignored. The pairs are gathered in an ArrayList, consed
 * back into a list in input order, and wrapped in Psubst; any throwable on the way is rethrown
 * inside a TraceException naming the function.
 */
package silver.compiler.definition.type;

// function zipVarsIntoSkolemizedSubstitution
/**
 * Maps each variable of tvs to a rigid type constant made of the variable at the same place in tys.
 */
public final class PzipVarsIntoSkolemizedSubstitution extends common.FunctionNode {
  // Child indices
  public static final int i_tvs = 0;
  /**
   * These positions are the ones getChild, getChildLazy and Factory.invoke's children array use,
   * so tvs must stay 0 and tys 1.
   */
  public static final int i_tys = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_zipVarsIntoSkolemizedSubstitution;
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
  private Object child_tvs;
  private Object child_tys;

  public PzipVarsIntoSkolemizedSubstitution(final Object child_tvs, final Object child_tys) {
    super();
    this.child_tvs = child_tvs;
    this.child_tys = child_tys;
  }

  public final common.ConsCell getChild_tvs() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tvs));
    // Writing the forced list back means later getter calls and getChildLazy see the evaluated
    // list instead of forcing the argument again.
    this.child_tvs = demanded_result;
    return demanded_result;
  }

  public final common.ConsCell getChild_tys() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tys));
    this.child_tys = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_tvs();
    case 1: return getChild_tys();
    default: return null; }
  }

  /**
   * Unlike getChild, this returns the stored value unforced, so a child that was never demanded is
   * still handed back as a thunk.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_tvs;
    case 1: return this.child_tys;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PzipVarsIntoSkolemizedSubstitution.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PzipVarsIntoSkolemizedSubstitution.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PzipVarsIntoSkolemizedSubstitution.localAttributes[key];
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
    return "silver:compiler:definition:type:zipVarsIntoSkolemizedSubstitution";
  }

  public static final common.NodeFactory<NSubstitution> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NSubstitution> {
    public Factory() { super(); }

    public final NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] and children[1] are read and annotations are ignored; an array with fewer
      // than two entries throws ArrayIndexOutOfBoundsException.
      return PzipVarsIntoSkolemizedSubstitution.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:zipVarsIntoSkolemizedSubstitution";
    }

  }

  // child unwrapper
  public static NSubstitution invoke(final common.OriginContext originCtx, final Object c_tvs, final Object c_tys) {
    try {
      final common.DecoratedNode context = new PzipVarsIntoSkolemizedSubstitution(c_tvs, c_tys).decorate(originCtx);
      common.ConsCell a = (common.ConsCell)context.childAsIs(0);
      common.ConsCell b = (common.ConsCell)context.childAsIs(1);
      final java.util.ArrayList<Object> pairs = new java.util.ArrayList<Object>();
      // The walk stops at the shorter list. With tvs = [a, b, c] and tys = [x, y] the pairs are
      // (a, skolem x) and (b, skolem y), and c gets no binding. An empty list on either side gives
      // an empty substitution.
      while (!a.nil() && !b.nil()) {
        pairs.add(new silver.core.Ppair(a.head(), new PskolemType(b.head())));
        a = a.tail();
        b = b.tail();
      }
      common.ConsCell result = common.ConsCell.nil;
      // Prepending from the last pair back to index 0 rebuilds the list in input order, so the
      // example above yields [(a, skolem x), (b, skolem y)].
      for (int i = pairs.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(pairs.get(i), result);
      }
      return new Psubst(result, false);
    } catch(Throwable __t) {
      // The cause is kept and the function's full name is added, so a failed ClassCastException on
      // a child or an error inside PskolemType is reported against this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsIntoSkolemizedSubstitution", __t);
    }
  }

}
