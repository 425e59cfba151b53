/*
 * Wraps a single value in a right. invoke decorates a PreturnEither node over the argument and
 * builds the right from the child's lazy form, so the value is not demanded. Factory offers the
 * same call through NodeFactory.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PreturnEither extends FunctionNode {

  /**
   * Index of the only child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_x = 0;

  /**
   * Object.class because x may be of any type, unlike the Either and Maybe children of the other
   * functions.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {
    Object.class
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_core_returnEither;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One row for the single child, never allocated, so getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_x;

  public PreturnEither(final Object c_x) {
    super();
    this.child_x = c_x;
    
  }

  public final Object getChild_x() {
    // The demanded value replaces the field, so later reads see it instead of the original
    // argument.
    this.child_x = Util.demand(this.child_x);
    return this.child_x;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_x();
    default:
      // Any index but 0 gives null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_x;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:returnEither";
  }

  public static NEither invoke(final OriginContext originCtx, final Object c_x) {
    try {
      final DecoratedNode context = new PreturnEither(c_x).decorate(originCtx);
      // childAsIsLazy passes x on without demanding it, so returnEither(v) does not evaluate v
      // until the right's payload is read.
      return new Pright(context.childAsIsLazy(0));
    } catch (final Throwable t) {
      // Failures while decorating or building the right are rethrown with the function's name.
      throw new TraceException("Error while evaluating function silver:core:returnEither", t);
    }
  }

  public static final class Factory extends NodeFactory<NEither> {

    public Factory() {
      super();
    }

    @Override
    public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; named arguments are ignored.
      return PreturnEither.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      VarTypeRep typeA = new VarTypeRep();
      VarTypeRep typeB = new VarTypeRep();
      // x has type a and the result is Either b a, so x fills the second type parameter, the right
      // side, and b stays free.
      return new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(1, /*named=*/new String[]{}),
            typeA /* x */),
          new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeB), typeA) /* result */);
      }

    @Override
    public final String toString() {
      return "silver:core:returnEither";
    }
  }
  /**
   * Shared factory instance for callers that go through NodeFactory rather than the static invoke.
   */
  public static final NodeFactory<? extends NEither> factory = new Factory();

}
