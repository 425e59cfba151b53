/*
 * Builds a Copper element reference through CopperUtil.makeElementReference from a source grammar,
 * a location, a grammar name and a name. The static invoke demands the four arguments in order,
 * converts the three StringCatter ones to Java strings and passes the NLocation through unchanged.
 * The factory maps children[0] to children[3] onto those parameters. A node instance keeps the
 * same four children and demands and caches each one on first access through its typed getter.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NLocation;

public final class PelementReference extends FunctionNode {

  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_grammarName = 2;
  public static final int i_name = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_elementReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the location child, index 1, gets an inherited-attribute array, sized by
    // NLocation.num_inh_attrs; slots 0, 2 and 3 stay null.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }
  private Object child_sourceGrammar;
  private Object child_location;
  private Object child_grammarName;
  private Object child_name;
  public PelementReference(final Object c_sourceGrammar, final Object c_location, final Object c_grammarName, final Object c_name) {
    super();
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_grammarName = c_grammarName;
    this.child_name = c_name;
  }
  public final StringCatter getChild_sourceGrammar() {
    final StringCatter tmp_child_sourceGrammar = (StringCatter) Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = tmp_child_sourceGrammar;
    return tmp_child_sourceGrammar;
  }
  public final NLocation getChild_location() {
    // The field is overwritten with the demanded location, so getChildLazy(1) later returns the
    // NLocation rather than the original argument.
    final NLocation tmp_child_location = (NLocation) Util.demand(this.child_location);
    this.child_location = tmp_child_location;
    return tmp_child_location;
  }
  public final StringCatter getChild_grammarName() {
    final StringCatter tmp_child_grammarName = (StringCatter) Util.demand(this.child_grammarName);
    this.child_grammarName = tmp_child_grammarName;
    return tmp_child_grammarName;
  }
  public final StringCatter getChild_name() {
    final StringCatter tmp_child_name = (StringCatter) Util.demand(this.child_name);
    this.child_name = tmp_child_name;
    return tmp_child_name;
  }
  /**
   * Indices beyond 0 to 3 return null here, while getLocal and the other array lookups throw on an
   * out-of-range index.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return this.getChild_sourceGrammar();
    case 1:
      return this.getChild_location();
    case 2:
      return this.getChild_grammarName();
    case 3:
      return this.getChild_name();
    default:
      return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return this.child_sourceGrammar;
    case 1:
      return this.child_location;
    case 2:
      return this.child_grammarName;
    case 3:
      return this.child_name;
    default:
      return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 4;
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:elementReference";
  }
  public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_grammarName, final Object c_name) {
    try {
      // Argument order matters: sourceGrammar comes before location, and grammarName before name,
      // matching both the factory's children order and the type built in getType.
      return CopperUtil.makeElementReference(((StringCatter) Util.demand(c_sourceGrammar)).toString(), (NLocation) Util.demand(c_location), ((StringCatter) Util.demand(c_grammarName)).toString(), ((StringCatter) Util.demand(c_name)).toString());
    } catch (Throwable t) {
      // Any Throwable, including a cast failure from a mismatched child, is wrapped in a
      // TraceException that names this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:elementReference", t);
    }
  }
  public static final NodeFactory<Object> factory = new Factory();
  public static final class Factory extends NodeFactory<Object> {
    public Factory() { super(); }
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PelementReference.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    public final AppTypeRep getType() {
      // Unnested, this reads as a four-argument function applied to String, Location, String and
      // String, returning ElementReference.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"));
    }
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:elementReference";
    }
  }
}
