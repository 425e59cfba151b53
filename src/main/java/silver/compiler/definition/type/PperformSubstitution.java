/*
 * Wraps the performSubstitution function as a throwaway tree node whose only job is to produce the
 * substituted type. invoke builds a node holding the type and substitution children, decorates it,
 * and reads the substituted synthesized attribute from decorated child 0, the type. Children are
 * stored as possibly unevaluated values. The getChild_* methods force them and cache the forced
 * node back in the field, while getChildLazy hands back whatever is stored without forcing. The
 * static attribute tables are sized from Init counts and shared by every instance. Any failure
 * during evaluation surfaces as a TraceException naming the function.
 */
package silver.compiler.definition.type;

// function performSubstitution
/**
 * Applies substitution s to type te.
 */
public final class PperformSubstitution extends common.FunctionNode {
  // Child indices
  public static final int i_te = 0;
  public static final int i_s = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performSubstitution;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Each child's slot array is sized to its own nonterminal's inherited attribute count: index
    // i_te gets NType's count and index i_s gets NSubstitution's.
    childInheritedAttributes[i_te] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_s] = new common.Lazy[NSubstitution.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_te;
  private Object child_s;

  public PperformSubstitution(final Object child_te, final Object child_s) {
    super();
    this.child_te = child_te;
    this.child_s = child_s;
  }

  public final NType getChild_te() {
    // demand forces the stored thunk or value, and the write-back means only the first call
    // forces; later calls get the cached NType back directly.
    final NType demanded_result = ((NType)common.Util.demand(this.child_te));
    this.child_te = demanded_result;
    return demanded_result;
  }

  public final NSubstitution getChild_s() {
    final NSubstitution demanded_result = ((NSubstitution)common.Util.demand(this.child_s));
    this.child_s = demanded_result;
    return demanded_result;
  }

  /**
   * Indices other than 0 and 1 yield null rather than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te();
    case 1: return getChild_s();
    default: return null; }
  }

  /**
   * Returns the raw stored object, which may still be an unforced thunk, or the forced node if a
   * getter has already run.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te;
    case 1: return this.child_s;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PperformSubstitution.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PperformSubstitution.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PperformSubstitution.localAttributes[key];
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
    return "silver:compiler:definition:type:performSubstitution";
  }

  public static final common.NodeFactory<NType> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NType> {
    public Factory() { super(); }

    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The children array must be in constructor order, index 0 the type and index 1 the
      // substitution; annotations are ignored.
      return PperformSubstitution.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried type representation of a two-argument function applied to Type and then
      // Substitution, giving Type, i.e. (Type, Substitution) -> Type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:performSubstitution";
    }

  }

  // child unwrapper
  public static NType invoke(final common.OriginContext originCtx, final Object c_te, final Object c_s) {
    try {
      // The node exists only for this call. childDecorated(0) yields the te child decorated
      // beneath it, and the substituted attribute read from that child is cast to NType.
      final common.DecoratedNode context = new PperformSubstitution(c_te, c_s).decorate(originCtx);
      return (NType)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
    } catch(Throwable __t) {
      // Catching Throwable means even Java Errors raised during evaluation are rewrapped with the
      // function name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:performSubstitution", __t);
    }
  }

}
