/*
 * Defines the innermost rewrite production, which wraps one Strategy child and has no attribute
 * equations of its own, since initProductionAttributeDefinitions is empty. Everything it computes
 * comes from the forward built in evalForward: a bottomUp of a try of a sequence of the child,
 * followed by a fresh innermost over that same child. The attribute tables are static and shared
 * by every instance, while each instance holds only its possibly lazy child. Prodleton rebuilds
 * instances from an AST and Factory builds them from an argument array, and both go through the
 * one-child constructor.
 */
package silver.rewrite;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pinnermost extends silver.rewrite.NStrategy {
public static final int i_s = 0;

public static final String[] childTypes = {"silver:rewrite:Strategy"};

/**
 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
 * localInhContextTypeVars, so all four tables have the same length.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_innermost;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
// Only the single child row is allocated, sized by Strategy's inherited-attribute count, and
// nothing in this class fills its entries.
childInheritedAttributes[i_s] = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars= {
         -1,
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

// child declarations
private Object child_s;
public final silver.rewrite.NStrategy getChild_s() {
	// Util.demand forces the stored value, and writing it back to the field means later calls
	// reuse the forced strategy instead of evaluating it again.
	silver.rewrite.NStrategy result = (silver.rewrite.NStrategy)Util.demand(child_s);
	child_s = result;
	return result; }


// production constructors
public Pinnermost(final NOriginInfo origin, Object c_s) {
  // The origin argument is not stored. Only the child is kept, possibly as an unevaluated thunk.
  this.child_s = c_s;
}

public Pinnermost(Object c_s) {
  this(null, c_s);
}


// child access by index
public Object getChild(final int index) {
  // Index i_s (0) is the only child, and any other index yields null rather than throwing.
  switch(index) {
  case i_s: return getChild_s();
  default: return null;
}}

public Object getChildLazy(final int index) {
  switch(index) {
  // Returns the field as is: a thunk until getChild_s has run, and the forced strategy afterwards.
  case i_s: return child_s;
  default: return null;
}}

public final int getNumberOfChildren() { return 1; }

public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }


public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Pairs with evalForward. Returning true is what makes the forward tree the source of this node's
 * attributes.
 */
public boolean hasForward() { return true; }

public Node evalForward(final DecoratedNode context) {
	// Every layer is wrapped in a Thunk, so the nested innermost is only built when the sequence's
	// second part is demanded. Building it eagerly would recurse without end, because each
	// innermost forward contains another innermost. Both uses of the child take the decorated
	// child from context and undecorate it, so the same strategy appears in both places.
	return new silver.rewrite.PbottomUp(new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return new silver.rewrite.Ptry(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.rewrite.Psequence(Thunk.<silver.rewrite.NStrategy>transformUndecorate((((DecoratedNode)context).<silver.rewrite.NStrategy>childDecoratedLazy(i_s))), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.rewrite.Pinnermost(Thunk.<silver.rewrite.NStrategy>transformUndecorate((((DecoratedNode)context).<silver.rewrite.NStrategy>childDecoratedLazy(i_s))));
					
				}}));
					
				}}));
		
		}}));
	
}

public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public String getName() { return "silver:rewrite:innermost"; }

public final TypeRep getType() {
  try {
    // The child must unify with Strategy. Any SilverException, including the one raised here on a
    // failed unification, is rewrapped as a TraceException naming child 's'.
    if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) 
    { throw new SilverInternalError("Unification failed."); }
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:innermost'", ex);
  }
  return new BaseTypeRep("silver:rewrite:Strategy");
}

static void initProductionAttributeDefinitions() {
}


public static final class Prodleton extends RTTIManager.Prodleton<Pinnermost> {
  /**
   * The checks run in order: the result type must unify with Strategy, there must be exactly one
   * child AST, and there must be no annotations. Only after all three pass is the child reified.
   */
  public Pinnermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:innermost AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:innermost expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] { };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:innermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_s = null;
    // A child reify failure is rethrown with the production name, the child name, the child count
    // 1 and the index 0.
    try { c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); } catch (final SilverException ex) { throw new ChildReifyTraceException("silver:rewrite:innermost", "s", 1, 0, ex); }
    return new Pinnermost(c_s);

  }
  
  /**
   * Reads only children[0]. annos is ignored because the production has no annotations.
   */
  public Pinnermost constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    Object c_s = children[counter];
    counter++;
    counter = 0;
    return new Pinnermost(c_s);
  }
  
  public String getName() { return "silver:rewrite:innermost"; }
  public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return silver.rewrite.NStrategy.nonterminalton; }
  public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public static final RTTIManager.Prodleton<Pinnermost> prodleton = new Prodleton();
public RTTIManager.Prodleton<Pinnermost> getProdleton() { return prodleton; }

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
  public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx and annotations are unused, and children[0] must hold the strategy, possibly
    // lazily.
    return new Pinnermost(children[0]);
  }

  public final AppTypeRep getType() {
    // A one-argument function type applied first to the parameter type and then to the result
    // type, so Strategy to Strategy.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
  }

  public final String toString() { return "silver:rewrite:innermost"; }
}
}
