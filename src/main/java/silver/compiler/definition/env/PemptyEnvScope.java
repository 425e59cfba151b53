/*
 * Function node that yields an environment scope with no entries. invoke decorates a fresh
 * childless node with the origin context, discards the decorated node, and returns a PenvScope
 * over the empty list. The Factory exposes the same call by name, and getType gives it a
 * zero-argument polymorphic signature.
 */
package silver.compiler.definition.env;

public final class PemptyEnvScope extends  common.FunctionNode {

  public static final Class<?>[] childTypes = {};

  public static final int    num_local_attrs     = Init.count_local__ON__silver_compiler_definition_env_emptyEnvScope           ;
  public static final String[]   occurs_local   = new String   [num_local_attrs];

  /**
   * Zero-length, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any key.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[]   localAttributes   = new common.Lazy  [num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


  @Override
  public Object getChild(final int index) {
    // With no children, every index returns null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:emptyEnvScope";
  }

  public static NEnvScope invoke(final common.OriginContext originCtx) {
    try {

      (new PemptyEnvScope()).decorate(originCtx);
      // The content is the nil list itself with no thunk, unlike the deferred list built by
      // consEnvScope.
      return new PenvScope(common.ConsCell.nil);

    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:emptyEnvScope", t);
    }
  }

  public static final common.NodeFactory<? extends NEnvScope> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NEnvScope> {

    @Override
    public final NEnvScope invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Both the children and annotations arrays are ignored, so they may be empty.
      return (NEnvScope)PemptyEnvScope.invoke(originCtx);
    }

    @Override
      public final common.AppTypeRep getType() {
        // A new type variable is created on each call, so separate calls yield unrelated
        // EnvScope-of-a signatures.
        final common.VarTypeRep typeVar = new common.VarTypeRep();
        return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), typeVar));
      }

      @Override
      public final String toString() {
        return "silver:compiler:definition:env:emptyEnvScope";
      }

  }

}
