/*
 * Computes the annotations that occur on a nonterminal type. invoke wraps the Type and the Env in
 * a function node and decorates it. It then asks PgetAttrsOn for the attribute occurrences on the
 * type's typeName within that Env. It keeps each occurrence whose isAnnotation attribute is true
 * and returns the kept ones as a list in their original order. The Factory lets the same call be
 * made from an argument array.
 */
package silver.compiler.definition.env;

// function annotationsForNonterminal
/**
 * The annotations on nonterminal type nt.
 */
public final class PannotationsForNonterminal extends common.FunctionNode {
  // Child indices
  public static final int i_nt = 0;
  /**
   * Index of the Env child, which is used as-is rather than decorated with inherited attributes.
   */
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annotationsForNonterminal;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the Type child gets an inherited-attribute slot array; the Env child's entry stays
    // null.
    childInheritedAttributes[i_nt] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Children are kept in possibly lazy form until a getter demands them.
   */
  private Object child_nt;
  private Object child_e;

  public PannotationsForNonterminal(final Object child_nt, final Object child_e) {
    super();
    this.child_nt = child_nt;
    this.child_e = child_e;
  }

  public final silver.compiler.definition.type.NType getChild_nt() {
    // Evaluates the child once and stores the result back, so later calls skip the demand.
    final silver.compiler.definition.type.NType demanded_result = ((silver.compiler.definition.type.NType)common.Util.demand(this.child_nt));
    this.child_nt = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  /**
   * Any index other than 0 or 1 yields null instead of an exception.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_nt();
    case 1: return getChild_e();
    default: return null; }
  }

  /**
   * Returns the stored child without forcing it, which may still be an unevaluated thunk.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_nt;
    case 1: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PannotationsForNonterminal.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PannotationsForNonterminal.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PannotationsForNonterminal.localAttributes[key];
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
    return "silver:compiler:definition:env:annotationsForNonterminal";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    /**
     * Takes the first two entries of children as Type and Env and ignores the annotations array.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PannotationsForNonterminal.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Describes a two-argument function taking a Type and a decorated Env and returning a list
      // of OccursDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:annotationsForNonterminal";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_nt, final Object c_e) {
    try {
      final common.DecoratedNode context = new PannotationsForNonterminal(c_nt, c_e).decorate(originCtx);
      final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
      // The first argument lazily reads typeName synthesized on the decorated Type child. The
      // second passes the Env child unchanged. The loop walks the returned cons list until nil.
      for (common.ConsCell l = PgetAttrsOn.invoke(originCtx, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.childAsIsLazy(1)); !l.nil(); l = l.tail()) {
        // Each head is demanded, decorated at the top with no inherited attributes, and its
        // isAnnotation value is unboxed as a Boolean.
        if (((Boolean)((common.Node)common.Util.demand(l.head())).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo)).booleanValue()) {
          // Stores the original head, not the decorated node used for the test.
          found.add(l.head());
        }
      }
      // Builds the list back to front so order is kept. For example, kept [a, c] becomes cons(c,
      // nil) and then cons(a, [c]), giving [a, c]. If nothing is kept, the result is nil.
      common.ConsCell result = common.ConsCell.nil;
      for (int i = found.size() - 1; i >= 0; i--) {
        result = new common.ConsCell(found.get(i), result);
      }
      return result;
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:annotationsForNonterminal", __t);
    }
  }

}
