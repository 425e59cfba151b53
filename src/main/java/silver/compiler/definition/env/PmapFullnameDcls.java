/*
 * Wraps each DclInfo in a list as an EnvItem by mapping PfullNameEnvItem's factory over it with
 * the list Functor's map. Callers use the static invoke, either directly or through the shared
 * factory. It builds a node whose only child is the list, decorates it, and hands the child to map
 * while it is still lazy. The per-local tables are static, so every instance shares them.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

public final class PmapFullnameDcls extends FunctionNode {

  public static final int i_i = 0;
  public static final Class<?> [] childTypes= new Class<?> [] {ConsCell.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_mapFullnameDcls;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [][] childInheritedAttributes= new Lazy [1][];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes= new Lazy [num_local_attrs][];
  /**
   * Holds either a pending value or, once getChild_i has run, the forced list itself.
   */
  private Object list; 

  public PmapFullnameDcls(final Object list) {
    super();
    this.list = list;
  }
  
  /**
   * Util.demand forces the stored value and writes the result back to the field, so the list is
   * forced once and later reads, getChildLazy included, see the evaluated list.
   */
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_i() { return (ConsCell) (list = Util.demand(list)); }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_i();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.list;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 1; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:definition:env:mapFullnameDcls";
  }

  /**
   * Builds a node for this one call, decorates it with the origin context, and reads the list back
   * through the decorated node instead of using the argument directly.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object list) {
    try {
      final DecoratedNode context = new PmapFullnameDcls(list).decorate(originCtx);
      return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {PfullNameEnvItem.factory, context.childAsIsLazy(0)}, null);
    } catch(final Throwable t) {
      // Any Throwable, errors included, is rethrown wrapped with the function's name, so a failure
      // deep in map carries a trace of the calls it passed through.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:mapFullnameDcls", t);
    }
  }
  public static final NodeFactory<? extends ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmapFullnameDcls.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The function type is built by applying FunctionTypeRep(1) to the argument type, a list of
      // DclInfo, and then applying that to the result type, a list of EnvItem.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:DclInfo"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:EnvItem")));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:env:mapFullnameDcls"; }
  }
}
