/*
 * Builds an environment that adds one innermost scope of declarations over an existing decorated
 * environment. invoke decorates a function node to reach its two children. sortDefs then splits
 * the declaration list into five buckets: types, values, attributes, instances and occurrences.
 * tree turns each of the first four buckets into a name-keyed tree, which PconsEnvScope places
 * over the matching tree of the old environment. Occurrences are merged instead through
 * PoccursEnv.addOccurs. The five parts are wrapped in a PtreesEnv and decorated at the top node
 * with no inherited attributes.
 */
package silver.compiler.definition.env;

// function newScopeEnv
/**
 * Environment e with a new innermost scope holding the declarations d; they hide declarations of the same name in e.
 */
public final class PnewScopeEnv extends common.FunctionNode {
  // Child indices
  public static final int i_d = 0;
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_newScopeEnv;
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
   * Children are held unforced until a getter runs; the getter then stores the forced value in
   * place of the thunk.
   */
  private Object child_d;
  private Object child_e;

  public PnewScopeEnv(final Object child_d, final Object child_e) {
    super();
    this.child_d = child_d;
    this.child_e = child_e;
  }

  public final common.ConsCell getChild_d() {
    // The d child must force to a ConsCell, the list of Defs that sortDefs walks.
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_d));
    this.child_d = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    // Left as Object here; invoke reads the same child back and casts it to DecoratedNode.
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_d();
    case 1: return getChild_e();
    // Any index other than 0 or 1 gives null.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_d;
    case 1: return this.child_e;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PnewScopeEnv.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PnewScopeEnv.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PnewScopeEnv.localAttributes[key];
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
    return "silver:compiler:definition:env:newScopeEnv";
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes the two children positionally; annotations are not read.
      return PnewScopeEnv.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried type [Def] -> Decorated Env -> Decorated Env, matching invoke's two arguments and
      // its decorated PtreesEnv result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:newScopeEnv";
    }

  }

  // child unwrapper
  public static Object invoke(final common.OriginContext originCtx, final Object c_d, final Object c_e) {
    try {
      // Decorating gives uniform child access; childAsIs(1) must already be a decorated Env,
      // because its synthesized tree attributes are read from it directly.
      final common.DecoratedNode context = new PnewScopeEnv(c_d, c_e).decorate(originCtx);
      final common.DecoratedNode e = (common.DecoratedNode)context.childAsIs(1);
      // Bucket positions are fixed by the lists array in sortDefs: 0 types, 1 values, 2
      // attributes, 3 instances, 4 occurrences.
      final java.util.ArrayList<Object>[] items = PnewScopeEnv.sortDefs((common.ConsCell)context.childAsIs(0));
      // The first three scopes are keyed by itemName, so tree also enters each item under its
      // short name; each new scope is consed in front of e's tree for the same kind.
      return new PtreesEnv(
        PconsEnvScope.invoke(originCtx, PnewScopeEnv.tree(originCtx, items[0], Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem), e.synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env)),
        PconsEnvScope.invoke(originCtx, PnewScopeEnv.tree(originCtx, items[1], Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem), e.synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env)),
        PconsEnvScope.invoke(originCtx, PnewScopeEnv.tree(originCtx, items[2], Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem), e.synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env)),
        // Lazy: an instance's name (its class's full name) is looked up in the types of this same env.
        new common.Thunk<Object>(() -> PconsEnvScope.invoke(originCtx, PnewScopeEnv.tree(originCtx, items[3], Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo), e.synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env))),
        PoccursEnv.addOccurs(originCtx, items[4], e.synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env))).decorate(common.TopNode.singleton, (common.Lazy[])null);
    } catch(Throwable __t) {
      // Any Throwable, including failures while forcing children or building trees, is rethrown
      // wrapped with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:newScopeEnv", __t);
    }
  }

  /**
   * The types, values, attributes, instances and occurrences declared by a list of Defs.
   */
  @SuppressWarnings("unchecked")
  static java.util.ArrayList<Object>[] sortDefs(common.ConsCell defs) {
    // The five Def attributes; the position of each here decides which bucket of the result
    // receives what it yields.
    final int[] lists = {Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def};
    final java.util.ArrayList<Object>[] result = new java.util.ArrayList[lists.length];
    for (int i = 0; i < lists.length; i++) {
      result[i] = new java.util.ArrayList<Object>();
    }
    for (; !defs.nil(); defs = defs.tail()) {
      // Each Def is forced and decorated at the top node with no inherited attributes, since only
      // its synthesized lists are read.
      final common.DecoratedNode d = ((common.Node)common.Util.demand(defs.head())).decorate(common.TopNode.singleton, (common.Lazy[])null);
      // Order is kept: items of an earlier Def come first, and each Def's list order holds within
      // it; an empty defs list yields five empty lists.
      for (int i = 0; i < lists.length; i++) {
        for (common.ConsCell l = (common.ConsCell)d.synthesized(lists[i]); !l.nil(); l = l.tail()) {
          result[i].add(l.head());
        }
      }
    }
    return result;
  }

  /**
   * A tree holding each item under the name the attribute nameIndex gives it.
   */
  static Object tree(final common.OriginContext originCtx, final java.util.ArrayList<Object> items, final int nameIndex) {
    common.ConsCell pairs = common.ConsCell.nil;
    // Walks backwards and conses at the front so the pair list ends in the items' original order.
    // For example, items x and y named "g:x" and "g:y" under itemName give ("x",x), ("g:x",x),
    // ("y",y), ("g:y",y).
    for (int i = items.size() - 1; i >= 0; i--) {
      final Object item = items.get(i);
      // Each item is forced and decorated at the top node only to read the attribute nameIndex
      // selects.
      final Object name = ((common.Node)common.Util.demand(item)).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(nameIndex);
      pairs = new common.ConsCell(new silver.core.Ppair(name, item), pairs);
      // A declaration in scope is also found under its short name (the part after the grammar's name).
      final String full = name.toString();
      // Short names are added only for the itemName key, so instance trees keyed by fullName get
      // none; a name without ':' is entered once, under itself.
      if (nameIndex == Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem && full.lastIndexOf(':') >= 0) {
        pairs = new common.ConsCell(new silver.core.Ppair(new common.StringCatter(full.substring(full.lastIndexOf(':') + 1)), item), pairs);
      }
    }
    return PdirectBuildTree.invoke(originCtx, pairs);
  }

}
