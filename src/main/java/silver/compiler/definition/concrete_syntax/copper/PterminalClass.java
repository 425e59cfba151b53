/*
 * Wraps the building of a Copper terminal class as a three-argument function node whose arguments
 * are the source grammar name, a location and an identifier. The static invoke demands each
 * argument, turns both strings into Java strings and passes all three to
 * CopperUtil.makeTerminalClass; any failure is rethrown as a TraceException that names the
 * function. Factory adapts invoke to a positional children array and reports the curried function
 * type. Instances hold the same three children as possibly unevaluated values, which the getters
 * demand and then store back in place.
 */
package silver.compiler.definition.concrete_syntax.copper;

public final class PterminalClass extends common.FunctionNode {

  // Children
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  /**
   * Each child field starts as the constructor argument, which may still be unevaluated. Its
   * getter overwrites the field with the demanded value.
   */
  private Object child_sourceGrammar;
  private Object child_location;
  private Object child_id;

  // Occurs
  public static final int num_local_attrs = silver.compiler.definition.concrete_syntax.copper.Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminalClass;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, indexed by the i_ constants. Only the location child at index 1
   * gets an array in the static block, so lookups for children 0 and 2 return null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
  }

  public PterminalClass(final Object c_sourceGrammar, final Object c_location, final Object c_id) {
    super();

    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
  }

  public final common.StringCatter getChild_sourceGrammar() {
    // The cast runs after the demand, so a sourceGrammar that is not a StringCatter fails here
    // with a ClassCastException rather than in the constructor.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = result;
    return result;
  }

  public final silver.core.NLocation getChild_location() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_location);
    this.child_location = result;
    return result;
  }

  public final common.StringCatter getChild_id() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  /**
   * Indices 0 to 2 go through the typed getters, so each call forces that child. Any other index
   * yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: 
        return this.getChild_sourceGrammar();
      case 1: 
        return this.getChild_location();
      case 2: 
        return this.getChild_id();
      default: 
        return null;
    }
  }

  /**
   * Unlike getChild, this returns whatever the field holds right now: the original argument before
   * the matching getter has run, and the demanded value after.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: 
        return this.child_sourceGrammar;
      case 1: 
        return this.child_location;
      case 2: 
        return this.child_id;
      default: 
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These lookups index the static arrays directly, so a key outside an array's range throws
   * ArrayIndexOutOfBoundsException instead of returning null as getChild does.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public common.Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:compiler:definition:concrete_syntax:copper:terminalClass"; }

  public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id) {
    try {
      // Java evaluates the arguments left to right, so grammar, location and id are demanded in
      // that order. The first one that fails is the cause carried by the TraceException.
      return (Object) common.CopperUtil.makeTerminalClass(((common.StringCatter) common.Util.demand(c_sourceGrammar)).toString(), ((silver.core.NLocation) common.Util.demand(c_location)), ((common.StringCatter) common.Util.demand(c_id)).toString());
    }
    catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:terminalClass", t);
    }
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PterminalClass.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // The type is built inside out: FunctionTypeRep(3) is applied to String, Location and String
      // in argument order, and the outermost application supplies the GrammarElement result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
    }

    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:terminalClass";
    }
  }

}
