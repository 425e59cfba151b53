/*
 * Wraps a declaration as an environment item that is looked up by the declaration's full name.
 * invoke decorates a one-child function node that holds dcl and passes that child, still
 * unevaluated, to PfullNameEnvItem. The Factory lets the same call be made from argument arrays,
 * and an overload that takes a fullName index simply forwards to it.
 */
package silver.compiler.definition.env;

// function defaultEnvItem
/**
 * The environment item for declaration dcl, found under its full name.
 */
public final class PdefaultEnvItem extends common.FunctionNode {
  // Child indices
  public static final int i_dcl = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_defaultEnvItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The declaration, held as a thunk until getChild_dcl forces it and stores the value back.
   */
  private Object child_dcl;

  public PdefaultEnvItem(final Object child_dcl) {
    super();
    this.child_dcl = child_dcl;
  }

  /**
   * Typed as Object because the function accepts a declaration of any type, as the type variable
   * in Factory.getType shows.
   */
  public final Object getChild_dcl() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_dcl));
    this.child_dcl = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_dcl();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_dcl;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PdefaultEnvItem.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PdefaultEnvItem.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PdefaultEnvItem.localAttributes[key];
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
    return "silver:compiler:definition:env:defaultEnvItem";
  }

  public static final common.NodeFactory<NEnvItem> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NEnvItem> {
    public Factory() { super(); }

    public final NEnvItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0]; annotations are ignored because the function takes none.
      return PdefaultEnvItem.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      // A one-argument function from any type, given as a fresh type variable, to EnvItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.VarTypeRep()), new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:defaultEnvItem";
    }

  }

  // child unwrapper
  public static NEnvItem invoke(final common.OriginContext originCtx, final Object c_dcl) {
    try {
      final common.DecoratedNode context = new PdefaultEnvItem(c_dcl).decorate(originCtx);
      // childAsIsLazy passes dcl on without forcing it, so the declaration is not evaluated here.
      return new PfullNameEnvItem(context.childAsIsLazy(0));
    } catch(Throwable __t) {
      // Any Throwable, including one raised while decorating, is rethrown as a TraceException that
      // names this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:defaultEnvItem", __t);
    }
  }

  /**
   * The form called with the index of fullName on the declaration's nonterminal.
   */
  public static NEnvItem invoke(final common.OriginContext originCtx, final int fullNameIndex, final Object c_dcl) {
    // fullNameIndex is not used, so the result is the same as from the single-argument form.
    return invoke(originCtx, c_dcl);
  }

}
