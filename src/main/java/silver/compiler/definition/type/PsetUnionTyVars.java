/*
 * Computes the ordered union of two lists of type variables as a function node. invoke builds a
 * node holding both lists and decorates it. It copies the first list into an array list, then
 * appends each element of the second that the TyVar Eq instance finds unequal to everything
 * gathered so far. The result is a fresh cons list, or the first list itself when nothing was
 * added. The other members are the per-function tables and accessors the runtime reads, and the
 * Factory invokes the function with its children passed in an array.
 */
package silver.compiler.definition.type;

// function setUnionTyVars
/**
 * The union of two lists of type variables, keeping the order of first appearance.
 */
public final class PsetUnionTyVars extends common.FunctionNode {
  // Child indices
  public static final int i_tv1 = 0;
  public static final int i_tv2 = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_setUnionTyVars;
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
   * Holds either a value not yet demanded or, after the first getChild_tv1 call, the demanded list
   * that replaced it.
   */
  private Object child_tv1;
  private Object child_tv2;

  public PsetUnionTyVars(final Object child_tv1, final Object child_tv2) {
    super();
    this.child_tv1 = child_tv1;
    this.child_tv2 = child_tv2;
  }

  /**
   * Demands the child and writes the result back into the field, so later calls and getChildLazy
   * see the evaluated list instead of evaluating it again.
   */
  public final common.ConsCell getChild_tv1() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tv1));
    this.child_tv1 = demanded_result;
    return demanded_result;
  }

  public final common.ConsCell getChild_tv2() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tv2));
    this.child_tv2 = demanded_result;
    return demanded_result;
  }

  /**
   * Indices 0 and 1 give the demanded lists; any other index yields null rather than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_tv1();
    case 1: return getChild_tv2();
    default: return null; }
  }

  /**
   * Uses the same indexing as getChild but returns the stored value without demanding it.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_tv1;
    case 1: return this.child_tv2;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PsetUnionTyVars.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PsetUnionTyVars.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PsetUnionTyVars.localAttributes[key];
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
    return "silver:compiler:definition:type:setUnionTyVars";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    /**
     * Ignores annotations and passes the first two array entries as tv1 and tv2, so the array must
     * hold at least two entries.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PsetUnionTyVars.invoke(originCtx, children[0], children[1]);
    }

    /**
     * Describes the function type that takes two lists of TyVar and returns a list of TyVar.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
    }

    public final String toString() {
      return "silver:compiler:definition:type:setUnionTyVars";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_tv1, final Object c_tv2) {
    try {
      // The node is decorated so that its children can be read through the decorated context.
      final common.DecoratedNode context = new PsetUnionTyVars(c_tv1, c_tv2).decorate(originCtx);
      // the variables of tv1, then those of tv2 not already in tv1
      final silver.core.CEq eq = new Isilver_core_Eq_silver_compiler_definition_type_TyVar();
      // Elements of tv1 go in unchecked, so any duplicates already in tv1 survive.
      final java.util.ArrayList<Object> vars = new java.util.ArrayList<Object>();
      common.ConsCell a = (common.ConsCell)context.childAsIs(0);
      while (!a.nil()) {
        vars.add(a.head());
        a = a.tail();
      }
      // Remembers how many elements came from tv1, so the code can tell later whether tv2 added
      // anything.
      final int firstCount = vars.size();
      common.ConsCell b = (common.ConsCell)context.childAsIs(1);
      while (!b.nil()) {
        boolean seen = false;
        // Compares against every element gathered so far, including those taken from tv2, so a
        // variable repeated in tv2 is added once; the loop stops at the first match, and its cost
        // grows with the product of the list lengths.
        for (int i = 0; i < vars.size() && !seen; i++) {
          // Calls the Eq instance's eq member with the gathered element first and the candidate
          // second.
          seen = ((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {vars.get(i), b.head()}, null)).booleanValue();
        }
        if (!seen) {
          vars.add(b.head());
        }
        b = b.tail();
      }
      // When tv2 added nothing, the original tv1 list comes back instead of a copy; for example,
      // tv1 [a, b] with tv2 [b] returns tv1 itself.
      if (vars.size() == firstCount) {
        return (common.ConsCell)context.childAsIs(0);
      }
      // Builds the cons list from the back so the order matches vars: tv1 [a, b] with tv2 [b, c,
      // c] gives vars a, b, c and the list [a, b, c].
      common.ConsCell result = common.ConsCell.nil;
      for (int i = vars.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(vars.get(i), result);
      }
      return result;
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVars", __t);
    }
  }

  /**
   * The length of a list.
   */
  static int listLength(common.ConsCell l) {
    // Walks the tail links counting nodes, so an empty list gives 0.
    int n = 0;
    while (!l.nil()) {
      n++;
      l = l.tail();
    }
    return n;
  }

}
