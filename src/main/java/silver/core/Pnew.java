/*
 * Implements a polymorphic one-argument function that takes a decorated node and returns the
 * result of duplicating its undecorated tree. The static invoke demands the argument, undecorates
 * it and passes it to OriginsUtil.duplicatePoly together with the caller's OriginContext. It then
 * casts the result to whatever type T the call site expects. An instance stores its single child
 * lazily and caches the demanded DecoratedNode. The Factory adapts an argument array to invoke and
 * reports the type Decorated a -> a.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// a ::= x::Decorated a
public final class Pnew extends FunctionNode
 {
 public final static int i_x = 0;
private Object child_x;
public Pnew(final Object c_x) {
  super();
  this.child_x = c_x;

}
/**
 * Demands and casts the child once and writes the DecoratedNode back into the field, so later
 * calls reuse it; getChildLazy then sees the cached node.
 */
public final DecoratedNode getChild_x() {
    final DecoratedNode result = (DecoratedNode) Util.demand(child_x);
    child_x = result;
    return result;
}
  /**
   * Only index 0 exists; every other index returns null.
   */
  public Object getChild(final int i) {
     switch (i) {
     case 0: return getChild_x();
     default: return null;
     }
  }
  public Object getChildLazy(final int i) {
     switch (i) {
     case 0: return this.child_x;
     default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  public final static int num_local_attrs = Init.count_local__ON__silver_core_new;
  public final static String[] occurs_local = new String[num_local_attrs];

  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public final static int[] childInhContextTypeVars = new int[] {
    // Context Types for all the children of this production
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
    return "silver:core:new";
  }

  
  public static <T> T invoke(final OriginContext originCtx, final Object c_x) 
  {
    try {
      
      // Steps run inside out: demand c_x, cast to DecoratedNode, undecorate, duplicate with
      // originCtx, then cast to the caller's T. No check against T is made at this line.
      return Util.uncheckedCast(OriginsUtil.duplicatePoly(((DecoratedNode) Util.demand(c_x)).undecorate(), originCtx));
    } catch (Throwable t) {
      // Wraps any failure from those steps with the function name.
      throw new TraceException("Error while evaluating function silver:core:new", t);
    }
  }
  /**
   * The result type varies from call to call, so the field uses a wildcard and the Factory works
   * on Object.
   */
  public static final NodeFactory<? extends Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory() {}
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0]; annotations are ignored.
      return Pnew.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_77624 = new VarTypeRep();
      final VarTypeRep freshTypeVar_77625 = new VarTypeRep();
      // The same fresh variable appears both under Decorated and as the result, so unification
      // ties the result type to the type of the decorated argument.
      return new AppTypeRep(new AppTypeRep(
        new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(freshTypeVar_77624)), freshTypeVar_77624);
    }
    public final String toString() {
      return "silver:core:new";
    }
  }
}
