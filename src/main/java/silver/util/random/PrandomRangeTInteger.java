/*
 * Draws a random Integer between a minimum and a maximum while threading a random token through
 * the draw, returning the drawn value paired with the next token. The three children are held
 * lazily and forced only when read, and the static invoke forces the token first, then the bounds
 * inside the draw. The nested Factory lets callers reach invoke through the generic NodeFactory
 * interface and report the function's type.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RandomGen;
import common.Util;
import common.exceptions.TraceException;

public final class PrandomRangeTInteger extends FunctionNode {


/**
 * Child positions used by getChild and getChildLazy: 0 is min, 1 is max, 2 is token.
 */
public static final int i_min = 0;
public static final int i_max = 1;
public static final int i_token = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomRangeTInteger;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, matching the three indices above.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
	new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];
private Object child_min;
/**
 * Forces the stored value with Util.demand and writes the result back, so later reads skip the
 * forcing step and return the same Integer.
 */
public final Integer getChild_min() {
  Integer result = (Integer) Util.demand(child_min);
  child_min = result;
  return result;
}
private Object child_max;
public final Integer getChild_max() {
  Integer result = (Integer) Util.demand(child_max);
  child_max = result;
  return result;
}
private Object child_token;
public final Long getChild_token() {
  Long result = (Long) Util.demand(child_token);
  child_token = result;
  return result;
}
public PrandomRangeTInteger(final Object c_min, final Object c_max, final Object c_token) {
  super();
  child_min = c_min;
  child_max = c_max;
  child_token = c_token;
}
/**
 * Forces and caches the child; an index outside 0 to 2 yields null rather than an exception.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_min();
    case 1: return getChild_max();
    case 2: return getChild_token();
    default: return null;
  }
}
/**
 * Returns the stored child unforced, so a thunk is handed on as it is.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_min;
    case 1: return child_max;
    case 2: return child_token;
    default: return null;
  }
}
@Override public final int getNumberOfChildren() {
  return 3;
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
  return PrandomRangeTInteger.occurs_local[index];
}
public String getName() {
  return "silver:util:random:randomRangeTInteger";
}
/**
 * Forces the token and passes it to RandomGen.evalRandomTokenOp with a function that forces min
 * and max and draws an Integer between them from the supplied generator.
 */
public static silver.core.NPair invoke(final OriginContext originCtx, final Object c_min, final Object c_max, final Object c_token) {
  try {
    return RandomGen.evalRandomTokenOp((Long) Util.demand(c_token), rng -> RandomGen.randomRangeInteger((Integer) Util.demand(c_min), (Integer) Util.demand(c_max), rng));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:util:random:randomRangeTInteger", t);
  }
}
public static final NodeFactory<silver.core.NPair> factory = new Factory();
public static final class Factory extends NodeFactory<silver.core.NPair> {
  @Override public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PrandomRangeTInteger.invoke(originCtx, children[0], children[1], children[2]);
  }
  @Override public final AppTypeRep getType() {
    // Encodes the curried type Integer -> Integer -> RandomToken -> Pair<Integer, RandomToken>.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:RandomToken")));
  }
  @Override public final String toString() {
    return "silver:util:random:randomRangeTInteger";
  }
}

}
