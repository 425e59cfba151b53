/*
 * Builds a Copper parser attribute grammar element from a source grammar name, a location, an id,
 * a type string and a code string. The static invoke forces all five arguments and turns the four
 * string values into Java strings. It passes them, with the location, to
 * CopperUtil.makeParserAttribute. Instances keep the five values as lazily forced children read by
 * index. The nested Factory applies invoke to a positional child array and reports the curried
 * type that returns GrammarElement.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import silver.core.NLocation;

public final class PparserAttribute extends FunctionNode {
  
  // Constructor
  public PparserAttribute(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_type_, final Object c_code) {
    // All five children are stored unforced and are evaluated only when a getter or invoke demands
    // them.
    super();
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_type_ = c_type_;
    this.child_code = c_code;
  }
  
  // Children
  public static final int i_sourceGrammar = 0;
  /**
   * Forces the stored value, casts it to StringCatter and writes it back into the field, so
   * repeated calls return the cached value; a value of another type throws ClassCastException.
   */
  public final StringCatter getChild_sourceGrammar() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = undecorated;
    return undecorated;
  }
  /**
   * Holds the unforced argument until its getter runs, and the forced StringCatter afterwards;
   * every child field here works the same way.
   */
  private Object child_sourceGrammar;
  public static final int i_location = 1;
  public final NLocation getChild_location() {
    final NLocation undecorated = (NLocation)Util.demand(this.child_location);
    this.child_location = undecorated;
    return undecorated;
  }
  private Object child_location;
  public static final int i_id = 2;
  public final StringCatter getChild_id() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_id);
    this.child_id = undecorated;
    return undecorated;
  }
  private Object child_id;
  public static final int i_type_ = 3;
  public final StringCatter getChild_type_() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_type_);
    this.child_type_ = undecorated;
    return undecorated;
  }
  private Object child_type_;
  public static final int i_code = 4;
  public final StringCatter getChild_code() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_code);
    this.child_code = undecorated;
    return undecorated;
  }
  private Object child_code;
  
  /**
   * Indexes 0 to 4 follow the i_ constants, with code last; any other index returns null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_sourceGrammar: return getChild_sourceGrammar();
    case i_location: return getChild_location();
    case i_id: return getChild_id();
    case i_type_: return getChild_type_();
    case i_code: return getChild_code();
    default: return null;
    }
  }
  
  /**
   * Returns each field without forcing, so the result is still unevaluated unless that child's
   * getter ran earlier.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_location: return this.child_location;
    case i_id: return this.child_id;
    case i_type_: return this.child_type_;
    case i_code: return this.child_code;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Only the location slot receives an array, sized to NLocation's inherited-attribute count; the
   * other four slots remain null, and each of the five context type var entries is -1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
  static {
    // Init childInheritedAttributes to collect sufficient inhs
    childInheritedAttributes[i_location] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  // Local Attributes
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * The local-attribute tables all take their size from this count, so any key at or beyond it
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserAttribute;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:parserAttribute";
  }
  
  /**
   * Uses only its arguments, not instance fields. c_location must force to NLocation, and the
   * other four must force to StringCatter and are converted with toString. They go to
   * makeParserAttribute in the order sourceGrammar, location, id, type_, code.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_type_, final Object c_code) {
    try {
      return				CopperUtil.makeParserAttribute(
					((StringCatter)Util.demand(c_sourceGrammar)).toString(), 
					(NLocation)Util.demand(c_location), 
					((StringCatter)Util.demand(c_id)).toString(), 
					((StringCatter)Util.demand(c_type_)).toString(), 
					((StringCatter)Util.demand(c_code)).toString()
				);
    } catch (java.lang.Throwable __cause) {
      // Any Throwable raised while forcing, casting or building the attribute is rethrown as a
      // TraceException naming this function, with the original as its cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:parserAttribute", __cause);
    }
  }
  
  public static final NodeFactory<Object> factory = new Factory();
  
  // Factory for nodes of this type
  public static final class Factory extends NodeFactory<Object> {
    
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children needs at least five entries, in the order sourceGrammar, location, id, type_,
      // code; forcing happens inside invoke.
      return PparserAttribute.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    
    /**
     * Applies a five-argument function type in turn to String, Location, String, String, String
     * and finally to GrammarElement, which is the same shape as the nonterminal_ constructor's
     * type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { }),
          new BaseTypeRep("String")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("String")),
          new BaseTypeRep("String")),
          new BaseTypeRep("String")),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
    }
    
    /**
     * Returns the same qualified name as getName.
     */
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:parserAttribute";
    }
  }
}
