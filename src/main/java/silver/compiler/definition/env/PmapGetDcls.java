/*
 * Pulls the DclInfo out of each EnvItem in a list and returns the declarations in the list's
 * order. The static invoke, used directly or through the shared factory, builds a node whose only
 * child is the list and decorates it. It then maps an attribute section for the dcl attribute over
 * that child, passing the child on unforced. The per-local tables are static and shared by every
 * instance.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.AttributeSection;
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

public final class PmapGetDcls extends FunctionNode {

  public static final int i_i = 0;
  public static final Class<?> [] childTypes= new Class<?> [] {ConsCell.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_mapGetDcls;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [][] childInheritedAttributes= new Lazy [1][];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes= new Lazy [num_local_attrs][];
  private Object list; 

  public PmapGetDcls(final Object list) {
    super();
    this.list = list;
  }
  
  /**
   * The forced list replaces the field, so the value is demanded once and getChildLazy returns the
   * evaluated list after this has run.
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
    return "silver:compiler:definition:env:mapGetDcls";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object list) {
    try {
      // The decorated node serves twice: it supplies the lazy child for map, and it is handed to
      // the attribute section as that section's context.
      final DecoratedNode context = new PmapGetDcls(list).decorate(originCtx);
      // The mapped function is an Undecorated attribute section over the dcl attribute, found by
      // its index in Init. Applying it to each EnvItem gives that item's DclInfo, so the result
      // has one DclInfo per input item, in the same order.
      return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new AttributeSection.Undecorated(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem, context), context.childAsIsLazy(0)}, null);
    } catch(final Throwable t) {
      // Any failure, errors included, is wrapped with the function name, so the trace shows that
      // it passed through this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:mapGetDcls", t);
    }
  }
  public static final NodeFactory<? extends ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmapGetDcls.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is a one-argument function from a list of EnvItem to a list of DclInfo, the
      // reverse of the type that mapFullnameDcls reports.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:EnvItem"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:DclInfo")));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:env:mapGetDcls"; }
  }
}
