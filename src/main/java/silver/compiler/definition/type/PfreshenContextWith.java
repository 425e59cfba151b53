/*
 * Takes a Context and two lists of type variables, tvs and ntvs. It builds a substitution from the
 * two lists with PzipVarsIntoSubstitution, then passes that substitution and the undecorated
 * context to PperformContextRenaming, returning the Context it produces. The context child is read
 * through decoration, while both lists are passed as-is. The substitution sits in a thunk, so it
 * is built only when PperformContextRenaming forces it. Factory takes the three arguments in the
 * order context, tvs, ntvs.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PfreshenContextWith extends FunctionNode {

  public static final int i_c = 0;;
  public static final int i_tvs = 1;;
  public static final int i_ntvs = 2;;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshenContextWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There are three slots, one per child, but only i_c is filled below; the two list children are
   * never decorated and keep null entries.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_c;
  private Object child_tvs;
  private Object child_ntvs;

  static {
    // Sized by NContext.num_inh_attrs so the context child can be decorated with this node as
    // parent.
    childInheritedAttributes[i_c] = new Lazy[NContext.num_inh_attrs];
  }

  public PfreshenContextWith(Object c_c, Object c_tvs, Object c_ntvs) {
    child_c = c_c;
    child_tvs = c_tvs;
    child_ntvs = c_ntvs;
  }

  public final NContext getChild_c() {
    // Forces and caches the context; the two list getters below follow the same pattern.
    NContext undecorated = (NContext)Util.demand(child_c);
    child_c = undecorated;
    return undecorated;
  }

  public final ConsCell getChild_tvs() {
    ConsCell undecorated = (ConsCell)Util.demand(child_tvs);
    child_tvs = undecorated;
    return undecorated;
  }

  public final ConsCell getChild_ntvs() {
    ConsCell undecorated = (ConsCell)Util.demand(child_ntvs);
    child_ntvs = undecorated;
    return undecorated;
  }

  @Override public Object getChild(final int index) {
    switch(index) {
      case i_c: return getChild_c();
      case i_tvs: return getChild_tvs();
      case i_ntvs: return getChild_ntvs();
      // Any index outside 0..2 returns null.
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_c: return child_c;
      case i_tvs: return child_tvs;
      case i_ntvs: return child_ntvs;
      default: return null;
    }
  }
	@Override
	public final int getNumberOfChildren() {
		return 3;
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
    return "silver:compiler:definition:type:freshenContextWith";
  }

  public static NContext invoke(final OriginContext originCtx, final Object c_c, final Object c_tvs, final Object c_ntvs) {
    try {
      final PfreshenContextWith ctor = new PfreshenContextWith(c_c, c_tvs, c_ntvs);
      final DecoratedNode context = ctor.decorate(originCtx);
      NContext result = null;
      {
        // The context is passed undecorated, inside a thunk that strips the decoration from the
        // child; the second argument defers building the substitution.
        result = PperformContextRenaming.invoke(originCtx, Thunk.<NContext>transformUndecorate(context.<NContext>childDecoratedLazy(i_c)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval(){ 
            // Order matters here: tvs goes first and ntvs second, matching the Factory's
            // children[1] and children[2]. Swapping them would swap the roles of the two lists in
            // the substitution.
            return PzipVarsIntoSubstitution.invoke(originCtx, context.<ConsCell>childAsIsLazy(i_tvs), context.<ConsCell>childAsIsLazy(i_ntvs));
          }
        }));
      }
      return result;
    }
    catch (final Throwable t) {
      // Errors thrown while the deferred substitution is built are caught here only if
      // PperformContextRenaming forces it during this call.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshenContextWith",t);

    }
  }

  public static final NodeFactory<NContext> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NContext> {
    
    public Factory() {}
    @Override
    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold the context, tvs and ntvs in that order; annotations are ignored.
      return PfreshenContextWith.invoke(originCtx, children[0], children[1], children[2]);
    }

     @Override
     public final AppTypeRep getType() {
        // Curried signature Context -> [TyVar] -> [TyVar] -> Context, built from the innermost
        // application outward.
        return
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(3, new String [] {}),
            new BaseTypeRep("silver:compiler:definition:type:Context")),
          new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
          new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
          new BaseTypeRep("silver:compiler:definition:type:Context"));

     }

    @Override
    public final String toString() { return "silver:compiler:definition:type:freshenContextWith"; }
  }
}
