/*
 * Takes a list of type variables and returns a list of new type variables whose kinds match them
 * position by position. invoke decorates the node, then maps a lambda over the list child; the
 * lambda decorates each TyVar with this node as parent and reads its kindrep attribute, producing
 * a list of kinds. That kinds list is built inside a thunk and handed to a second map, which
 * applies freshTyVar's factory to each kind. Each new variable is therefore made through
 * PfreshTyVar.invoke. Factory exposes the same call with type [TyVar] -> [TyVar].
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

public final class PfreshTyVars extends FunctionNode {

  public static final int i_tvs = 0;;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVars;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is only one child, and unlike the other functions here no static block fills its slot,
   * so the list child gets no inherited-attribute array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_tvs;

  public PfreshTyVars(Object c_tvs) {
    child_tvs = c_tvs;
  }

  public final ConsCell getChild_tvs() {
    // Forces the list once and caches the ConsCell back into the field.
    ConsCell undecorated = (ConsCell)Util.demand(child_tvs);
    child_tvs = undecorated;
    return undecorated;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      case i_tvs: return getChild_tvs();
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_tvs: return child_tvs;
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
    return "silver:compiler:definition:type:freshTyVars";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_tvs) {
    try {
      final PfreshTyVars ctor = new PfreshTyVars(c_tvs);
      final DecoratedNode context = ctor.decorate(originCtx);
      ConsCell result = null;
      {
        // map freshTyVar over the kinds of the given type variables
        result = (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {PfreshTyVar.factory,new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval(){ 
            // An anonymous NodeFactory serves as a lambda from TyVar to Kind. The list itself is
            // read as-is, so each TyVar is decorated inside the lambda rather than as a child of
            // this node.
            return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NKind>(){

                public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] namedAnnotations) {
                  // The single argument is demanded and treated as an undecorated value; it must
                  // be Decorable.
                  final Decorable tyVar = (Decorable)(Util.demandIndex(children, 0));
                  // Decorating with this function's context as parent and a null inherited array
                  // supplies no inherited attributes before reading the synthesized kindrep. For
                  // input [a, b], the lambda yields [kind of a, kind of b].
                  return (NKind)((DecoratedNode)tyVar.decorate(context, (Lazy[])null)).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);}public final TypeRep getType() {
                                  // Type rep of the lambda: a one-argument function from TyVar to
                                  // Kind.
                                  return
                                    new AppTypeRep(
                                    new AppTypeRep(
                                        new FunctionTypeRep(1, new String [] {}),
                                      new BaseTypeRep("silver:compiler:definition:type:TyVar")),
                                    new BaseTypeRep("silver:compiler:definition:type:Kind"));

                               }

                              public final String toString() { return "lambda at silver:compiler:definition:type:Substitutions.sv:234:29"; }
                },context.childAsIsLazy(i_tvs)}, null);
          }
        })}, null);
      }
      return result;
    }
    catch (final Throwable t) {
      // Wraps failures raised while the maps are set up here; any failure that only appears when
      // the result is forced escapes this handler.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVars",t);

    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<ConsCell> {
    
    public Factory() {}
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the list of type variables; annotations are ignored.
      return PfreshTyVars.invoke(originCtx, children[0]);
    }

     @Override
     public final AppTypeRep getType() {
        // A list type is written as [] applied to its element type, giving [TyVar] to [TyVar]
        // here.
        return
          new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(1, new String [] {}),
            new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
          new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")));

     }

    @Override
    public final String toString() { return "silver:compiler:definition:type:freshTyVars"; }
  }
}
