/*
 * Builds a Name from a text and a location as a function node rather than a production. invoke
 * wraps the two arguments in a temporary Pname and decorates it, then builds a nameIdLower Name.
 * That Name's IdLower_t token carries the text and location, and its location annotation is the
 * same l. Any failure along the way is rethrown as a TraceException naming the function, and
 * Factory adapts a positional argument array to invoke.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Builds a Name from a string and a location.
 */
public final class Pname extends FunctionNode {

/**
 * Argument positions: 0 is the text n and 1 is the location l.
 */
public static final int i_n = 0;
public static final int i_l = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_name;
  public static final String[] occurs_local = new String[Pname.num_local_attrs];
  /**
   * One row per argument; none of the rows is filled in this code.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[Pname.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[Pname.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[Pname.num_local_attrs];
  /**
   * Argument fields may hold unevaluated values until a getter forces them and caches the result.
   */
  private Object child_n;
  private Object child_l;

  public Pname(final Object c_n, final Object c_l) {
    super();
    this.child_n = c_n;
    this.child_l = c_l;
  }

  public final common.StringCatter getChild_n() {
    // Forces the text argument and stores it back; the cast throws ClassCastException if the value
    // is not a StringCatter.
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_n);
    child_n = tmp;
    return tmp;
  }

  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_n();
      case 1: return getChild_l();
      // Any index other than 0 or 1 yields null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_n;
      case 1: return this.child_l;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pname.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pname.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return Pname.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return Pname.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pname.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:name";
  }

  public static silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object c_n, final Object c_l) {
    try {
      // Decorating the temporary node gives access to the arguments through the context: childAsIs
      // reads them as values, and childAsIsLazy passes l on as stored.
      final DecoratedNode context = new Pname(c_n, c_l).decorate(originCtx);
      // A name is a lower-case identifier token carrying the given text, placed at the given location.
      return new PnameIdLower(new TIdLower_t((StringCatter)context.childAsIs(0), (silver.core.NLocation)context.childAsIs(1)), context.childAsIsLazy(1));
    } catch(Throwable t) {
      // Every Throwable is caught, so even a ClassCastException from a wrong argument type is
      // reported as an error inside silver:compiler:definition:core:name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:name", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NName> {
    @Override
    public final silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the children array is read, since the function takes no named arguments; this matches
      // the empty name list in getType.
      return Pname.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Two positional arguments, String then Location, with no named arguments, returning Name.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Name"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:name";
    }
  }
}
