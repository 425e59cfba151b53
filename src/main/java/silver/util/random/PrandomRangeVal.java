/*
 * Builds a RandomVal node whose value lies between two bounds of a type that carries a RandomRange
 * dictionary. The dictionary is passed into the constructor or the Factory and stored on the node.
 * When the node is decorated, a local attribute calls the dictionary's randomRangeT with the two
 * bounds and the inherited randomIn token. The two synthesized attributes then read the first and
 * second parts of that pair. Because that dictionary cannot be found from a reified tree or a raw
 * child array, both Prodleton construction paths end by throwing a SilverError after their checks.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrandomRangeVal extends silver.util.random.NRandomVal {
public static final int i_min = 0;
public static final int i_max = 1;
/**
 * Both child types stay null because they are the type variable a, which is only known per
 * instance.
 */
public static final String[] childTypes = { null, null };
public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomRangeVal;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by the inherited and synthesized attribute counts of the RandomVal nonterminal, so each
 * attribute index defined on RandomVal has a slot here.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
	new int[]{-1, -1};
public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];
private Object child_min;
/**
 * Forces the bound and keeps the forced value in the field, so repeated reads do not force it
 * again.
 */
public final Object getChild_min() {
  Object result = Util.demand(child_min);
  child_min = result;
  return result;
}
private Object child_max;
public final Object getChild_max() {
  Object result = Util.demand(child_max);
  child_max = result;
  return result;
}
/**
 * RandomRange dictionary for the bounds' type; the result local reads randomRangeT from it.
 */
public final CRandomRange d_silver_util_random_RandomRange_a0;
public PrandomRangeVal(final NOriginInfo origin, final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
  super();
  child_min = c_min;
  child_max = c_max;
  this.d_silver_util_random_RandomRange_a0 = d_silver_util_random_RandomRange_a0;
}
/**
 * Delegates with a null origin, and the delegated constructor does not store the origin either.
 */
public PrandomRangeVal(final CRandomRange d_silver_util_random_RandomRange_a0, final Object c_min, final Object c_max) {
  this(null, d_silver_util_random_RandomRange_a0, c_min, c_max);
}
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_min();
    case 1: return getChild_max();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_min;
    case 1: return child_max;
    default: return null;
  }
}
@Override public final int getNumberOfChildren() {
  return 2;
}
@Override public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}
@Override public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * This production defines its attributes directly, so evalForward is never expected to run.
 */
@Override public boolean hasForward() {
 return false;
}
@Override public Node evalForward(final DecoratedNode context) {
 throw new SilverInternalError("Production silver:util:random:randomRangeVal erroneously claimed to forward");
}
@Override public Lazy getForwardInheritedAttributes(int index) {
  return forwardInheritedAttributes[index];
}
@Override public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override public final String getNameOfLocalAttr(final int index) {
  return PrandomRangeVal.occurs_local[index];
}
public String getName() {
  return "silver:util:random:randomRangeVal";
}
/**
 * Unifies one fresh type variable with the runtime types of both bounds, so both must share a
 * type. For example, bounds 1 and 5 give RandomVal<Integer>. An Integer min with a String max
 * fails at the second unify, and the failure is reported against child 'max'.
 */
public final TypeRep getType() {
  final VarTypeRep freshTypeVar_92 = new VarTypeRep();
  try {
    if (!TypeRep.unify(freshTypeVar_92, Reflection.getType(getChild_min()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'min' of production 'silver:util:random:randomRangeVal'", e);
  }
  try {
    if (!TypeRep.unify(freshTypeVar_92, Reflection.getType(getChild_max()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'max' of production 'silver:util:random:randomRangeVal'", e);
  }
  return new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_92);
}
static void initProductionAttributeDefinitions() {
  // The local result evaluates randomRangeT(min, max, randomIn) once per decoration and is shared
  // by both synthesized attributes below.
  localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomRangeVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Children are passed unforced, so the bounds are only evaluated if randomRangeT demands
      // them.
      return ((NodeFactory)Util.uncheckedCast(((PrandomRangeVal)context.undecorate()).d_silver_util_random_RandomRange_a0.getMember_randomRangeT())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
    }
  };
  // randomValue is the fst of the result pair, copied for the attribute access.
  synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new OriginContext(context.undecorate(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomRangeVal).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
    }
  };
  // randomOut is the snd of the same pair, the token to pass on to the next random step.
  synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomRangeVal).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
    }
  };
}
public static final RTTIManager.Prodleton<PrandomRangeVal> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PrandomRangeVal> {
  @Override public PrandomRangeVal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and ASTs arrive as parallel arrays, so their lengths must match.
    assert(annotationNames.length == annotationASTs.length);
    final VarTypeRep freshTypeVar_92 = new VarTypeRep();
    {
      // The requested type must unify with RandomVal<a>; this also binds a, which the child
      // reifications below rely on.
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_92);
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomRangeVal AST.");
      }
    }
    {
      // This production has exactly two children and no annotations; any other count or name list
      // is rejected here.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:util:random:randomRangeVal expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:util:random:randomRangeVal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }
    Object c_min = null;
    Object c_max = null;
    try {
      // Both children are reified against the same type variable, so a mismatch between min and
      // max surfaces as a reify error for the child concerned.
      c_min = Reflection.reify(rules, freshTypeVar_92, childASTs[0]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:util:random:randomRangeVal", "min", 2, 0, e);
    }
    try {
      c_max = Reflection.reify(rules, freshTypeVar_92, childASTs[1]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:util:random:randomRangeVal", "max", 2, 1, e);
    }
    // Reached after all checks pass: no RandomRange dictionary can be supplied here, so a reified
    // node cannot be built.
    throw new SilverError("Can't construct production " + getName() + " because context silver:util:random:RandomRange a cannot be resolved at runtime");
  } 
  /**
   * Reads both children from the array, then ends in the same unresolved-context error as reify.
   */
  @Override public PrandomRangeVal constructDirect(final Object[] children, final Object[] annos) {
    {
      int counter = 0;
      final Object c_min = children[counter]; counter++;
      final Object c_max = children[counter]; counter++;
    }
    {
      int counter = 0;
    }
    throw new SilverError("Can't construct production " + getName() + " because context silver:util:random:RandomRange a cannot be resolved at runtime");
  }
  public String getName() {
    return "silver:util:random:randomRangeVal";
  }
  @Override public RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
    return silver.util.random.NRandomVal.nonterminalton;
  }
  @Override public String getTypeUnparse() {
    // Signature shown in messages: a RandomRange constraint on a, with both children and the
    // result sharing that a.
    return "RandomRange a => top::RandomVal<a> ::= min::a max::a ";
  }
  @Override public int getChildCount() {
    return 2;
  }
  @Override public int getAnnoCount() {
    return 0;
  }
  @Override public String[] getOccursInh() {
    return occurs_inh;
  }
  @Override public String[] getChildTypes() {
    return childTypes;
  }
  @Override public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
@Override public RTTIManager.Prodleton<PrandomRangeVal> getProdleton() {
  return prodleton;
}
/**
 * Binds a RandomRange dictionary up front, so invoke can build nodes from just the two children.
 */
public static final class Factory extends NodeFactory<silver.util.random.NRandomVal> {
  public final CRandomRange d_silver_util_random_RandomRange_a0;
  public Factory (final CRandomRange d_silver_util_random_RandomRange_a0) { this.d_silver_util_random_RandomRange_a0 = d_silver_util_random_RandomRange_a0; }
  @Override public final silver.util.random.NRandomVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Annotations are ignored because the production declares none.
    return new PrandomRangeVal(d_silver_util_random_RandomRange_a0, children[0], children[1]);
  }
  @Override public final AppTypeRep getType() {
    final VarTypeRep freshTypeVar_92 = new VarTypeRep();
    // The curried type a -> a -> RandomVal<a> reuses one type variable for all three positions.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), freshTypeVar_92), freshTypeVar_92), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_92));
  }
  @Override public final String toString() {
    return "silver:util:random:randomRangeVal";
  }
}

}
