/*
 * Finds the position of a named signature element in a list, counting positions from a start the
 * caller chooses. invoke decorates a three-child function node and then walks the list in order.
 * It decorates each element at the top node and compares that element's elementName attribute with
 * s, while a counter starts at z and rises by one per element. The first match wins and its
 * counted position is returned; if the list runs out, the result is -1.
 */
package silver.compiler.definition.env;

// function findNamedSigElem
/**
 * The position of the element named s in l, counting from z; -1 when there is none.
 */
public final class PfindNamedSigElem extends common.FunctionNode {
  // Child indices
  public static final int i_s = 0;
  public static final int i_l = 1;
  public static final int i_z = 2;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_findNamedSigElem;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * s, l and z are held as thunks until demanded; each getter forces its child and stores the
   * result back.
   */
  private Object child_s;
  private Object child_l;
  private Object child_z;

  public PfindNamedSigElem(final Object child_s, final Object child_l, final Object child_z) {
    super();
    this.child_s = child_s;
    this.child_l = child_l;
    this.child_z = child_z;
  }

  public final common.StringCatter getChild_s() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_s));
    this.child_s = demanded_result;
    return demanded_result;
  }

  public final common.ConsCell getChild_l() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_l));
    this.child_l = demanded_result;
    return demanded_result;
  }

  public final java.lang.Integer getChild_z() {
    final java.lang.Integer demanded_result = ((java.lang.Integer)common.Util.demand(this.child_z));
    this.child_z = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_s();
    case 1: return getChild_l();
    case 2: return getChild_z();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_s;
    case 1: return this.child_l;
    case 2: return this.child_z;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PfindNamedSigElem.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PfindNamedSigElem.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PfindNamedSigElem.localAttributes[key];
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
    return "silver:compiler:definition:env:findNamedSigElem";
  }

  public static final common.NodeFactory<java.lang.Integer> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Integer> {
    public Factory() { super(); }

    public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads children[0], children[1] and children[2] as s, l and z; annotations are ignored.
      return PfindNamedSigElem.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // A function of three arguments, String, a list of NamedSignatureElement and Integer, that
      // returns Integer.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:findNamedSigElem";
    }

  }

  // child unwrapper
  public static java.lang.Integer invoke(final common.OriginContext originCtx, final Object c_s, final Object c_l, final Object c_z) {
    try {
      final common.DecoratedNode context = new PfindNamedSigElem(c_s, c_l, c_z).decorate(originCtx);
      // s is compared as a Java String, so a match must be exact and is case-sensitive.
      final String s = context.childAsIs(0).toString();
      // i is the position assigned to the current element, so z is the position of the list's
      // head.
      int i = ((Integer)context.childAsIs(2)).intValue();
      // i rises with each step to the tail, so for s = "b", l = [a, b, c] and z = 1, a is checked
      // at 1 and b matches at 2, and 2 is returned; later elements are not examined.
      for (common.ConsCell l = (common.ConsCell)context.childAsIs(1); !l.nil(); l = l.tail(), i++) {
        // Each element is forced and decorated on its own, with no inherited attributes, just to
        // read elementName; nothing is kept between calls.
        if (s.equals(((common.Node)common.Util.demand(l.head())).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString())) {
          return i;
        }
      }
      // Reached when l is empty or when no element's elementName equals s.
      return -1;
    } catch(Throwable __t) {
      // Any failure, whether from forcing children, casting or decorating elements, is rethrown as
      // a TraceException that names this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:findNamedSigElem", __t);
    }
  }

}
