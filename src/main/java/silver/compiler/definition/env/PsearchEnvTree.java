package silver.compiler.definition.env;

// function searchEnvTree
/**
 * Every value the tree holds under the name search.
 */
public final class PsearchEnvTree extends common.FunctionNode {
  // Child indices
  public static final int i_search = 0;
  public static final int i_sEnv = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_searchEnvTree;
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
  private Object child_search;
  private Object child_sEnv;

  public PsearchEnvTree(final Object child_search, final Object child_sEnv) {
    super();
    this.child_search = child_search;
    this.child_sEnv = child_sEnv;
  }

  public final common.StringCatter getChild_search() {
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_search));
    this.child_search = demanded_result;
    return demanded_result;
  }

  public final Object getChild_sEnv() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_sEnv));
    this.child_sEnv = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_search();
    case 1: return getChild_sEnv();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_search;
    case 1: return this.child_sEnv;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PsearchEnvTree.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PsearchEnvTree.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PsearchEnvTree.localAttributes[key];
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
    return "silver:compiler:definition:env:searchEnvTree";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PsearchEnvTree.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.VarTypeRep())), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
    }

    public final String toString() {
      return "silver:compiler:definition:env:searchEnvTree";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_search, final Object c_sEnv) {
    try {
      final common.DecoratedNode context = new PsearchEnvTree(c_search, c_sEnv).decorate(originCtx);
      return (common.ConsCell)common.Util.demand(silver.util.treemap.Plookup.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1)));
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:searchEnvTree", __t);
    }
  }

  /**
   * The declarations found under name in a scoped tree: those of the innermost scope that has any
   * (so an inner declaration hides outer ones), those of all scopes, or those of the innermost
   * scope only.
   */
  public static common.ConsCell searchScope(final common.OriginContext originCtx, final Object name, final Object scope, final boolean all, final boolean innermostOnly) {
    return PmapGetDcls.invoke(originCtx, searchScopeItems(originCtx, name, scope, all, innermostOnly));
  }

  /**
   * The same search, giving the items the trees hold rather than their declarations.
   */
  static common.ConsCell searchScopeItems(final common.OriginContext originCtx, final Object name, final Object scope, final boolean all, final boolean innermostOnly) {
    common.ConsCell trees = (common.ConsCell)((common.Node)common.Util.demand(scope)).decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope);
    final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
    for (; !trees.nil(); trees = trees.tail()) {
      final common.ConsCell items = invoke(originCtx, name, trees.head());
      for (common.ConsCell l = items; !l.nil(); l = l.tail()) {
        // The same declaration reached twice (a grammar imported by two files, or imported and also given to
        // every grammar) is found once; two declarations of one name stay two.
        final Object item = common.Util.demand(l.head());
        if (!found.contains(item)) {
          found.add(item);
        }
      }
      if (innermostOnly || (!all && !found.isEmpty())) {
        break;
      }
    }
    common.ConsCell result = common.ConsCell.nil;
    for (int i = found.size() - 1; i >= 0; i--) {
      result = new common.ConsCell(found.get(i), result);
    }
    return result;
  }

}
