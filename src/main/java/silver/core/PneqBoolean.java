/*
 * Computes whether two Boolean values differ, as a callable function node. The static invoke
 * forces both arguments, compares their primitive values and wraps any failure in a TraceException
 * that names the function. Instances store their two arguments as possibly unevaluated values and
 * replace them with the forced value on first typed access. Factory adapts a positional argument
 * array to the static invoke, and the static tables hold per-function local and inherited
 * attribute slots shared by all instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PneqBoolean extends FunctionNode {
  public static final int i_x = 0;
  public static final int i_y = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_neqBoolean;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per argument, none filled here, so getChildInheritedAttributes returns null for
   * either index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final NodeFactory<Boolean> factory = new Factory();
  /**
   * Holds either a pending value or a forced Boolean; getChild_x overwrites it once forced.
   */
  private Object child_x;
  private Object child_y;


/* Constructors */
  public PneqBoolean(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  }


/* Children */
  public final Boolean getChild_x() {
    // Forcing and caching avoids re-evaluation; a non-Boolean value fails with a
    // ClassCastException.
    Boolean result = (Boolean) Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }
  public final Boolean getChild_y() {
    Boolean result = (Boolean) Util.demand(this.child_y);
    this.child_y = result;
    return result;
  }
  /**
   * Forces the argument; indexes other than 0 and 1 give null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_x();
    case 1: return getChild_y();
    default: return null;
    }
  }
  /**
   * Returns the stored argument without forcing it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_x;
    case 1: return this.child_y;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }


/* Local Inherited */
  public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}


/* Child Inherited */
  public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}


/* Locals */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


/* Function */
  public String getName() {
    return "silver:core:neqBoolean";
  }
  /**
   * Forces x and then y and compares them unboxed: true with false gives true, true with true
   * gives false. Any Throwable from forcing or casting is rethrown as a TraceException naming this
   * function.
   */
  public final static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
    return (((Boolean) Util.demand(c_x)).booleanValue() != ((Boolean) Util.demand(c_y)).booleanValue());
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:neqBoolean", t);
    }
  }
  public static final class Factory extends NodeFactory<Boolean> {
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first two array entries are read; a shorter array fails before invoke's try
      // block, so that error is not wrapped.
      return PneqBoolean.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Curried type: Boolean to Boolean to Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new BaseTypeRep(  "Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:neqBoolean";
    }
  }
}
