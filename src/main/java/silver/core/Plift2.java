/*
 * Implements lift2 as a node that holds three children, f, x and y, and the Apply dictionary it
 * was built with. The static invoke builds and decorates such a node, then combines the children
 * through that dictionary: map applies the curried f inside x, and ap applies that result to y.
 * Factory captures one dictionary so lift2 can be passed around as a value, called with a children
 * array, and asked for its generic type.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

public final class Plift2 extends FunctionNode {

/**
 * Child indices shared by getChild, getChildLazy and childAsIsLazy; they must stay 0, 1 and 2 to
 * fit the three-slot arrays below.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift2;
/**
 * The static tables below are shared by every Plift2 instance and indexed by local or child
 * number; occurs_local supplies the names that getNameOfLocalAttr returns.
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * {@code Lazy[i]} represents the collection of inherited attributes for child {@code i}.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

/**
 * {@code Lazy[i]} represents local {@code i}.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];


/**
 * {@code Lazy[i][j]} represents inherited attribute {@code j} for local {@code i}.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Not final because each getChild_ accessor overwrites its field with the demanded value, so later
 * reads, getChildLazy included, see that value.
 */
private Object child_f;
private Object child_x;
private Object child_y;
public final CApply d_silver_core_Apply_a0;


public Plift2(final CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y) {
super();

this.child_f = c_f;
this.child_x = c_x;
this.child_y = c_y;
this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
}

/**
 * Casts the demanded f to NodeFactory, so a child of another class fails here with
 * ClassCastException on its first demand.
 */
@SuppressWarnings("unchecked") public final common.NodeFactory<? extends Object> getChild_f() { common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(this.child_f); this.child_f = result; return result; }
public final Object getChild_x() { Object result = common.Util.demand(this.child_x); this.child_x = result; return result; }
public final Object getChild_y() { Object result = common.Util.demand(this.child_y); this.child_y = result; return result; }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_f:
    return this.getChild_f();
  case i_x:
    return this.getChild_x();
  case i_y:
    return this.getChild_y();
  // Any index outside 0 to 2 yields null rather than throwing.
  default:
    return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the field without demanding it; after getChild has run for the same index, this is
  // already the demanded value.
  switch (index) {
  case i_f:
    return this.child_f;
  case i_x:
    return this.child_x;
  case i_y:
    return this.child_y;
  default:
    return null;
  }
}

@Override
public final int getNumberOfChildren() {
return 3;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
return "silver:core:lift2";
}


// Computes ap(map(curry(f), x), y) using the Apply instance.
@SuppressWarnings("unchecked")public static Object invoke(final common.OriginContext originCtx, final silver.core.CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y) {
try {
// Decorating first gives the thunks below a DecoratedNode to read children from; childAsIsLazy
// passes x and y on without forcing them here.
final DecoratedNode context = new Plift2(d_silver_core_Apply_a0, c_f, c_x, c_y).decorate(originCtx);
// ap gets two arguments: a Thunk that calls map only when it is demanded, and y still lazy; the
// dictionary is read back from the undecorated node.
return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift2)(context.undecorate())).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{
  new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift2)(((Plift2)(context.undecorate())))).d_silver_core_Apply_a0).getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.core.Pcurry.invoke(originCtx, context.childAsIsLazy(i_f)); }}), context.childAsIsLazy(i_x)}, null); }
}),
context.childAsIsLazy(i_y)
}, null);
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:lift2", t); }
}

/**
 * Binds one Apply dictionary so that the returned factory needs only the children when invoked.
 */
public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CApply d_silver_core_Apply_a0) { return new Factory(d_silver_core_Apply_a0); }

public static final class Factory extends common.NodeFactory<Object> {
public final silver.core.CApply d_silver_core_Apply_a0;

public Factory(final silver.core.CApply d_silver_core_Apply_a0) {
  super();

  this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
}

@Override
public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
  // children must hold at least three entries in f, x, y order; named arguments are ignored.
  return silver.core.Plift2.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2]);
}

@Override
public final common.AppTypeRep getType() {
  common.VarTypeRep freshTypeVar_7015 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_7016 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_7017 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_7018 = new common.VarTypeRep();
  // FunctionTypeRep(3) is applied to four types: f's type, then t a, then t b, and last the result
  // t c. Here f's type is FunctionTypeRep(2) over a, b and c, and t is freshTypeVar_7018. Each
  // call creates new variable objects.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]),
    new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),
      freshTypeVar_7015),
    freshTypeVar_7016),
  freshTypeVar_7017)),
  new common.AppTypeRep(freshTypeVar_7018, freshTypeVar_7015)),
  new common.AppTypeRep(freshTypeVar_7018, freshTypeVar_7016)),
new common.AppTypeRep(freshTypeVar_7018, freshTypeVar_7017));
}

@Override
public final String toString() {
  return "silver:core:lift2";
}
}

}
