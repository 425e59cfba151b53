/*
 * Works like the unnamed fresh type variable builder, but takes a String name as a second
 * argument. invoke decorates a node holding the kind and the name, then builds a PtyVarNamed from
 * the undecorated kind, a deferred PgenInt call and the name. The name child is passed on
 * untouched through childAsIsLazy, so only the kind is read through decoration. Factory maps a
 * two-element children array onto invoke, and its type rep is Kind -> String -> TyVar.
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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.PgenInt;

public final class PfreshTyVarNamed extends FunctionNode {

  public static final int i_k = 0;;
  public static final int i_n = 1;;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVarNamed;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, but only i_k gets an array in the static block; the String child
   * at i_n keeps a null entry because it is never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_k;
  private Object child_n;

  static {
    childInheritedAttributes[i_k] = new Lazy[NKind.num_inh_attrs];
  }

  public PfreshTyVarNamed(Object c_k, Object c_n) {
    child_k = c_k;
    child_n = c_n;
  }

  public final NKind getChild_k() {
    NKind undecorated = (NKind)Util.demand(child_k);
    child_k = undecorated;
    return undecorated;
  }

  public final StringCatter getChild_n() {
    // Like getChild_k, forces the name once and caches it in child_n.
    StringCatter undecorated = (StringCatter)Util.demand(child_n);
    child_n = undecorated;
    return undecorated;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      case i_k: return getChild_k();
      case i_n: return getChild_n();
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_k: return child_k;
      // Returns the raw field, which may still be an unforced thunk, or the cached value if
      // getChild_n has already run.
      case i_n: return child_n;
      default: return null;
    }
  }
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
    return "silver:compiler:definition:type:freshTyVarNamed";
  }

  public static NTyVar invoke(final OriginContext originCtx, final Object c_k, final Object c_n) {
    try {
      final PfreshTyVarNamed ctor = new PfreshTyVarNamed(c_k, c_n);
      final DecoratedNode context = ctor.decorate(originCtx);
      NTyVar result = null;
      {
        // PtyVarNamed takes its arguments in the order kind, lazily generated integer, then name.
        // Neither PgenInt nor the name is forced here.
        result = new PtyVarNamed(Thunk.<NKind>transformUndecorate(context.<NKind>childDecoratedLazy(i_k)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval(){ 
            return PgenInt.invoke(originCtx);
          }
        }),context.<StringCatter>childAsIsLazy(i_n));
      }
      return result;
    }
    catch (final Throwable t) {
      // Errors from the deferred integer or name thunks are not caught here; they escape later,
      // when the PtyVarNamed fields are forced.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVarNamed",t);

    }
  }

  public static final NodeFactory<NTyVar> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NTyVar> {
    
    public Factory() {}
    @Override
    public final NTyVar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] must be the kind and children[1] the name; annotations are ignored.
      return PfreshTyVarNamed.invoke(originCtx, children[0], children[1]);
    }

     @Override
     public final AppTypeRep getType() {
        // The nested applications spell out the curried signature: the two-argument function type
        // applied to Kind, then String, then TyVar.
        return
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(2, new String [] {}),
            new BaseTypeRep("silver:compiler:definition:type:Kind")),
          new BaseTypeRep("String")),
          new BaseTypeRep("silver:compiler:definition:type:TyVar"));

     }

    @Override
    public final String toString() { return "silver:compiler:definition:type:freshTyVarNamed"; }
  }
}
