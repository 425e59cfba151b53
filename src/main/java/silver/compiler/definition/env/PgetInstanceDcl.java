/*
 * Finds the instances of a type class that can apply to a given type. It takes every scope item
 * stored under the class name in the environment's instTree, keeps those whose instance type
 * unifies with the given type, and then drops any match that another match is more specific than.
 * Matches and their instance types are kept in two parallel lists that share indices, so both
 * lists must always be appended together. The result keeps the order in which searchScopeItems
 * returned the surviving items, and failures are rethrown as a TraceException that names the
 * function.
 */
package silver.compiler.definition.env;

// function getInstanceDcl
/**
 * The instances of type class fntc whose type unifies with t.
 */
public final class PgetInstanceDcl extends common.FunctionNode {
  // Child indices
  public static final int i_fntc = 0;
  public static final int i_t = 1;
  public static final int i_e = 2;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getInstanceDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Child t is a Type nonterminal, so this block gives it a slot array sized to NType's
    // inherited attribute count; only t gets one here.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_fntc;
  private Object child_t;
  /**
   * The fields may hold unforced values until their getters replace them with the forced ones.
   */
  private Object child_e;

  public PgetInstanceDcl(final Object child_fntc, final Object child_t, final Object child_e) {
    super();
    this.child_fntc = child_fntc;
    this.child_t = child_t;
    this.child_e = child_e;
  }

  public final common.StringCatter getChild_fntc() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_fntc));
    this.child_fntc = demanded_result;
    return demanded_result;
  }

  public final silver.compiler.definition.type.NType getChild_t() {
    // Forcing t must yield an NType, or the cast throws.
    final silver.compiler.definition.type.NType demanded_result = ((silver.compiler.definition.type.NType)common.Util.demand(this.child_t));
    this.child_t = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_fntc();
    case 1: return getChild_t();
    case 2: return getChild_e();
    // Index 2 is the env; any other index gives null.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_fntc;
    case 1: return this.child_t;
    case 2: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PgetInstanceDcl.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PgetInstanceDcl.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PgetInstanceDcl.localAttributes[key];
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
    return "silver:compiler:definition:env:getInstanceDcl";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed by position in fntc, t, e order, and annotations are ignored.
      return PgetInstanceDcl.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // This is a curried function type of arity three: String, then Type, then decorated Env,
      // with a list of InstDclInfo as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getInstanceDcl";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_fntc, final Object c_t, final Object c_e) {
    try {
      final common.DecoratedNode context = new PgetInstanceDcl(c_fntc, c_t, c_e).decorate(originCtx);
      final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
      final java.util.ArrayList<Object> types = new java.util.ArrayList<Object>();
      // The true and false flags go to searchScopeItems as given, and the returned list is walked
      // until its nil cell.
      for (common.ConsCell l = PsearchEnvTree.searchScopeItems(originCtx, context.childAsIsLazy(0), ((common.DecoratedNode)context.childAsIs(2)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env), true, false); !l.nil(); l = l.tail()) {
        // Each item is forced and decorated with the top node and no inherited attributes, which
        // is all that is needed to read its typeScheme.
        final common.DecoratedNode dcl = ((common.Node)common.Util.demand(l.head())).decorate(common.TopNode.singleton, (common.Lazy[])null);
        // The type scheme is decorated in turn to read its typerep, and that is the type unified
        // against t.
        final Object instTy = ((common.Node)dcl.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
        // t is handed over unforced through childAsIsLazy.
        final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(originCtx, instTy, context.childAsIsLazy(1));
        // A match is counted only when the substitution's failure attribute is false. found and
        // types grow in step, so index i in one list pairs with index i in the other.
        if (!((Boolean)s.decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          found.add(l.head());
          types.add(instTy);
        }
      }
      // Of overlapping instances, those that another one found is more specific than are dropped.
      common.ConsCell result = common.ConsCell.nil;
      // Walking i downward and prepending each survivor rebuilds the list in its original order.
      // For example, with matches A, B and C, where only C is more specific than A, the result is
      // B, C.
      for (int i = found.size() - 1; i >= 0; i--) {
        boolean overlapped = false;
        // Each item is compared with every other match, including matches that are dropped
        // themselves. The loop stops at the first more specific one, so the work grows with the
        // square of the match count.
        for (int j = 0; j < found.size() && !overlapped; j++) {
          // The check j != i keeps an item from being compared with itself. Because the other type
          // is passed first, two types that are each more specific than the other are both
          // dropped.
          overlapped = j != i && PisMoreSpecific.invoke(originCtx, types.get(j), types.get(i)).booleanValue();
        }
        if (!overlapped) {
          result = new common.ConsCell(found.get(i), result);
        }
      }
      // When nothing unifies, this is the empty list.
      return result;
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getInstanceDcl", __t);
    }
  }

}
