/*
 * Implements a zero-argument function that returns a skolem Type wrapping a fresh type variable of
 * kind star. invoke decorates a temporary node for this call and then returns a PskolemType whose
 * argument is a thunk, so the fresh variable is only created when that thunk is demanded. Any
 * Throwable raised while building the result is wrapped in a TraceException that names the
 * function. Factory lets generic code call the function through a children array.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

public final class PnewSkolemConstant extends FunctionNode {
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_newSkolemConstant;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The function has no parameters, so the per-child table has zero rows and getChild always
   * returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
          public static final int childInhContextTypeVars[] = {};
          public static final int localInhContextTypeVars[] = new int[num_local_attrs];
  public PnewSkolemConstant() {
    super();
  }
  @Override public Object getChild(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 0;
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:definition:type:newSkolemConstant";
  }
  /**
   * Each call builds a new PskolemType. Because the fresh variable is produced lazily, exceptions
   * from PfreshTyVar are raised when the thunk is forced, not inside this try block.
   */
  public static NType invoke(final OriginContext originCtx) {
    try {
      final PnewSkolemConstant c = new PnewSkolemConstant();
      // The decorated node itself is not used to compute the result.
      c.decorate(originCtx);
      
      return new PskolemType(new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The kind passed to PfreshTyVar is also a thunk, so a star kind is built only if the
          // variable's kind is demanded.
          return PfreshTyVar.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              
              return new PstarKind();
            }
          }));
        }
      }));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:newSkolemConstant", t);
    }
  }
  public static final NodeFactory<NType> factory = new Factory();
  public static final class Factory extends NodeFactory<NType> {
    public Factory() { }
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PnewSkolemConstant.invoke(originCtx);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes a function of zero arguments that returns Type.
      return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:newSkolemConstant";
    }
  }
}
