/*
 * Implements a zero-argument function that returns the empty list held in the static ConsCell.nil
 * field. With no children, getChild and getChildLazy return null for every index, and
 * childInheritedAttributes has zero rows. The Factory ignores both of its argument arrays. It
 * reports the type [a] with a fresh element variable, so the result can unify with a list of any
 * element type. The per-production local attribute tables are static and sized from a count held
 * in Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;
import common.exceptions.TraceException;

// top::[a] ::= 
public final class Pnil extends FunctionNode
 {
  public Pnil() {
    super();

  }
  /**
   * The switch has only a default branch, so every index, including 0, returns null.
   */
  public Object getChild(final int i) {
     switch (i) {
     default: return null;
     }
  }
  public Object getChildLazy(final int i) {
     switch (i) {
     default: return null;
     }
  }
  public final int getNumberOfChildren() {
    return 0;
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  public final static int num_local_attrs = Init.count_local__ON__silver_core_nil;
  public final static String[] occurs_local = new String[num_local_attrs];

  /**
   * Zero rows, so calling getChildInheritedAttributes with any index throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[0][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public final static int[] childInhContextTypeVars = new int[] {
    // Context Types for all the children of this production
    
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
    return "silver:core:nil";
  }

  
  public static ConsCell invoke(final OriginContext originCtx) 
  {
    try {
      
      // Reads the static ConsCell.nil field instead of allocating a new cell, and performs no work
      // on originCtx.
      return ConsCell.nil;
    } catch (Throwable t) {
      // The try has the same shape as other functions, so any failure still carries the function
      // name.
      throw new TraceException("Error while evaluating function silver:core:nil", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Both argument arrays are ignored because the function takes no children or annotations.
      return Pnil.invoke(originCtx);
    }
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_77572 = new VarTypeRep();
      // The zero-argument function type is applied directly to the list type; a fresh variable per
      // call keeps each use independent.
      return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new AppTypeRep(
        new BaseTypeRep("[]"), freshTypeVar_77572));
    }
    public final String toString() {
      return "silver:core:nil";
    }
  }
}
