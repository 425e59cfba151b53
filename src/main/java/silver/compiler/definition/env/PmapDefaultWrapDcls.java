/*
 * Converts a list of DclInfo values into a list of EnvItem values by mapping the PdefaultEnvItem
 * factory over it. invoke decorates a node holding the argument and hands the still-lazy child to
 * the List Functor's map member, so the list is not demanded here. The Factory forwards
 * children[0] to invoke, and getType records the [DclInfo] to [EnvItem] signature.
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
import common.Util;

import silver.core.Isilver_core_Functor_List;

public final class PmapDefaultWrapDcls extends FunctionNode {
   public static final int i_i = 0;
   public static final Class<?>[] childTypes = { ConsCell.class };
   public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_mapDefaultWrapDcls;
   public static final String[] occurs_local = new String[PmapDefaultWrapDcls.num_local_attrs];
   public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
   public static final Lazy[] localAttributes = new Lazy[PmapDefaultWrapDcls.num_local_attrs];
   public static final Lazy[][] localInheritedAttributes = new Lazy[PmapDefaultWrapDcls.num_local_attrs][];
   /**
    * Stays unevaluated until getChild_i demands it and stores the result back.
    */
   private Object child_i;
public PmapDefaultWrapDcls(final Object a0) {
  super();
  this.child_i = a0;
}
public final ConsCell getChild_i() {
  return (ConsCell)(this.child_i = Util.demand(this.child_i));
}
@Override public Object getChild(final int index) {switch(index) {
  case 0: return this.getChild_i();
}
  // Any index other than 0 yields null.
  return null;
}
@Override public Object getChildLazy(final int index) {switch(index) {
  case 0: return this.child_i;
}
  return null;
}
public final int getNumberOfChildren() {
  return 1;
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) { return PmapDefaultWrapDcls.localInheritedAttributes[key]; }
@Override public Lazy[] getChildInheritedAttributes(final int key) { return PmapDefaultWrapDcls.childInheritedAttributes[key]; }
@Override public Lazy getLocal(final int key) { return PmapDefaultWrapDcls.localAttributes[key]; }
public final int getNumberOfLocalAttrs() {
  return PmapDefaultWrapDcls.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return PmapDefaultWrapDcls.occurs_local[i];
}
@Override public String getName() { return "silver:compiler:definition:env:mapDefaultWrapDcls"; }
public static ConsCell invoke(final common.OriginContext originCtx, final Object a0) {
  try {
    final DecoratedNode context = (new PmapDefaultWrapDcls(a0)).decorate(originCtx);
    // Each element is wrapped by applying PdefaultEnvItem.factory through map; the child is read
    // with childAsIsLazy, so it is not forced here, and null is passed for annotations.
    return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {silver.compiler.definition.env.PdefaultEnvItem.factory,context.childAsIsLazy(0)}, null);
  } catch (Throwable t) {
    // Any Throwable from decoration or mapping is rethrown with the function name for tracing.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:mapDefaultWrapDcls", t);
  }
}
public static final NodeFactory<? extends ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {
  public Factory() { super(); }
  @Override
  public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Only the first child is used; originCtx is passed through and annotations are ignored.
    return PmapDefaultWrapDcls.invoke(originCtx, children[0]);
  }
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:DclInfo"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:EnvItem")));
  }
  @Override
  public final String toString() { return "silver:compiler:definition:env:mapDefaultWrapDcls"; }
}

}
