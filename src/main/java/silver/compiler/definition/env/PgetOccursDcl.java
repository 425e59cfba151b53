/*
 * Narrows the occurrences found on a nonterminal down to those of one attribute. It gets the full
 * list from PgetAttrsOn for the nonterminal name and env, keeps each item whose attrOccurring
 * string equals the requested attribute name, and returns the kept items in their original order.
 * Matching uses exact string equality on toString forms, so repeated occurrences of the same
 * attribute are all kept. Failures are rethrown as a TraceException that names the function.
 */
package silver.compiler.definition.env;

// function getOccursDcl
/**
 * The occurrences of attribute fnat on the nonterminal named fnnt.
 */
public final class PgetOccursDcl extends common.FunctionNode {
  // Child indices
  public static final int i_fnat = 0;
  public static final int i_fnnt = 1;
  public static final int i_e = 2;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getOccursDcl;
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
  private Object child_fnat;
  private Object child_fnnt;
  /**
   * These fields may hold unforced values until their getters replace them with forced results.
   */
  private Object child_e;

  public PgetOccursDcl(final Object child_fnat, final Object child_fnnt, final Object child_e) {
    super();
    this.child_fnat = child_fnat;
    this.child_fnnt = child_fnnt;
    this.child_e = child_e;
  }

  public final common.StringCatter getChild_fnat() {
    // Forcing must yield a StringCatter, or the cast throws; the forced value is cached in the
    // field.
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_fnat));
    this.child_fnat = demanded_result;
    return demanded_result;
  }

  public final common.StringCatter getChild_fnnt() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_fnnt));
    this.child_fnnt = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_fnat();
    case 1: return getChild_fnnt();
    case 2: return getChild_e();
    // Indexes past 2 give null.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_fnat;
    case 1: return this.child_fnnt;
    case 2: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PgetOccursDcl.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PgetOccursDcl.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PgetOccursDcl.localAttributes[key];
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
    return "silver:compiler:definition:env:getOccursDcl";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position in fnat, fnnt, e order, and annotations are ignored.
      return PgetOccursDcl.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // This is a curried function type of arity three: String, String, then decorated Env, with a
      // list of OccursDclInfo as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getOccursDcl";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_fnat, final Object c_fnnt, final Object c_e) {
    try {
      final common.DecoratedNode context = new PgetOccursDcl(c_fnat, c_fnnt, c_e).decorate(originCtx);
      // The attribute name is forced once, before the loop, and turned into a String so that each
      // candidate can be tested with equals.
      final String attr = context.childAsIs(0).toString();
      final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
      // The nonterminal name and env are passed on unforced, so this method only ever sees the
      // list that PgetAttrsOn returns.
      for (common.ConsCell l = PgetAttrsOn.invoke(originCtx, context.childAsIsLazy(1), context.childAsIsLazy(2)); !l.nil(); l = l.tail()) {
        // Each occurrence is forced and decorated with the top node and no inherited attributes,
        // only to read attrOccurring. For example, occurrences for a, b and a with fnat a keep the
        // first and the third.
        if (attr.equals(((common.Node)common.Util.demand(l.head())).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString())) {
          // The list's own head is kept, not the decorated view built for the test.
          found.add(l.head());
        }
      }
      common.ConsCell result = common.ConsCell.nil;
      // Prepending from the last index gives a list in the same order as found. With no matches
      // the loop is skipped and nil is returned.
      for (int i = found.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(found.get(i), result);
      }
      return result;
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getOccursDcl", __t);
    }
  }

}
