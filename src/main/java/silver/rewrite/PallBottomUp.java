/*
 * Represents the Strategy production allBottomUp with one child s, defined entirely by forwarding:
 * it has no attribute equations of its own, so attributes are answered through its forward. The
 * forward is a Pchoice whose first child is all applied to a fresh allBottomUp over the same
 * child, and whose second child is s itself. Because each inner node is built inside a Thunk, the
 * self-reference unfolds one level at a time, and only when it is demanded. Prodleton and Factory
 * construct nodes the same way Pall's do.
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

public final class PallBottomUp extends NStrategy  {

	/**
	 * The origin argument is not stored, so both constructors produce the same node for the same
	 * child.
	 */
	public PallBottomUp(final NOriginInfo __origin, Object a__0) {
		super();
		this.child_s = a__0;
	}

	//constructor for prodleton
	public PallBottomUp(Object a__0) {
		this(null, a__0);
	}

	private Object child_s;
	/**
	 * Demands the child once and caches the result in child_s, so getChildLazy afterwards returns
	 * the evaluated node instead of a thunk.
	 */
	public final NStrategy getChild_s() {
		NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Index 0 is the only child; any other index yields null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_s();
		} return null;

	}

	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_s;
		} return null;

	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds choice(all(allBottomUp(s)), s), taking s from the decorated child and undecorating
	 * it; both occurrences share that child, and the inner allBottomUp is created only when the
	 * all node's child is demanded, which keeps the recursion from expanding eagerly.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new Pchoice(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
			return new Pall(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
				return new PallBottomUp(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
			}}));
		}}), Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)));
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:rewrite:allBottomUp";
	}
	/**
	 * Forces the child and checks that its type unifies with Strategy, wrapping any failure in a
	 * TraceException that names child s.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"),
				Reflection.getType(getChild_s())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 's' of production 'silver:rewrite:allBottomUp'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final int i_s = 0; 
	public static final String[] childTypes = { 
		"silver:rewrite:Strategy"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_allBottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// One inherited-attribute table for the single child, sized to the Strategy
		// inherited-attribute count.
		childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	}

	/**
	 * Adds no entries to this production's tables, since its attributes come through evalForward.
	 */
	static void initProductionAttributeDefinitions() {
	}

public final static class Prodleton extends RTTIManager.Prodleton<PallBottomUp> {
	/**
	 * Applies the same checks as the other reify: result type unifies with Strategy, exactly one
	 * child AST and no annotations, then reifies the child as a Strategy.
	 */
	public PallBottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allBottomUp AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:allBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:allBottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object s = null;
		try {
			s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:allBottomUp", "s", 1, 0, e);
		}
		return new PallBottomUp(s);
	}
	/**
	 * Takes children[0] unchanged and ignores annos.
	 */
	public PallBottomUp constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object s = children[counter];
		counter++;
		counter = 0;

		return new PallBottomUp(s);
	}
	public String getName() { return "silver:rewrite:allBottomUp"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PallBottomUp> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PallBottomUp> prodleton = new PallBottomUp.Prodleton();



public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	/**
	 * originCtx and annotations are ignored; children must hold at least one element.
	 */
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PallBottomUp(children[0]);
	}
	/**
	 * Describes a one-argument function from Strategy to Strategy.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy"))
		, new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:allBottomUp"; }
}

}
