/*
 * Renames chosen type variables in a type to newly made ones. invoke decorates a node holding the
 * type te and the variable list tvs, asks PfreshTyVars for a new variable list built from tvs, and
 * hands te, tvs and that list to PfreshenTypeWith, which does the renaming. Children are held
 * lazily and demanded only through the getters or the decorated context.
 */
package silver.compiler.definition.type;

// function freshenType
/**
 * Renames the type variables tvs of te to fresh ones.
 */
public final class PfreshenType extends common.FunctionNode {
  // Child indices
  public static final int i_te = 0;
  public static final int i_tvs = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshenType;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only te is a Type and so gets a row of inherited-attribute slots; the tvs row stays null
    // because it is a list.
    childInheritedAttributes[i_te] = new common.Lazy[NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the value passed in, possibly unevaluated, or, after getChild_te, its demanded
   * value.
   */
  private Object child_te;
  private Object child_tvs;

  public PfreshenType(final Object child_te, final Object child_tvs) {
    super();
    this.child_te = child_te;
    this.child_tvs = child_tvs;
  }

  public final NType getChild_te() {
    final NType demanded_result = ((NType)common.Util.demand(this.child_te));
    // Caches the demanded value so later calls skip the demand; getChildLazy then returns the
    // cached value too.
    this.child_te = demanded_result;
    return demanded_result;
  }

  public final common.ConsCell getChild_tvs() {
    final common.ConsCell demanded_result = ((common.ConsCell)common.Util.demand(this.child_tvs));
    this.child_tvs = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te();
    case 1: return getChild_tvs();
    // Any index other than 0 or 1 returns null rather than throwing.
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te;
    case 1: return this.child_tvs;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PfreshenType.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PfreshenType.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PfreshenType.localAttributes[key];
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
    return "silver:compiler:definition:type:freshenType";
  }

  public static final common.NodeFactory<NType> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NType> {
    public Factory() { super(); }

    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the first two array slots as te and tvs; a shorter array throws
      // ArrayIndexOutOfBoundsException and extra slots are ignored.
      return PfreshenType.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // A function of two arguments, Type then a list of TyVar, returning Type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:freshenType";
    }

  }

  // child unwrapper
  public static NType invoke(final common.OriginContext originCtx, final Object c_te, final Object c_tvs) {
    try {
      final common.DecoratedNode context = new PfreshenType(c_te, c_tvs).decorate(originCtx);
      // te is passed undecorated; tvs is passed as-is twice, once as the old names and once to
      // PfreshTyVars, so both lists PfreshenTypeWith pairs up come from the same child value.
      return PfreshenTypeWith.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childAsIsLazy(1), PfreshTyVars.invoke(originCtx, context.childAsIsLazy(1)));
    } catch(Throwable __t) {
      // A failure anywhere in this chain is rethrown as TraceException naming freshenType, with
      // the cause kept.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshenType", __t);
    }
  }

}
