/*
 * Builds a Copper grammar from a source grammar name, a location, an id and a list of grammar
 * elements. The static invoke forces each argument with Util.demand and turns the two string
 * values into Java strings. It wraps the element list as a Java collection and passes all four to
 * CopperUtil.makeGrammar. Instances keep the same four values as lazily forced children, reachable
 * by index through getChild and getChildLazy. The nested Factory applies the function to a
 * positional child array and describes its curried type.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.javainterop.ConsCellCollection;

import silver.core.NLocation;

public final class Pgrammar_ extends FunctionNode {
  
  // Constructor
  public Pgrammar_(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements) {
    // Each child is stored exactly as passed, unforced, and nothing is evaluated until a getter or
    // invoke demands it.
    super();
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_grammarElements = c_grammarElements;
  }
  
  // Children
  public static final int i_sourceGrammar = 0;
  /**
   * Forces the stored value, casts it and writes the forced result back into the field, so a
   * second call returns the cached value without demanding again. A value of another type fails
   * here with a ClassCastException.
   */
  public final StringCatter getChild_sourceGrammar() {
    final StringCatter undecorated = (StringCatter)Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = undecorated;
    return undecorated;
  }
  /**
   * Holds the unforced constructor argument until getChild_sourceGrammar runs, and the forced
   * StringCatter after that; the other child fields follow the same pattern.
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
  public static final int i_grammarElements = 3;
  public final ConsCell getChild_grammarElements() {
    final ConsCell undecorated = (ConsCell)Util.demand(this.child_grammarElements);
    this.child_grammarElements = undecorated;
    return undecorated;
  }
  private Object child_grammarElements;
  
  /**
   * Indexes 0 to 3 map to the forcing getters in the order of the i_ constants; any other index
   * returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_sourceGrammar: return getChild_sourceGrammar();
    case i_location: return getChild_location();
    case i_id: return getChild_id();
    case i_grammarElements: return getChild_grammarElements();
    default: return null;
    }
  }
  
  /**
   * Returns the field as it stands: the unforced value before the matching getter has run, and the
   * forced value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_location: return this.child_location;
    case i_id: return this.child_id;
    case i_grammarElements: return this.child_grammarElements;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * One slot per child, but only the location slot gets an array, sized to NLocation's
   * inherited-attribute count; the other three slots stay null. Each of the four entries in
   * childInhContextTypeVars is -1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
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
   * All four local-attribute tables are sized from this one count, so getLocal,
   * getLocalInheritedAttributes and getNameOfLocalAttr throw ArrayIndexOutOfBoundsException for
   * any key at or beyond it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_grammar_;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:grammar_";
  }
  
  /**
   * Reads only its arguments, not an instance's fields. c_sourceGrammar and c_id must force to
   * StringCatter, c_location to NLocation and c_grammarElements to ConsCell before makeGrammar is
   * called.
   */
  public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements) {
    try {
      return				CopperUtil.makeGrammar(
					((StringCatter)Util.demand(c_sourceGrammar)).toString(), 
					(NLocation)Util.demand(c_location), 
					((StringCatter)Util.demand(c_id)).toString(), 
					new ConsCellCollection<Object>((ConsCell)Util.demand(c_grammarElements))
				);
    } catch (java.lang.Throwable __cause) {
      // Any Throwable from forcing, casting or makeGrammar is rethrown as a TraceException that
      // names this function and keeps the original as its cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:grammar_", __cause);
    }
  }
  
  public static final NodeFactory<Object> factory = new Factory();
  
  // Factory for nodes of this type
  public static final class Factory extends NodeFactory<Object> {
    
    /**
     * children needs at least four entries, in the order sourceGrammar, location, id,
     * grammarElements; they are passed on unforced and are forced inside invoke.
     */
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return Pgrammar_.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    
    /**
     * Builds the curried type by applying a four-argument function type to each parameter type in
     * turn and then to the result. Here that is String, Location, String and list of
     * GrammarElement, giving Grammar, where the list type is the "[]" constructor applied to
     * GrammarElement.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }),
          new BaseTypeRep("String")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("String")),
          new AppTypeRep(new BaseTypeRep("[]"),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"))),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar"));
    }
    
    /**
     * Returns the same qualified name as getName.
     */
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:grammar_";
    }
  }
}
