/*
 * Builds a Copper nonterminal grammar element from a source grammar name, a location, an id and
 * two further strings, pp and type_. The static invoke forces all five arguments and turns the
 * four string values into Java strings. It then passes them, with the location, to
 * CopperUtil.makeNonTerminal. Instances keep the five values as lazily forced children read by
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

public final class Pnonterminal_ extends FunctionNode {
  
  // Constructor
  public Pnonterminal_(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_type_) {
    // Stores all five children unforced; forcing happens in the getters or in invoke.
    super();
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_pp = c_pp;
    this.child_type_ = c_type_;
  }
  
  // Children
  public static final int i_sourceGrammar = 0;
  /**
   * Forces the stored value, casts it to StringCatter and caches the result in the field, so later
   * calls skip demanding; a value of another type throws ClassCastException.
   */
  public final StringCatter getChild_sourceGrammar() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = undecorated;
    return undecorated;
  }
  /**
   * Holds the unforced argument until its getter runs, and the forced StringCatter afterwards;
   * each child field here follows the same pattern.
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
  public static final int i_pp = 3;
  public final StringCatter getChild_pp() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_pp);
    this.child_pp = undecorated;
    return undecorated;
  }
  private Object child_pp;
  public static final int i_type_ = 4;
  public final StringCatter getChild_type_() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_type_);
    this.child_type_ = undecorated;
    return undecorated;
  }
  private Object child_type_;
  
  /**
   * Indexes 0 to 4 map to the forcing getters in the order of the i_ constants; any other index
   * returns null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_sourceGrammar: return getChild_sourceGrammar();
    case i_location: return getChild_location();
    case i_id: return getChild_id();
    case i_pp: return getChild_pp();
    case i_type_: return getChild_type_();
    default: return null;
    }
  }
  
  /**
   * Returns each field as it stands, so a child is forced here only if its getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_location: return this.child_location;
    case i_id: return this.child_id;
    case i_pp: return this.child_pp;
    case i_type_: return this.child_type_;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Only the location slot is given an array, sized to NLocation's inherited-attribute count; the
   * other four slots stay null, and each of the five context type var entries is -1.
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
   * The four local-attribute tables are all sized from this count, so a key at or beyond it throws
   * ArrayIndexOutOfBoundsException in getLocal and the related lookups.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_nonterminal_;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:nonterminal_";
  }
  
  /**
   * Reads only its arguments, not instance fields. Every argument except c_location must force to
   * StringCatter, which is converted with toString, and c_location must force to NLocation. The
   * argument order must match makeNonTerminal's parameters.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_type_) {
    try {
      return				CopperUtil.makeNonTerminal(
					((StringCatter)Util.demand(c_sourceGrammar)).toString(), 
					(NLocation)Util.demand(c_location), 
					((StringCatter)Util.demand(c_id)).toString(), 
					((StringCatter)Util.demand(c_pp)).toString(), 
					((StringCatter)Util.demand(c_type_)).toString()
				);
    } catch (java.lang.Throwable __cause) {
      // Any Throwable from forcing, casting or makeNonTerminal becomes a TraceException naming
      // this function, with the original kept as its cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:nonterminal_", __cause);
    }
  }
  
  public static final NodeFactory<Object> factory = new Factory();
  
  // Factory for nodes of this type
  public static final class Factory extends NodeFactory<Object> {
    
    /**
     * children needs at least five entries, in the order sourceGrammar, location, id, pp, type_;
     * they are passed through unforced.
     */
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return Pnonterminal_.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    
    /**
     * Applies a five-argument function type in turn to String, Location, String, String, String
     * and then to the result, GrammarElement.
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
      return "silver:compiler:definition:concrete_syntax:copper:nonterminal_";
    }
  }
}
