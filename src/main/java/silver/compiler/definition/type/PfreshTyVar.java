/*
 * Implements a one-argument function that takes a kind and builds a PtyVar from that kind and a
 * deferred call to PgenInt. invoke wraps the argument in a node and decorates it, so the kind
 * child is read lazily through the decorated context. It then returns the new type variable.
 * Factory exposes the same call through the generic children-array interface, with type Kind ->
 * TyVar. Failures raised while the result is being built are rethrown as a TraceException that
 * names the function.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.PgenInt;

public final class PfreshTyVar extends FunctionNode {

  public static final int i_k = 0;;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVar;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One inherited-attribute array per child, indexed by child position; the static block below
   * fills the i_k entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_k;

  static {
    // Sized by NKind.num_inh_attrs so the kind child can be decorated; being static, this array is
    // shared by every instance.
    childInheritedAttributes[i_k] = new Lazy[NKind.num_inh_attrs];
  }

  public PfreshTyVar(Object c_k) {
    child_k = c_k;
  }

  public final NKind getChild_k() {
    // Forces the possibly lazy child and stores the result back, so later calls skip the demand
    // and return the same object.
    NKind undecorated = (NKind)Util.demand(child_k);
    child_k = undecorated;
    return undecorated;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      case i_k: return getChild_k();
      // Any index other than i_k yields null rather than throwing.
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_k: return child_k;
      default: return null;
    }
  }
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
    return "silver:compiler:definition:type:freshTyVar";
  }

  public static NTyVar invoke(final OriginContext originCtx, final Object c_k) {
    try {
      final PfreshTyVar ctor = new PfreshTyVar(c_k);
      final DecoratedNode context = ctor.decorate(originCtx);
      NTyVar result = null;
      {
        // The kind is taken from the decorated child and undecorated again inside a thunk. The
        // integer argument is also a thunk, so PgenInt runs only when the PtyVar's second field is
        // demanded, not when invoke returns.
        result = new PtyVar(Thunk.<NKind>transformUndecorate(context.<NKind>childDecoratedLazy(i_k)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval(){ 
            return PgenInt.invoke(originCtx);
          }
        }));
      }
      return result;
    }
    catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVar",t);

    }
  }

  public static final NodeFactory<NTyVar> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NTyVar> {
    
    public Factory() {}
    @Override
    public final NTyVar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the kind argument; annotations are ignored.
      return PfreshTyVar.invoke(originCtx, children[0]);
    }

     @Override
     public final AppTypeRep getType() {
        // Curried type rep: a one-argument function type applied to Kind, then to the TyVar
        // result.
        return
          new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(1, new String [] {}),
            new BaseTypeRep("silver:compiler:definition:type:Kind")),
          new BaseTypeRep("silver:compiler:definition:type:TyVar"));

     }

    @Override
    public final String toString() { return "silver:compiler:definition:type:freshTyVar"; }
  }
}
