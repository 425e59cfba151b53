/*
 * Wraps the building of a Copper terminal as a fifteen-argument function node. Its arguments cover
 * the source grammar, location, name, pretty name, regex, optional precedence, associativity,
 * type, semantic code, classes, optional prefix, and the submit and dominate lists. The static
 * invoke demands the arguments, converts strings with toString, wraps the three lists in
 * ConsCellCollection views and passes everything to CopperUtil.makeTerminal. Two Boolean flags
 * gate a companion argument each: when a flag is false, the companion is never demanded and null
 * is passed instead. Factory maps a positional children array onto invoke, and instances keep all
 * fifteen children as fields that their getters demand and cache.
 */
package silver.compiler.definition.concrete_syntax.copper;

public final class Pterminal_ extends common.FunctionNode {

  // Children
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_pp = 3;
  public static final int i_regex = 4;
  public static final int i_hasPrecedence = 5;
  /**
   * The children at 6 and 12 are read by invoke only when the flags at 5 and 11 are true.
   */
  public static final int i_precedence_ = 6;
  public static final int i_associativity = 7;
  public static final int i_type_ = 8;
  public static final int i_code = 9;
  public static final int i_classes_ = 10;
  public static final int i_hasPrefix = 11;
  public static final int i_prefix_ = 12;
  public static final int i_submits_ = 13;
  public static final int i_dominates_ = 14;
  /**
   * The fields hold the constructor arguments as given. Each getChild_ getter demands its field
   * and stores the result back, replacing the original value.
   */
  private Object child_sourceGrammar;
  private Object child_location;
  private Object child_id;
  private Object child_pp;
  private Object child_regex;
  private Object child_hasPrecedence;
  private Object child_precedence_;
  private Object child_associativity;
  private Object child_type_;
  private Object child_code;
  private Object child_classes_;
  private Object child_hasPrefix;
  private Object child_prefix_;
  private Object child_submits_;
  private Object child_dominates_;

  // Occurs
  public static final int num_local_attrs = silver.compiler.definition.concrete_syntax.copper.Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminal_;
  /**
   * The entries start as null and nothing in this class fills them. getNameOfLocalAttr returns
   * whatever other code stores here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There are fifteen slots, one per child index. Only the location child at index 1 gets an array
   * in the static block, so the other entries stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[15][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
  }

  public Pterminal_(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_regex, final Object c_hasPrecedence, final Object c_precedence_, final Object c_associativity, final Object c_type_, final Object c_code, final Object c_classes_, final Object c_hasPrefix, final Object c_prefix_, final Object c_submits_, final Object c_dominates_) {
    super();

    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_pp = c_pp;
    this.child_regex = c_regex;
    this.child_hasPrecedence = c_hasPrecedence;
    this.child_precedence_ = c_precedence_;
    this.child_associativity = c_associativity;
    this.child_type_ = c_type_;
    this.child_code = c_code;
    this.child_classes_ = c_classes_;
    this.child_hasPrefix = c_hasPrefix;
    this.child_prefix_ = c_prefix_;
    this.child_submits_ = c_submits_;
    this.child_dominates_ = c_dominates_;
  }

  public final common.StringCatter getChild_sourceGrammar() {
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

  public final common.StringCatter getChild_pp() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_pp);
    this.child_pp = result;
    return result;
  }

  /**
   * The regex and prefix getters return Object without a cast, whereas invoke casts the regex to
   * Copper's Regex and the prefix to CopperElementReference.
   */
  public final Object getChild_regex() {
    final Object result = (Object) common.Util.demand(this.child_regex);
    this.child_regex = result;
    return result;
  }

  public final Boolean getChild_hasPrecedence() {
    final Boolean result = (Boolean) common.Util.demand(this.child_hasPrecedence);
    this.child_hasPrecedence = result;
    return result;
  }

  /**
   * This getter does not check hasPrecedence. invoke reads this child only when hasPrecedence is
   * true, but a direct call here forces it regardless.
   */
  public final Integer getChild_precedence_() {
    final Integer result = (Integer) common.Util.demand(this.child_precedence_);
    this.child_precedence_ = result;
    return result;
  }

  public final common.StringCatter getChild_associativity() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_associativity);
    this.child_associativity = result;
    return result;
  }

  public final common.StringCatter getChild_type_() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_type_);
    this.child_type_ = result;
    return result;
  }

  public final common.StringCatter getChild_code() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_code);
    this.child_code = result;
    return result;
  }

  /**
   * This returns the raw ConsCell list. invoke, not this getter, wraps it in a typed
   * ConsCellCollection for Copper.
   */
  public final common.ConsCell getChild_classes_() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_classes_);
    this.child_classes_ = result;
    return result;
  }

  public final Boolean getChild_hasPrefix() {
    final Boolean result = (Boolean) common.Util.demand(this.child_hasPrefix);
    this.child_hasPrefix = result;
    return result;
  }

  public final Object getChild_prefix_() {
    final Object result = (Object) common.Util.demand(this.child_prefix_);
    this.child_prefix_ = result;
    return result;
  }

  public final common.ConsCell getChild_submits_() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_submits_);
    this.child_submits_ = result;
    return result;
  }

  public final common.ConsCell getChild_dominates_() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_dominates_);
    this.child_dominates_ = result;
    return result;
  }

  /**
   * Indices 0 to 14 map onto the typed getters, so each call forces that child. Any other index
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
      case 3: 
        return this.getChild_pp();
      case 4: 
        return this.getChild_regex();
      case 5: 
        return this.getChild_hasPrecedence();
      case 6: 
        return this.getChild_precedence_();
      case 7: 
        return this.getChild_associativity();
      case 8: 
        return this.getChild_type_();
      case 9: 
        return this.getChild_code();
      case 10: 
        return this.getChild_classes_();
      case 11: 
        return this.getChild_hasPrefix();
      case 12: 
        return this.getChild_prefix_();
      case 13: 
        return this.getChild_submits_();
      case 14: 
        return this.getChild_dominates_();
      default: 
        return null;
    }
  }

  /**
   * This returns the field as it stands, which is the unevaluated argument until the matching
   * getter has run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: 
        return this.child_sourceGrammar;
      case 1: 
        return this.child_location;
      case 2: 
        return this.child_id;
      case 3: 
        return this.child_pp;
      case 4: 
        return this.child_regex;
      case 5: 
        return this.child_hasPrecedence;
      case 6: 
        return this.child_precedence_;
      case 7: 
        return this.child_associativity;
      case 8: 
        return this.child_type_;
      case 9: 
        return this.child_code;
      case 10: 
        return this.child_classes_;
      case 11: 
        return this.child_hasPrefix;
      case 12: 
        return this.child_prefix_;
      case 13: 
        return this.child_submits_;
      case 14: 
        return this.child_dominates_;
      default: 
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 15;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public common.Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:compiler:definition:concrete_syntax:copper:terminal_"; }

  public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_regex, final Object c_hasPrecedence, final Object c_precedence_, final Object c_associativity, final Object c_type_, final Object c_code, final Object c_classes_, final Object c_hasPrefix, final Object c_prefix_, final Object c_submits_, final Object c_dominates_) {
    try {
      // Each ?: evaluates only the branch it picks. With hasPrecedence false, c_precedence_ is
      // never demanded and makeTerminal gets a null Integer, so an unevaluated or failing
      // precedence argument causes no error; with hasPrecedence true and a precedence of 5,
      // makeTerminal gets Integer 5. The hasPrefix and prefix pair works the same way. The other
      // arguments are demanded left to right in parameter order.
      return (Object) common.CopperUtil.makeTerminal(((common.StringCatter) common.Util.demand(c_sourceGrammar)).toString(), ((silver.core.NLocation) common.Util.demand(c_location)), ((common.StringCatter) common.Util.demand(c_id)).toString(), ((common.StringCatter) common.Util.demand(c_pp)).toString(), ((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex) common.Util.demand(c_regex)), ((Boolean) common.Util.demand(c_hasPrecedence)).booleanValue() ? ((Integer) common.Util.demand(c_precedence_)) : null, ((common.StringCatter) common.Util.demand(c_associativity)).toString(), ((common.StringCatter) common.Util.demand(c_type_)).toString(), ((common.StringCatter) common.Util.demand(c_code)).toString(), new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ClassReference>(((common.ConsCell) common.Util.demand(c_classes_))), ((Boolean) common.Util.demand(c_hasPrefix)).booleanValue() ? ((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference) common.Util.demand(c_prefix_)) : null, new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.TerminalReference>(((common.ConsCell) common.Util.demand(c_submits_))), new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.TerminalReference>(((common.ConsCell) common.Util.demand(c_dominates_))));
    }
    catch (Throwable t) {
      // Any Throwable from demanding, casting or makeTerminal is rethrown with this function's
      // name and the original as its cause. That includes a ClassCastException from a child of the
      // wrong type.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:terminal_", t);
    }
  }

  public static final common.NodeFactory<Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Object> {
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least fifteen entries in i_ order, from index 0 for sourceGrammar
      // through 14 for dominates_. A shorter array throws ArrayIndexOutOfBoundsException.
      return Pterminal_.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13], children[14]);
    }

    public final common.AppTypeRep getType() {
      // The type is built inside out: FunctionTypeRep(15) is applied to each argument type in
      // order, then the outermost application adds the GrammarElement result. The argument types
      // are String, Location, String, String, Regex, Boolean, Integer, three Strings, a list of
      // ElementReference, Boolean, ElementReference, and then two more ElementReference lists.
      // Each list is an AppTypeRep of the [] constructor to ElementReference, while invoke views
      // the classes as ClassReference and the submit and dominate lists as TerminalReference.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(15, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
    }

    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:terminal_";
    }
  }

}
