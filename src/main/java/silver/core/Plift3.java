/*
 * Implements lift3 as a node with four children, f, x, y and z, together with the Apply
 * dictionary. invoke decorates a fresh node and then nests calls from the dictionary: map puts the
 * curry3 form of f inside x, a first ap applies that to y, and the outer ap applies the result to
 * z. Each inner call sits inside a Thunk, so the outer ap is invoked first and an inner step runs
 * only when its thunk is demanded. Factory binds a dictionary so that lift3 can be called later
 * with a children array, and it builds the generic type of lift3.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

public final class Plift3 extends FunctionNode {

/**
 * Child indices 0 to 3, used by the accessors and by childAsIsLazy in invoke; they must match the
 * four slots of childInheritedAttributes and childInhContextTypeVars.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift3;
/**
 * These static tables are sized from Init and shared by every Plift3 instance; the getLocal and
 * getNameOfLocalAttr families index them directly, so a key outside their range throws
 * ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * {@code Lazy[i]} represents the collection of inherited attributes for child {@code i}.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

/**
 * {@code Lazy[i]} represents local {@code i}.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];


/**
 * {@code Lazy[i][j]} represents inherited attribute {@code j} for local {@code i}.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Mutable so that each getChild_ accessor can replace the stored value with its demanded result.
 */
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
public final silver.core.CApply d_silver_core_Apply_a0;


public Plift3(final silver.core.CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
super();

this.child_f = c_f;
this.child_x = c_x;
this.child_y = c_y;
this.child_z = c_z;
this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
}

/**
 * Demands f, casts it to NodeFactory and stores it back, so repeated calls skip the demand step on
 * the stored value.
 */
@SuppressWarnings("unchecked") public final common.NodeFactory<? extends Object> getChild_f() { common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(this.child_f); this.child_f = result; return result; }
public final Object getChild_x() { Object result = common.Util.demand(this.child_x); this.child_x = result; return result; }
public final Object getChild_y() { Object result = common.Util.demand(this.child_y); this.child_y = result; return result; }
public final Object getChild_z() { Object result = common.Util.demand(this.child_z); this.child_z = result; return result; }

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
  // Indices outside 0 to 3 return null.
  default:
    return null;
  }
}

@Override
public Object getChildLazy(final int index) {
      // Hands back the field as stored, which is the demanded value if getChild already ran for
      // that index.
      switch (index) {
      case i_f:
        return this.child_f;
      case i_x:
        return this.child_x;
      case i_y:
        return this.child_y;
      case i_z:
        return this.child_z;
      default:
        return null;
      }
    }

@Override
public final int getNumberOfChildren() {
return 4;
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
return "silver:core:lift3";
}


// Computes ap(ap(map(curry3(f), x), y), z) using the Apply instance.
@SuppressWarnings("unchecked")public static Object invoke(final common.OriginContext originCtx, final silver.core.CApply d_silver_core_Apply_a0, final Object c_f, final Object c_x, final Object c_y, final Object c_z) {
try {
// The decorated node is what the thunks below capture; they reach the children through
// childAsIsLazy, so no child is forced at this point.
final DecoratedNode context = new Plift3(d_silver_core_Apply_a0, c_f, c_x, c_y, c_z).decorate(originCtx);
    // The outer ap receives a thunk for ap(map(curry3(f), x), y) and z; demanding that thunk calls
    // the inner ap with a further thunk for the map step and y, so calls unfold from the outside
    // in.
    return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift3)(context.undecorate())).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{
      new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift3)(((Plift3)(context.undecorate())))).d_silver_core_Apply_a0).getMember_ap())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((common.NodeFactory<? extends Object>)common.Util.uncheckedCast((((Plift3)(((Plift3)(context.undecorate())))).d_silver_core_Apply_a0).getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.core.Pcurry3.invoke(originCtx, context.childAsIsLazy(i_f)); }}), context.childAsIsLazy(i_x)}, null); }}), context.childAsIsLazy(i_y)}, null); }}),
      context.childAsIsLazy(i_z)
    }, null);
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:lift3", t); }
}

/**
 * Captures the dictionary once; every invoke on the returned factory reuses it.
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
  // children needs at least four entries, ordered f, x, y, z; extra entries and named arguments
  // are ignored.
  return silver.core.Plift3.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2], children[3]);
}

@Override
public final common.AppTypeRep getType() {
  common.VarTypeRep freshTypeVar_67020 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67021 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67023 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67025 = new common.VarTypeRep();
  common.VarTypeRep freshTypeVar_67030 = new common.VarTypeRep();
  // FunctionTypeRep(4) takes five types: f's type (FunctionTypeRep(3) over a, b, c and result d),
  // then t a, t b, t c, and finally the result t d. Here the variables a, b, c, d are
  // freshTypeVar_67020, 67021, 67023 and 67025, and t is freshTypeVar_67030.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]),
    new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]),
      freshTypeVar_67020),
    freshTypeVar_67021),
  freshTypeVar_67023),
freshTypeVar_67025)),
new common.AppTypeRep(freshTypeVar_67030, freshTypeVar_67020)),
new common.AppTypeRep(freshTypeVar_67030, freshTypeVar_67021)),
new common.AppTypeRep(freshTypeVar_67030, freshTypeVar_67023)),
new common.AppTypeRep(freshTypeVar_67030, freshTypeVar_67025));
}

@Override
public final String toString() {
  return "silver:core:lift3";
}
}

}
