/*
 * Renders a Kind as text. invoke wraps the kind in a node and decorates it, then hands the
 * undecorated child to kindString. kindString recurses over arrow kinds, adding parentheses only
 * around an arrow that appears as the left side of another arrow. Any failure is rewrapped in a
 * TraceException naming the function.
 */
package silver.compiler.definition.type;

// function prettyKind
/**
 * The kind k as the user writes it, e.g. * -> *.
 */
public final class PprettyKind extends common.FunctionNode {
  // Child indices
  public static final int i_k = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The single child slot array is sized to NKind's inherited attribute count.
    childInheritedAttributes[i_k] = new common.Lazy[NKind.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_k;

  public PprettyKind(final Object child_k) {
    super();
    this.child_k = child_k;
  }

  public final NKind getChild_k() {
    // Forces and caches the kind child so later calls skip the demand.
    final NKind demanded_result = ((NKind)common.Util.demand(this.child_k));
    this.child_k = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_k();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_k;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PprettyKind.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PprettyKind.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PprettyKind.localAttributes[key];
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
    return "silver:compiler:definition:type:prettyKind";
  }

  public static final common.NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() { super(); }

    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PprettyKind.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("String"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:prettyKind";
    }

  }

  // child unwrapper
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_k) {
    try {
      final common.DecoratedNode context = new PprettyKind(c_k).decorate(originCtx);
      // Starts with nested false, so a top-level arrow gets no parentheses; the result is built
      // from the undecorated child, not from attributes.
      return new common.StringCatter(PprettyKind.kindString((NKind)context.childAsIs(0), false));
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyKind", __t);
    }
  }

  /**
   * The nested flag is set only for the left operand of an arrow, which makes printed arrows
   * associate to the right. Example: arrow(arrow(*,*),*) prints as (* -> *) -> *, while
   * arrow(*,arrow(*,*)) prints as * -> * -> *.
   */
  static String kindString(final NKind k, final boolean nested) {
    if (k instanceof ParrowKind) {
      // getChild_k1 and getChild_k2 force the arrow's operands, so the whole kind tree is
      // evaluated during printing.
      final String s = kindString(((ParrowKind)k).getChild_k1(), true) + " -> " + kindString(((ParrowKind)k).getChild_k2(), false);
      return nested ? "(" + s + ")" : s;
    }
    if (k instanceof PinhSetKind) {
      return "InhSet";
    }
    // Every kind that is neither an arrow nor InhSet prints as *.
    return "*";
  }

}
