/*
 * Implements lift4 as a node holding five children, f, x, y, z and p, plus the Apply dictionary.
 * invoke decorates a new node, maps the curry4 form of f over x, then applies the result to y, z
 * and p with three successive ap calls. The outermost ap is invoked directly, and each step inside
 * it is wrapped in a Thunk that reads its children lazily from the decorated node. Factory stores
 * a dictionary so lift4 can be invoked through the generic NodeFactory interface, and it reports
 * the five-argument generic type.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

public final class Plift4 extends FunctionNode {

/**
 * Child positions 0 to 4; invoke, getChild and getChildLazy all rely on this order, and the child
 * arrays below have exactly five slots.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift4;
/**
 * Static and sized by Init, so every Plift4 node shares these tables; a local key passed to
 * getLocal or getNameOfLocalAttr must be below num_local_attrs.
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * {@code Lazy[i]} represents the collection of inherited attributes for child {@code i}.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

/**
 * {@code Lazy[i]} represents local {@code i}.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];


/**
 * {@code Lazy[i][j]} represents inherited attribute {@code j} for local {@code i}.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Five entries, one per child, in index order.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Left non-final because the getChild_ methods write the demanded value back into these fields.
 */
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
private Object child_p;
public final silver.core.CApply d_silver_core_Apply_a0;


public Plift4(final silver.core.CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
super();

this.child_f = c_f;
this.child_x = c_x;
this.child_y = c_y;
this.child_z = c_z;
this.child_p = c_p;
this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
}

/**
 * The cast to NodeFactory happens after demanding f, so a child of the wrong class only fails when
 * f is first requested.
 */
@SuppressWarnings("unchecked") public final common.NodeFactory<? extends Object> getChild_f() { common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(this.child_f); this.child_f = result; return result; }
public final Object getChild_x() { Object result = common.Util.demand(this.child_x); this.child_x = result; return result; }
public final Object getChild_y() { Object result = common.Util.demand(this.child_y); this.child_y = result; return result; }
public final Object getChild_z() { Object result = common.Util.demand(this.child_z); this.child_z = result; return result; }
public final Object getChild_p() { Object result = common.Util.demand(this.child_p); this.child_p = result; return result; }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_f:
    return this.getChild_f();
  case i_x:
    return this.getChild_x();
  case i_y:
    return this.getChild_y();
  case i_z:
    return this.getChild_z();
  case i_p:
    return this.getChild_p();
  // An index outside 0 to 4 returns null instead of throwing.
  default:
    return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // No demand happens here; the result is either the original argument or, after getChild, its
  // cached demanded value.
  switch (index) {
  case i_f:
    return this.child_f;
  case i_x:
    return this.child_x;
  case i_y:
    return this.child_y;
  case i_z:
    return this.child_z;
  case i_p:
    return this.child_p;
  default:
    return null;
  }
}

@Override
public final int getNumberOfChildren() {
return 5;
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
return "silver:core:lift4";
}


// Computes ap(ap(ap(map(curry4(f), x), y), z), p) using the Apply instance.
@SuppressWarnings("unchecked")public static Object invoke(final common.OriginContext originCtx, final silver.core.CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p) {
try {
// Decorating before building the call chain gives every nested thunk the same DecoratedNode to
// read children from through childAsIsLazy.
final DecoratedNode context = new Plift4(d_silver_core_Apply_a0, c_f, c_x, c_y, c_z, c_p).decorate(originCtx);
    // Reading from the inside out: map(curry4(f), x), then ap with y, then ap with z, and last the
    // outer ap with p. Each inner level is a Thunk, so the outer ap is called first and gets a
    // deferred value plus p still lazy.
    return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift4)(context.undecorate())).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{
      new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift4)(((Plift4)(context.undecorate())))).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift4)(((Plift4)(context.undecorate())))).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift4)(((Plift4)(context.undecorate())))).d_silver_core_Apply_a0).getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.core.Pcurry4.invoke(originCtx, context.childAsIsLazy(i_f)); }}), context.childAsIsLazy(i_x)}, null); }}), context.childAsIsLazy(i_y)}, null); }}), context.childAsIsLazy(i_z)}, null); }}),
      context.childAsIsLazy(i_p)
    }, null);
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:lift4", t); }
}

/**
 * Returns a new Factory bound to the given dictionary on every call.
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
  // children must hold at least five entries, in f, x, y, z, p order; named arguments are not
  // used.
  return silver.core.Plift4.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2], children[3], children[4]);
}

@Override
public final common.AppTypeRep getType() {
  common.VarTypeRep freshTypeVar_67038 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67039 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67041 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67043 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67045 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67050 = new common.VarTypeRep();
  // FunctionTypeRep(5) is applied to six types: f's type, which is FunctionTypeRep(4) over a, b,
  // c, d and result e, then t a, t b, t c, t d, and the result t e. Here a to e are
  // freshTypeVar_67038, 67039, 67041, 67043 and 67045, and t is freshTypeVar_67050.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]),
    new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]),
      freshTypeVar_67038),
    freshTypeVar_67039),
  freshTypeVar_67041),
freshTypeVar_67043),
freshTypeVar_67045)),
new common.AppTypeRep(freshTypeVar_67050, freshTypeVar_67038)),
new common.AppTypeRep(freshTypeVar_67050, freshTypeVar_67039)),
new common.AppTypeRep(freshTypeVar_67050, freshTypeVar_67041)),
new common.AppTypeRep(freshTypeVar_67050, freshTypeVar_67043)),
new common.AppTypeRep(freshTypeVar_67050, freshTypeVar_67045));
}

@Override
public final String toString() {
  return "silver:core:lift4";
}
}

}
