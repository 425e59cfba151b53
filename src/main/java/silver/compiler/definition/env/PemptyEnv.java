/*
 * Produces the environment that holds no declarations. invoke builds a PtreesEnv from four
 * separate empty scopes and one empty String-ordered tree map. It decorates that at the top node
 * with no inherited attributes, so callers receive an Env that is already decorated, as the
 * DecoratedTypeRep in Factory.getType states. The function takes no children, so every child
 * accessor returns null.
 */
package silver.compiler.definition.env;

// function emptyEnv
/**
 * The environment with no declarations.
 */
public final class PemptyEnv extends common.FunctionNode {
  // Child indices
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_emptyEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PemptyEnv() {
    super();
  }

  public Object getChild(int index) {
    // No index is valid, so every call returns null.
    switch(index) {
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PemptyEnv.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PemptyEnv.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PemptyEnv.localAttributes[key];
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
    return "silver:compiler:definition:env:emptyEnv";
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PemptyEnv.invoke(originCtx);
    }

    public final common.AppTypeRep getType() {
      // A zero-argument function whose result is a decorated Env rather than a plain Env.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:emptyEnv";
    }

  }

  // child unwrapper
  public static Object invoke(final common.OriginContext originCtx) {
    try {
      final common.DecoratedNode context = new PemptyEnv().decorate(originCtx);
      // Each call builds new empty scopes and a new map rather than sharing one instance;
      // decorating with TopNode.singleton and a null inherited array supplies none of Env's
      // inherited attributes.
      return new PtreesEnv(PemptyEnvScope.invoke(originCtx), PemptyEnvScope.invoke(originCtx), PemptyEnvScope.invoke(originCtx), PemptyEnvScope.invoke(originCtx),
        silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String())).decorate(common.TopNode.singleton, (common.Lazy[])null);
    } catch(Throwable __t) {
      // Failures during construction or decoration are rethrown as a TraceException that names
      // emptyEnv.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:emptyEnv", __t);
    }
  }

}
