/*
 * Exposes Copper's character-set union as a two-argument function node over CharSet values. The
 * static invoke demands both arguments, casts them to CharacterSetRegex and returns
 * CharacterSetRegex.union of the pair; any failure is rethrown as a TraceException that names the
 * function. Factory feeds invoke from a positional children array. Instances keep the two operands
 * as fields that their getters demand and cache.
 */
package silver.compiler.definition.concrete_syntax.copper;

public final class PunionCharSets extends common.FunctionNode {

  // Children
  public static final int i_l = 0;
  public static final int i_r = 1;
  private Object child_l;
  private Object child_r;

  // Occurs
  public static final int num_local_attrs = silver.compiler.definition.concrete_syntax.copper.Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_unionCharSets;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There are two slots, for l and r. No static block fills them, so getChildInheritedAttributes
   * returns null for either child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PunionCharSets(final Object c_l, final Object c_r) {
    super();

    this.child_l = c_l;
    this.child_r = c_r;
  }

  /**
   * These getters return Object without a cast, so an operand that is not a CharacterSetRegex is
   * rejected only when invoke casts it.
   */
  public final Object getChild_l() {
    final Object result = (Object) common.Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  public final Object getChild_r() {
    final Object result = (Object) common.Util.demand(this.child_r);
    this.child_r = result;
    return result;
  }

  /**
   * Index 0 forces l and index 1 forces r. Any other index yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: 
        return this.getChild_l();
      case 1: 
        return this.getChild_r();
      default: 
        return null;
    }
  }

  /**
   * This returns the field as it stands, which is the original argument until the matching getter
   * has replaced it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: 
        return this.child_l;
      case 1: 
        return this.child_r;
      default: 
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public common.Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:compiler:definition:concrete_syntax:copper:unionCharSets"; }

  public static Object invoke(final common.OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
      // The left operand is demanded and cast before the right one, so when both would fail, the
      // left one's error is the one wrapped.
      return (Object) edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex.union(((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex) common.Util.demand(c_l)), ((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex) common.Util.demand(c_r)));
    }
    catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:unionCharSets", t);
    }
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // This needs at least two children: index 0 becomes l and index 1 becomes r. Any further
      // entries and namedNotApplicable are not read.
      return PunionCharSets.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // The type is curried as CharSet to CharSet to CharSet: FunctionTypeRep(2) is applied to the
      // two operand types, and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
    }

    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:unionCharSets";
    }
  }

}
