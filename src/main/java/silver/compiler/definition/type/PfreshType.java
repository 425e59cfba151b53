/*
 * Builds a PvarType over a new type variable of star kind, made by calling freshTyVar with a
 * PstarKind. Both the type variable and its kind sit in nested thunks, so neither
 * PfreshTyVar.invoke nor PgenInt runs until the PvarType's field is forced. The function takes no
 * arguments; Factory ignores its children array, and its type rep is a zero-argument function that
 * returns Type.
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

public final class PfreshType extends FunctionNode {

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The arrays have length zero because there are no children; getChild and getChildLazy return
   * null for every index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override public Object getChild(final int index) {
    switch(index) {
      
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      
      default: return null;
    }
  }
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:freshType";
  }

  public static NType invoke(final OriginContext originCtx) {
    try {
      final PfreshType ctor = new PfreshType();
      // The decorated result is not kept, as the body reads no children.
      ctor.decorate(originCtx);
      NType result = null;
      {
        // Each call builds its own thunk, so forcing it creates a separate PtyVar for that call.
        result = new PvarType(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval(){ 
            return PfreshTyVar.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval(){ 
                return new PstarKind();
              }
            }));
          }
        }));
      }
      return result;
    }
    catch (final Throwable t) {
      // This covers only construction; a failure inside freshTyVar surfaces when the thunk is
      // forced, carrying freshTyVar's own trace message.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshType",t);

    }
  }

  public static final NodeFactory<NType> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NType> {
    
    public Factory() {}
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // There are no arguments to pass; children and annotations are ignored.
      return PfreshType.invoke(originCtx);
    }

     @Override
     public final AppTypeRep getType() {
        return
          new AppTypeRep(
              new FunctionTypeRep(0, new String [] {}),
          new BaseTypeRep("silver:compiler:definition:type:Type"));

     }

    @Override
    public final String toString() { return "silver:compiler:definition:type:freshType"; }
  }
}
