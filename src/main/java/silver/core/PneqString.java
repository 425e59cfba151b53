/*
 * Computes whether two string values differ, as a callable function node. The static invoke forces
 * both arguments and negates StringCatter.equals on them, wrapping any failure in a TraceException
 * that names the function. Instances keep their two arguments as possibly unevaluated values and
 * cache the forced StringCatter on first typed access. Factory hands the first two entries of an
 * argument array to invoke, and the static arrays hold attribute slots shared by every instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PneqString extends FunctionNode {
  public static final int i_x = 0;
  public static final int i_y = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_neqString;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per argument, none filled here, so getChildInheritedAttributes returns null for either
   * index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final NodeFactory<Boolean> factory = new Factory();
  /**
   * Holds a pending value until getChild_x forces it and stores the StringCatter back.
   */
  private Object child_x;
  private Object child_y;


/* Constructors */
  public PneqString(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  }


/* Children */
  public final StringCatter getChild_x() {
    // Forcing once and storing the result avoids re-evaluation; a value that is not a StringCatter
    // fails with a ClassCastException.
    StringCatter result = (StringCatter) Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }
  public final StringCatter getChild_y() {
    StringCatter result = (StringCatter) Util.demand(this.child_y);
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
    return "silver:core:neqString";
  }
  public final static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
    // Only x is cast; y is forced and handed to StringCatter.equals as a plain Object, and the
    // result is negated, so equal strings give false. x is forced before y, and any Throwable is
    // rethrown as a TraceException.
    return !(((StringCatter) Util.demand(c_x)).equals(Util.demand(c_y))); 
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:neqString", t);
    }
  }
  public static final class Factory extends NodeFactory<Boolean> {
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads only the first two entries; a shorter array fails outside invoke's try block.
      return PneqString.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Curried type: String to String to Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new BaseTypeRep(  "String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:neqString";
    }
  }
}
