/*
 * Computes whether any element of a list of Booleans is true. invoke wraps the possibly lazy list
 * in a Pany node and decorates it with the origin context. It then calls Pfoldr with an or-lambda,
 * a start value of false and the child read back lazily through the decorated context. Factory
 * lets the function be called through the generic NodeFactory interface, taking the list from the
 * first child slot. Any Throwable raised during evaluation is rethrown inside a TraceException
 * that names the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function function decl body for silver:core:any
 */
@SuppressWarnings("unused")
public final class Pany extends FunctionNode {

  /**
   * Index of the single child, l, in the child arrays.
   */
  public static final int i_l = 0;
  
  public static final int num_local_attrs = Init.count_local__ON__silver_core_any;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public    static final Lazy[] localAttributes          = new Lazy[num_local_attrs];
  public   static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public   static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_l;

  public Pany(final Object c_l) {
    this.child_l = c_l;
  }

  /**
   * Forces the child once and writes the forced value back, so later calls return the cached list.
   * The cast requires the demanded value to be a ConsCell.
   */
  public final ConsCell getChild_l() {
    final ConsCell undecChild = (ConsCell) Util.demand(child_l);
    child_l = undecChild;
    return undecChild;
  }


  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_l();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    // Returns the stored value without forcing it. Before getChild_l runs this may be a thunk;
    // after that it is the forced ConsCell.
    case 0: return child_l;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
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
    return "silver:core:any";
  }

  

  /**
   * c_l is not forced here. It reaches the fold only through context.childAsIsLazy(0).
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_l) {
    
    try {

      // Construct an AST node for the function.
      final Pany result = new Pany(c_l);

      final DecoratedNode context = result.decorate(originCtx);
      {
        return (Boolean) Util.uncheckedCast((Object)
            Pfoldr.invoke(
              originCtx,
              new NodeFactory<Boolean>() {

                @Override
                public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
                  // Java's || short-circuits, so when element 0 is true, demandIndex is never
                  // called for index 1 and that argument stays unforced.
                  return (Boolean) Util.demandIndex(children, 0) || (Boolean) Util.demandIndex(children, 1);
                }

                @Override
                public final TypeRep getType() {
                  return (TypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:core:List.sv:533:15";
                }
              },
              Boolean.valueOf(false),
              context.childAsIsLazy(0)
            )
        );
      }
      
      
    } catch (final Throwable t) {
      // This catches every Throwable, Errors included, and wraps each one with the function's
      // name.
      throw new TraceException("Error while evaluating function silver:core:any", t);
    }
    
    
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {

    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used, passed through without being forced; annotations are ignored.
      return Pany.invoke(originCtx, children[0]);
    }

    public final AppTypeRep getType() {
      // Builds the type [Boolean] -> Boolean, with the list type written as [] applied to Boolean.
      return new AppTypeRep((AppTypeRep) new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:any";
    }
  }

}
