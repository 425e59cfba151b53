/*
 * Builds a string-keyed tree map straight from a list of name and value pairs. invoke decorates a
 * one-child function node that holds the list. It then calls the treemap add function with the
 * String ordering to insert the list's pairs into an empty map, passing the list lazily. The
 * Factory offers the same call from argument arrays, typed as a list of Pair of String and a value
 * type, to a Map keyed by String.
 */
package silver.compiler.definition.env;

// function directBuildTree
/**
 * A tree holding each value of eval under its name.
 */
public final class PdirectBuildTree extends common.FunctionNode {
  // Child indices
  public static final int i_eval = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_directBuildTree;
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
   * The list of pairs, held as a thunk until getChild_eval forces it and caches the resulting
   * ConsCell.
   */
  private Object child_eval;

  public PdirectBuildTree(final Object child_eval) {
    super();
    this.child_eval = child_eval;
  }

  /**
   * Casts to ConsCell, so a value that is not a list fails here with ClassCastException.
   */
  public final common.ConsCell getChild_eval() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_eval));
    this.child_eval = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_eval();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_eval;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PdirectBuildTree.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PdirectBuildTree.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PdirectBuildTree.localAttributes[key];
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
    return "silver:compiler:definition:env:directBuildTree";
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public Factory() { super(); }

    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0]; annotations are ignored.
      return PdirectBuildTree.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      // Describes a one-argument function from a list of Pair with String keys to a treemap Map
      // with String keys; each value type is given as a fresh type variable.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.VarTypeRep()))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.VarTypeRep()));
    }

    public final String toString() {
      return "silver:compiler:definition:env:directBuildTree";
    }

  }

  // child unwrapper
  public static Object invoke(final common.OriginContext originCtx, final Object c_eval) {
    try {
      final common.DecoratedNode context = new PdirectBuildTree(c_eval).decorate(originCtx);
      // The empty map and the add both use Isilver_core_Ord_String, so keys follow the String
      // ordering; the list goes in through childAsIsLazy and is not forced before add receives it.
      return silver.util.treemap.Padd.invoke(originCtx, new silver.core.Isilver_core_Ord_String(), context.childAsIsLazy(0), silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()));
    } catch(Throwable __t) {
      // Any failure, whether from decorating or from add, is rethrown as a TraceException that
      // names directBuildTree.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:directBuildTree", __t);
    }
  }

}
