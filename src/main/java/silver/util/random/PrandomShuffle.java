/*
 * Builds a random generator that returns a shuffled copy of a list. The function decorates itself
 * so the lambdas can share the list through context. An empty list gives pure([]). Otherwise it
 * binds a random index between 0 and length - 1, moves the element at that index to the front, and
 * recurses on the remaining elements. The recursive result is mapped to prepend the chosen
 * element. Each step shortens the list by one, so the recursion reaches the empty case.
 */
package silver.util.random;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Pcons;
import silver.core.Pdrop;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;
import silver.core.Ptake;

public final class PrandomShuffle extends FunctionNode {


public static final int i_elems = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomShuffle;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
	new int[]{-1};
public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];
private Object child_elems;
/**
 * Forces the list once and caches the ConsCell so later reads reuse it.
 */
public final ConsCell getChild_elems() {
  ConsCell result = (ConsCell) Util.demand(child_elems);
  child_elems = result;
  return result;
}
public PrandomShuffle(final Object c_elems) {
  super();
  child_elems = c_elems;
}
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_elems();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_elems;
    default: return null;
  }
}
@Override public final int getNumberOfChildren() {
  return 1;
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override public final String getNameOfLocalAttr(final int index) {
  return PrandomShuffle.occurs_local[index];
}
public String getName() {
  return "silver:util:random:randomShuffle";
}
public static silver.core.NRandomGen invoke(final OriginContext originCtx, final Object c_elems) {
  try {
  // Decorating a fresh node lets every nested lambda read the same elems thunk through
  // context.childAsIsLazy(0).
  final DecoratedNode context = new PrandomShuffle(c_elems).decorate(originCtx);
  // Empty list: the generator yields nil without drawing a random index.
  return Pnull.invoke(originCtx, context.childAsIsLazy(0)) ? (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[] {ConsCell.nil}, null) : (silver.core.NRandomGen)new silver.core.Isilver_core_Bind_silver_core_RandomGen().getMember_bind().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Draws the index with the Integer RandomRange instance; the lower bound is fixed at 0.
    return new silver.util.random.Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[] {0, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // length - 1 as the upper bound keeps the index inside the list, so drop at that index leaves
    // at least one element for head below.
    return ((Integer)((NodeFactory<Integer>)Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.childAsIsLazy(0)}, null)).intValue() - 1;
  }
}
)}, null);
  }
}
), new NodeFactory<silver.core.NRandomGen>() {
  @Override
  public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] lambda_80759_args, final Object[] lambda_80759_undecorates) {
    return (silver.core.NRandomGen)new Thunk(new Thunk.Evaluable<silver.core.NRandomGen>() {
  @Override
  public final silver.core.NRandomGen eval() {
    // Elements before the chosen index, kept lazy until the append needs them.
    final Thunk<ConsCell> __SV_LOCAL_69_hd = new Thunk(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
    return Ptake.invoke(originCtx, Util.demandIndex(lambda_80759_args, 0), context.childAsIsLazy(0));
  }
}
);
    return (silver.core.NRandomGen)new Thunk(new Thunk.Evaluable<silver.core.NRandomGen>() {
  @Override
  public final silver.core.NRandomGen eval() {
    // The suffix starting at the chosen index; its head is the picked element and its tail rejoins
    // hd.
    final Thunk<ConsCell> __SV_LOCAL_70_tl = new Thunk(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
    return Pdrop.invoke(originCtx, Util.demandIndex(lambda_80759_args, 0), context.childAsIsLazy(0));
  }
}
);
    // Maps over the shuffled remainder, prepending the picked element to whatever order the
    // recursion produces.
    return (silver.core.NRandomGen)new silver.core.Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
  @Override
  public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_80760_args, final Object[] lambda_80760_undecorates) {
    return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Head of tl is the element at the drawn index.
    return Phead.invoke(originCtx, __SV_LOCAL_70_tl);
  }
}
), Util.demandIndex(lambda_80760_args, 0));
  }
  @Override
  public final TypeRep getType() {
    {
  new VarTypeRep();
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b76031"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b76031")));
}
  }
  @Override
  public final String toString() {
    return "lambda at silver:util:random:Util.sv:18:6";
  }
}
, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Recurses on the list minus the picked element, so each call handles one fewer element than
    // its caller.
    return PrandomShuffle.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Joins the elements before and after the picked one in their original order, using the list
    // Semigroup append.
    return ((NodeFactory<ConsCell>)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {__SV_LOCAL_69_hd, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return Ptail.invoke(originCtx, __SV_LOCAL_70_tl);
  }
}
)}, null);
  }
}
));
  }
}
)}, null);
  }
}
).eval();
  }
}
).eval();
  }
  @Override
  public final TypeRep getType() {
    {
  new VarTypeRep();
  // The bind continuation has type Integer -> RandomGen<[b]>, the element type being the same as
  // the input list's.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b76031"))));
}
  }
  @Override
  public final String toString() {
    return "lambda at silver:util:random:Util.sv:15:6";
  }
}
}, null);
  } catch (final Throwable t) {
    // Wraps failures from this call, including errors raised while the generator is built, with
    // this function's name.
    throw new TraceException("Error while evaluating function silver:util:random:randomShuffle", t);
  }
}
public static final NodeFactory<silver.core.NRandomGen> factory = new Factory();
public static final class Factory extends NodeFactory<silver.core.NRandomGen> {
  @Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PrandomShuffle.invoke(originCtx, children[0]);
  }
  @Override public final AppTypeRep getType() {
    final VarTypeRep b76031 = new VarTypeRep();
    // [b] -> RandomGen<[b]>, using one type variable for the input and output element types.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), b76031)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new BaseTypeRep("[]"), b76031)));
  }
  @Override public final String toString() {
    return "silver:util:random:randomShuffle";
  }
}

}
