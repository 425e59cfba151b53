/*
 * Turns four values (two strings, a Location and a Type) into an environment Def that holds an
 * instance-constraint declaration. invoke decorates a fresh node carrying the arguments, then
 * returns a PtcInstDef whose contents are a Thunk. The PinstConstraintDcl is built from the
 * decorated children only when that thunk is evaluated. The Factory passes children by position to
 * invoke, and getType advertises the String, Location, String, Type to Def signature.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PinstConstraintDef extends FunctionNode {
   public static final int i_sg = 0;
   public static final int i_sl = 1;
   public static final int i_fn = 2;
   public static final int i_ty = 3;
   public static final Class<?>[] childTypes = { StringCatter.class, NLocation.class, StringCatter.class, NType.class };
   public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instConstraintDef;
   public static final String[] occurs_local = new String[PinstConstraintDef.num_local_attrs];
   public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
   static {
   // Only the node-typed children, sl and ty, get inherited-attribute arrays; the string children
   // sg and fn keep null slots.
   PinstConstraintDef.childInheritedAttributes[i_sl] = new Lazy[NLocation.num_inh_attrs]; 
   PinstConstraintDef.childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs]; 
   }
   public static final Lazy[] localAttributes = new Lazy[PinstConstraintDef.num_local_attrs];
   public static final Lazy[][] localInheritedAttributes = new Lazy[PinstConstraintDef.num_local_attrs][];
   private Object child_sg;
   private Object child_sl;
   private Object child_fn;
   private Object child_ty;
/**
 * Arguments are stored without being evaluated; each getter demands its child and stores the
 * result back in the field.
 */
public PinstConstraintDef(final Object a0, final Object a1, final Object a2, final Object a3) {
  super();
  this.child_sg = a0;
  this.child_sl = a1;
  this.child_fn = a2;
  this.child_ty = a3;
}
public final StringCatter getChild_sg() {
  return (StringCatter)(this.child_sg = Util.demand(this.child_sg));
}
public final NLocation getChild_sl() {
  return (NLocation)(this.child_sl = Util.demand(this.child_sl));
}
public final StringCatter getChild_fn() {
  return (StringCatter)(this.child_fn = Util.demand(this.child_fn));
}
public final NType getChild_ty() {
  return (NType)(this.child_ty = Util.demand(this.child_ty));
}
@Override public Object getChild(final int index) {switch(index) {
  case 0: return this.getChild_sg();
  case 1: return this.getChild_sl();
  case 2: return this.getChild_fn();
  case 3: return this.getChild_ty();
}
  // Indexes outside 0 to 3 give null.
  return null;
}
@Override public Object getChildLazy(final int index) {switch(index) {
  case 0: return this.child_sg;
  case 1: return this.child_sl;
  case 2: return this.child_fn;
  case 3: return this.child_ty;
}
  return null;
}
public final int getNumberOfChildren() {
  return 4;
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) { return PinstConstraintDef.localInheritedAttributes[key]; }
@Override public Lazy[] getChildInheritedAttributes(final int key) { return PinstConstraintDef.childInheritedAttributes[key]; }
@Override public Lazy getLocal(final int key) { return PinstConstraintDef.localAttributes[key]; }
public final int getNumberOfLocalAttrs() {
  return PinstConstraintDef.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return PinstConstraintDef.occurs_local[i];
}
@Override public String getName() { return "silver:compiler:definition:env:instConstraintDef"; }
public static NDef invoke(final common.OriginContext originCtx, final Object a0, final Object a1, final Object a2, final Object a3) {
  try {
    // The thunk below captures this decorated node, so the children are read from it only when the
    // declaration is demanded.
    final DecoratedNode context = (new PinstConstraintDef(a0, a1, a2, a3)).decorate(originCtx);
    return new PtcInstDef(new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // The arguments are reordered for the declaration: fn (index 2) first, then ty (3)
      // undecorated, then an empty list, then sg (0), and finally sl (1) undecorated.
      return new PinstConstraintDcl(context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3)), common.ConsCell.nil, context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
    }}));
  } catch (Throwable t) {
    // Only failures while decorating or while building the PtcInstDef are caught here; an error
    // raised later, when the thunk runs, falls outside this try block.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:instConstraintDef", t);
  }
}
public static final NodeFactory<? extends NDef> factory = new Factory();
public static final class Factory extends NodeFactory<NDef> {
  public Factory() { super(); }
  @Override
  public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Expects at least four children, in the order sg, sl, fn, ty; annotations are ignored.
    return PinstConstraintDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
  }
  @Override
  public final String toString() { return "silver:compiler:definition:env:instConstraintDef"; }
}

}
