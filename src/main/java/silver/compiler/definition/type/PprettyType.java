/*
 * Renders a Type as text. invoke wraps the type in a node and decorates it, then returns the
 * typepp attribute of decorated child 0. ppWith skips the wrapper node: it decorates the type
 * directly beneath TopNode, supplying only the boundVariables inherited attribute from the given
 * list, and reads typepp as a plain String. Any failure in invoke is rewrapped in a TraceException
 * naming the function.
 */
package silver.compiler.definition.type;

// function prettyType
/**
 * The type te as the user writes it.
 */
public final class PprettyType extends common.FunctionNode {
  // Child indices
  public static final int i_te = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyType;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The single child slot array is sized to NType's inherited attribute count.
    childInheritedAttributes[i_te] = new common.Lazy[NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_te;

  public PprettyType(final Object child_te) {
    super();
    this.child_te = child_te;
  }

  public final NType getChild_te() {
    // Forces and caches the type child so later calls skip the demand.
    final NType demanded_result = ((NType)common.Util.demand(this.child_te));
    this.child_te = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PprettyType.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PprettyType.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PprettyType.localAttributes[key];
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
    return "silver:compiler:definition:type:prettyType";
  }

  public static final common.NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() { super(); }

    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PprettyType.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:prettyType";
    }

  }

  // child unwrapper
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_te) {
    try {
      // The node exists only to decorate te as child 0, so that typepp can be read from it.
      final common.DecoratedNode context = new PprettyType(c_te).decorate(originCtx);
      // the free variables are named in order of appearance (boundVariables, given in Init)
      return (common.StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyType", __t);
    }
  }

  /**
   * The printed form of te, naming its type variables by their place in bv.
   */
  static String ppWith(final common.OriginContext originCtx, final Object te, final Object bv) {
    // populateInh builds an inherited-attribute array of NType's size with only the boundVariables
    // slot defined. The typepp evaluation here can therefore rely on no other inherited attribute.
    return ((NType)common.Util.demand(te)).decorate(common.TopNode.singleton, common.Util.populateInh(NType.num_inh_attrs, new int[] {Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new common.Lazy[] {new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // bv is forced only when boundVariables is actually demanded during printing.
      return common.Util.demand(bv);
    }}})).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString();
  }

}
