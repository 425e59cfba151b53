/*
 * Resolves a type name against the environment's typeTree by passing the name and that tree to
 * PsearchEnvTree.searchScope with false, false as the two flags, and returns its list unchanged.
 * It differs from getTypeDclAll only in that first flag being false. The node holds its children
 * lazily, and Factory maps a positional argument array onto invoke. Failures are rethrown as a
 * TraceException that names the function.
 */
package silver.compiler.definition.env;

// function getTypeDcl
/**
 * The type declarations named search in the innermost scope that has any.
 */
public final class PgetTypeDcl extends common.FunctionNode {
  // Child indices
  public static final int i_search = 0;
  public static final int i_e = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getTypeDcl;
  /**
   * Every local table is sized by Init's count and indexed by the same local key.
   */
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
  /**
   * Either field may hold an unforced value until its getter replaces it with the forced one.
   */
  private Object child_e;

  public PgetTypeDcl(final Object child_search, final Object child_e) {
    super();
    this.child_search = child_search;
    this.child_e = child_e;
  }

  public final common.StringCatter getChild_search() {
    // Forcing must yield a StringCatter, or the cast throws; later calls reuse the stored result.
    final common.StringCatter demanded_result = ((common.StringCatter)common.Util.demand(this.child_search));
    this.child_search = demanded_result;
    return demanded_result;
  }

  public final Object getChild_e() {
    final Object demanded_result = ((Object)common.Util.demand(this.child_e));
    this.child_e = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_search();
    case 1: return getChild_e();
    // Other indexes give null.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_search;
    case 1: return this.child_e;
    // This returns the field as it stands, so a child that has not been read yet comes back
    // unforced.
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PgetTypeDcl.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    // Rows are indexed by child position, i_search or i_e.
    return PgetTypeDcl.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PgetTypeDcl.localAttributes[key];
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
    return "silver:compiler:definition:env:getTypeDcl";
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Annotations are ignored; children[0] is the search name and children[1] is the env.
      return PgetTypeDcl.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // This is a curried function type of arity two: String, then decorated Env, with a list of
      // DclInfo as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:DclInfo")));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getTypeDcl";
    }

  }

  // child unwrapper
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_search, final Object c_e) {
    try {
      final common.DecoratedNode context = new PgetTypeDcl(c_search, c_e).decorate(originCtx);
      // The env child must already be a DecoratedNode so that typeTree can be read from it, and
      // the search name is passed on unforced.
      return PsearchEnvTree.searchScope(originCtx, context.childAsIsLazy(0), ((common.DecoratedNode)context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env), false, false);
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getTypeDcl", __t);
    }
  }

}
