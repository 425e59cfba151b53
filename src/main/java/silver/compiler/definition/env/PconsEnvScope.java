/*
 * Function node that prepends one entry onto an environment scope. invoke builds and decorates a
 * node from the two children. It then returns a PenvScope whose content is a deferred list: the
 * head is child l taken as-is, and the tail is the envTrees attribute synthesized from the
 * decorated child r. The Factory lets the runtime call the same function by name with an argument
 * array.
 */
package silver.compiler.definition.env;

public final class PconsEnvScope extends  common.FunctionNode {
  public static final int i_l = 0;
  public static final int i_r = 1;

  /**
   * l is typed Object because it is passed through undecorated; only r is a node that gets
   * decorated.
   */
  public static final Class<?>[] childTypes = {Object.class ,NEnvScope.class};

  public static final int    num_local_attrs     = Init.count_local__ON__silver_compiler_definition_env_consEnvScope           ;
  public static final String[]   occurs_local   = new String   [num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[]   localAttributes   = new common.Lazy  [num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  // Only the EnvScope child r carries inherited attributes
  static {
    // Slot i_l stays null, so asking for the child inherited attributes of l yields null rather
    // than an array.
    childInheritedAttributes[i_r] = new common.Lazy[NEnvScope.num_inh_attrs];
  }


  // Constructor
  public PconsEnvScope(final Object  l, final Object  r) {
    super();

    // Children are stored unevaluated; the getters below force them on first access and cache the
    // result in the field.
    this.child_l = l;
    this.child_r = r;

  }

  public final Object getChild_l() {
    return child_l = common.Util.demand(child_l);
  }
  private Object child_l;

  public final NEnvScope getChild_r() {
    // A forced value that is not an EnvScope fails here with ClassCastException.
    return ( NEnvScope)(child_r = common.Util.demand(child_r));
  }
  private Object child_r;

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_l: return this.getChild_l();
      case i_r: return this.getChild_r();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored value without forcing it; this is the original argument or the value a
      // getter already cached.
      case i_l: return child_l;
      case i_r: return child_r;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:definition:env:consEnvScope";
  }

  public static NEnvScope invoke(final common.OriginContext originCtx, final Object l, final Object r) {
    try {

      final common.DecoratedNode context = (new PconsEnvScope(l, r)).decorate(originCtx);
      // The list is wrapped in a Thunk, so Pcons and the envTrees lookup run only when the list is
      // first demanded; errors raised then occur after this try block has returned and are not
      // wrapped in the TraceException below.
      return new PenvScope(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return silver.core.Pcons.invoke(originCtx, context.childAsIsLazy(PconsEnvScope.i_l), context.childDecoratedSynthesizedLazy(PconsEnvScope.i_r, Init.silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope));
        }
      }));

    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:consEnvScope", t);
    }
  }

  public static final common.NodeFactory<? extends NEnvScope> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NEnvScope> {

    @Override
    public final NEnvScope invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Annotations are ignored, and the children array must hold at least two entries.
      return (NEnvScope)PconsEnvScope.invoke(originCtx, children[0], children[1]);
    }

    @Override
      public final common.AppTypeRep getType() {
        final common.VarTypeRep typeVar = new common.VarTypeRep();
        // Reads as a two-argument function from Map of String to a, and EnvScope of a, to EnvScope
        // of a; the single typeVar ties all three occurrences of a together.
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), typeVar)), new common.AppTypeRep (new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), typeVar));
      }

      @Override
      public final String toString() {
        return "silver:compiler:definition:env:consEnvScope";
      }

  }

}
