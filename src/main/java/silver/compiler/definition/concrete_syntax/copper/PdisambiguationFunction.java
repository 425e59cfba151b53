/*
 * Builds a Copper grammar element through CopperUtil.makeDisambiguationFunction from six children:
 * source grammar, location, id, code, the member references and an applicability flag. invoke
 * demands each argument in parameter order, turns the three StringCatter arguments into Java
 * strings, keeps the location as an NLocation node and wraps the members list in a
 * ConsCellCollection. The factory passes children[0] through children[5] into invoke, while an
 * instance stores the same children in fields that its getters demand and cache.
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
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import silver.core.NLocation;

public final class PdisambiguationFunction extends FunctionNode {

  public static final int i_sourceGrammar = 0;
  /**
   * Index 1 is the only child whose inherited-attribute slot is allocated, in the static block
   * below.
   */
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_code = 3;
  public static final int i_members = 4;
  public static final int i_applicableToSubsets = 5;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_disambiguationFunction;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The location child's slot is sized to NLocation.num_inh_attrs. The other five slots stay
    // null, so getChildInheritedAttributes returns null for them.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }
  private Object child_sourceGrammar;
  private Object child_location;
  private Object child_id;
  private Object child_code;
  private Object child_members;
  private Object child_applicableToSubsets;
  public PdisambiguationFunction(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_code, final Object c_members, final Object c_applicableToSubsets) {
    super();
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_code = c_code;
    this.child_members = c_members;
    this.child_applicableToSubsets = c_applicableToSubsets;
  }
  public final StringCatter getChild_sourceGrammar() {
    final StringCatter tmp_child_sourceGrammar = (StringCatter) Util.demand(this.child_sourceGrammar);
    this.child_sourceGrammar = tmp_child_sourceGrammar;
    return tmp_child_sourceGrammar;
  }
  public final NLocation getChild_location() {
    // A child that is not an NLocation fails the cast before the field is overwritten, so the
    // original object stays stored.
    final NLocation tmp_child_location = (NLocation) Util.demand(this.child_location);
    this.child_location = tmp_child_location;
    return tmp_child_location;
  }
  public final StringCatter getChild_id() {
    final StringCatter tmp_child_id = (StringCatter) Util.demand(this.child_id);
    this.child_id = tmp_child_id;
    return tmp_child_id;
  }
  public final StringCatter getChild_code() {
    final StringCatter tmp_child_code = (StringCatter) Util.demand(this.child_code);
    this.child_code = tmp_child_code;
    return tmp_child_code;
  }
  public final ConsCell getChild_members() {
    final ConsCell tmp_child_members = (ConsCell) Util.demand(this.child_members);
    this.child_members = tmp_child_members;
    return tmp_child_members;
  }
  public final Boolean getChild_applicableToSubsets() {
    final Boolean tmp_child_applicableToSubsets = (Boolean) Util.demand(this.child_applicableToSubsets);
    this.child_applicableToSubsets = tmp_child_applicableToSubsets;
    return tmp_child_applicableToSubsets;
  }
  /**
   * Indices 0 to 5 match the i_ constants; any other index yields null.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return this.getChild_sourceGrammar();
    case 1:
      return this.getChild_location();
    case 2:
      return this.getChild_id();
    case 3:
      return this.getChild_code();
    case 4:
      return this.getChild_members();
    case 5:
      return this.getChild_applicableToSubsets();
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
      return this.child_id;
    case 3:
      return this.child_code;
    case 4:
      return this.child_members;
    case 5:
      return this.child_applicableToSubsets;
    default:
      return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 6;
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
    return "silver:compiler:definition:concrete_syntax:copper:disambiguationFunction";
  }
  /**
   * The members list is passed wrapped in a ConsCellCollection with no ArrayList copy, unlike
   * concatenationRegex. Arguments are demanded left to right, so an earlier failure leaves the
   * later ones undemanded.
   */
  public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_code, final Object c_members, final Object c_applicableToSubsets) {
    try {
      return CopperUtil.makeDisambiguationFunction(((StringCatter) Util.demand(c_sourceGrammar)).toString(), (NLocation) Util.demand(c_location), ((StringCatter) Util.demand(c_id)).toString(), ((StringCatter) Util.demand(c_code)).toString(), new ConsCellCollection((ConsCell) Util.demand(c_members)), (Boolean) Util.demand(c_applicableToSubsets));
    } catch (Throwable t) {
      // Failures from any demand, any cast or makeDisambiguationFunction itself are rethrown as a
      // TraceException naming this function, with the original as cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:disambiguationFunction", t);
    }
  }
  public static final NodeFactory<Object> factory = new Factory();
  public static final class Factory extends NodeFactory<Object> {
    public Factory() { super(); }
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Exactly six positions of children are read; extra entries are ignored, and a shorter array
      // throws ArrayIndexOutOfBoundsException.
      return PdisambiguationFunction.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final AppTypeRep getType() {
      // This applies a six-argument function type to String, Location, String, String, list of
      // ElementReference and Boolean in child order, ending with GrammarElement as the result.
      // That order has to match invoke's parameters and the i_ constants.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
    }
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:disambiguationFunction";
    }
  }
}
