/*
 * Turns a location and a colon-separated name string into a QName tree. invoke wraps both
 * arguments in a PqName node, decorates it and reads the two children back. It then builds a
 * right-nested chain of qNameCons cells ending in a qNameId, giving every piece the same location.
 * The Factory lets the runtime call the function with its arguments in an array.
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
 * Builds a QName from a location and a possibly qualified name such as "silver:core:pure".
 */
public final class PqName extends FunctionNode {

/**
 * Child indexes: 0 is the location and 1 is the name string, matching the cases in getChild and
 * getChildLazy.
 */
public static final int i_l = 0;
public static final int i_s = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qName;
  public static final String[] occurs_local = new String[PqName.num_local_attrs];
  /**
   * One slot per child, but the inner arrays are not allocated here.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PqName.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PqName.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PqName.num_local_attrs];
  private Object child_l;
  private Object child_s;

  public PqName(final Object c_l, final Object c_s) {
    super();
    this.child_l = c_l;
    this.child_s = c_s;
  }

  public final silver.core.NLocation getChild_l() {
    // Forces the child if it is still a thunk and stores the forced value back in the field. Later
    // calls then hand Util.demand the value instead of the original thunk.
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_s() {
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_s);
    child_s = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_s();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored child as it is, which may still be unforced, unlike getChild.
      case 0: return this.child_l;
      case 1: return this.child_s;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PqName.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PqName.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PqName.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PqName.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PqName.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:qName";
  }

  public static silver.compiler.definition.core.NQName invoke(final OriginContext originCtx, final Object c_l, final Object c_s) {
    try {
      final DecoratedNode context = new PqName(c_l, c_s).decorate(originCtx);
      // The text is split at each ':' and rebuilt as a chain of qNameCons ending in a qNameId, so
      // "silver:core:pure" gives silver : (core : (pure)).
      final silver.core.NLocation l = (silver.core.NLocation)context.childAsIs(0);
      // The limit -1 keeps trailing empty pieces, so "a:" gives "a" and "", and the last name is
      // empty. An empty string still yields one empty piece, so parts[parts.length - 1] is always
      // in range.
      final String[] parts = ((StringCatter)context.childAsIs(1)).toString().split(":", -1);
      // Starts from the last piece. For "silver:core:pure" parts has length 3, so this is
      // qNameId(pure), and the loop runs for i = 1 (core) and then i = 0 (silver).
      NQName result = new PqNameId(Pname.invoke(originCtx, new StringCatter(parts[parts.length - 1]), l), l);
      for (int i = parts.length - 2; i >= 0; i--) {
        // Each step wraps the chain built so far, so the leftmost piece ends up outermost. The
        // colon token is rebuilt from a literal ":" with the shared location.
        result = new PqNameCons(Pname.invoke(originCtx, new StringCatter(parts[i]), l), new TColon_t(new StringCatter(":"), l), result, l);
      }
      return result;
    } catch(Throwable t) {
      // Any failure, including a bad cast of a child, is rethrown wrapped with the function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:qName", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NQName> {
    @Override
    public final silver.compiler.definition.core.NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first two positional arguments are read; the named-argument array is ignored.
      return PqName.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type of two positional arguments and no named ones: Location, then String,
      // giving QName.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:QName"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:qName";
    }
  }
}
