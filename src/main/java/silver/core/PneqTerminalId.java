/*
 * Implements a two-argument function on terminal identifiers that returns true when the two
 * demanded Integer values differ. An instance holds both children unevaluated; each typed getter
 * replaces its field with the demanded Integer on first use, while getChildLazy returns whatever
 * is stored without demanding it. The static invoke does the comparison directly. The nested
 * Factory adapts an argument array to invoke and describes the type TerminalId -> TerminalId ->
 * Boolean. The static attribute tables are shared by all instances and sized from a count held in
 * Init.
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

// Boolean ::= x::TerminalId y::TerminalId
public final class PneqTerminalId extends FunctionNode
 {
 /**
  * Child index used by getChild and getChildLazy; i_y gives 1 for the second child.
  */
 public final static int i_x = 0;
 public final static int i_y = 1;
private Object child_x;
private Object child_y;
public PneqTerminalId(final Object c_x, final Object c_y) {
  super();
  this.child_x = c_x;
  this.child_y = c_y;

}
/**
 * Demands the stored value, casts it to Integer and writes it back, so later calls skip the
 * demand; a non-Integer value throws ClassCastException here.
 */
public final Integer getChild_x() {
    final Integer result = (Integer) Util.demand(child_x);
    child_x = result;
    return result;
}
public final Integer getChild_y() {
    final Integer result = (Integer) Util.demand(child_y);
    child_y = result;
    return result;
}
  /**
   * Any index other than 0 or 1 returns null instead of throwing.
   */
  public Object getChild(final int i) {
     switch (i) {
     case 0: return getChild_x();
     case 1: return getChild_y();
     default: return null;
     }
  }
  public Object getChildLazy(final int i) {
     switch (i) {
     case 0: return this.child_x;
     case 1: return this.child_y;
     default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  public final static int num_local_attrs = Init.count_local__ON__silver_core_neqTerminalId;
  public final static String[] occurs_local = new String[num_local_attrs];

  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * One entry per child, in child index order, so the array length matches the two rows of
   * childInheritedAttributes.
   */
  public final static int[] childInhContextTypeVars = new int[] {
    // Context Types for all the children of this production
    -1,
    -1
  };
  
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:core:neqTerminalId";
  }

  
  public static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) 
  {
    try {
      
      // Compares unboxed int values, not Integer references, so equal ids held in separate boxes
      // still count as equal: 7 and 7 give false, 7 and 8 give true.
      return ((Integer) Util.demand(c_x)).intValue() !=
((Integer) Util.demand(c_y)).intValue();
    } catch (Throwable t) {
      // Any failure, including a failed cast or an exception raised while demanding an argument,
      // is rethrown with the function name attached.
      throw new TraceException("Error while evaluating function silver:core:neqTerminalId", t);
    }
  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() {}
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only the first two array slots and ignores annotations, so the array must hold at
      // least two entries.
      return PneqTerminalId.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Built inside out: the two-argument function type is applied to TerminalId, then to
      // TerminalId again, and finally to the Boolean result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(
        new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("TerminalId")), new BaseTypeRep("TerminalId")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:neqTerminalId";
    }
  }
}
