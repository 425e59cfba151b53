/*
 * Builds the `repeat(s)` strategy node by forwarding, not by defining attributes. When an
 * attribute is demanded, the runtime calls evalForward. evalForward builds a try-of-sequence tree
 * whose second step is a fresh repeat node over the same child. The repetition therefore unfolds
 * one level at a time, and only as deep as evaluation demands. The one child is held lazily and
 * forced by getChild_s. The Prodleton and Factory both build the node from exactly one child.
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
import common.StringCatter;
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

/**
 * Production for `repeat(s)`. It defines no attributes of its own and gets every attribute from
 * its forward.
 */
public final class Prepeat extends NStrategy  {

	public Prepeat(final NOriginInfo __origin, Object a__0) {
		super();
		this.child_s = a__0;
	}

	//constructor for prodleton
	public Prepeat(Object a__0) {
		this(null, a__0);
	}

	private Object child_s;
	/**
	 * Util.demand forces the field if it holds a thunk, and the forced strategy is stored back. A
	 * value that is not an NStrategy fails at the cast.
	 */
	public final NStrategy getChild_s() {
		NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}

	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_s();
		} return null;

	}

	/**
	 * Returns the field unforced, which is either the original thunk or the cached value after
	 * getChild_s has run.
	 */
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

	/**
	 * Returning true makes attribute lookups that this production does not define go to the tree
	 * built by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * A new forward tree is built from this node's decorated context on each call. Its outer nodes
	 * hold thunks, so building it forces nothing.
	 */
	public Node evalForward(final DecoratedNode context) {
		// Forwards to `try(sequence(s, repeat(s)))`: `s` is applied again to each of its own results
		// until it fails, and the last term it produced is the result. A first failure gives the term
		// unchanged.
		return new Ptry(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
			// Both s in the sequence and s inside the new repeat come from the same decorated
			// child, undecorated again through transformUndecorate, so each level gets a plain
			// strategy. For example, if s maps a to b, maps b to c, and fails on c, then on a the
			// sequence yields b, repeat on b yields c, repeat on c fails, try returns c, and so
			// the result is c.
			return new Psequence(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
				// The inner repeat sits in its own thunk, so it is constructed only when the
				// sequence reaches its second step.
				return new Prepeat(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
			}}));
		}}));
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
		return "silver:rewrite:repeat";
	}
	/**
	 * Unifying the child's type forces s. A mismatch surfaces as a TraceException that names child
	 * s.
	 */
	public final TypeRep getType() {
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"),
				Reflection.getType(getChild_s())))
			 throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException(
			"While constructing type of child 's' of production 'silver:rewrite:repeat'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final int i_s = 0;
	/**
	 * There is one entry because the production has exactly one child, of type Strategy.
	 */
	public static final String[] childTypes = { 
		"silver:rewrite:Strategy"
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_repeat;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The single child row is sized by the Strategy inherited-attribute count. This class
		// never sets any slot in it.
		childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	}

	/**
	 * The body is empty, so every synthesized slot in this production's table stays null, and the
	 * attributes come through the forward instead.
	 */
	static void initProductionAttributeDefinitions() {
	}

public final static class Prodleton extends RTTIManager.Prodleton<Prepeat> {
	/**
	 * After the type, child-count and annotation checks, the one child AST is reified as a
	 * Strategy. A failure is rethrown naming child s at index 0 of 1.
	 */
	public Prepeat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:repeat AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:repeat expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:repeat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s = null;
		try {
			c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (SilverException  e) {
			throw new ChildReifyTraceException("silver:rewrite:repeat", "s", 1, 0, e);
		}
		return new Prepeat(c_s);
	}
	/**
	 * Only children[0] is read and annos is ignored. An empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Prepeat constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_s = children[counter];
		counter++;
		counter = 0;

		return new Prepeat(c_s);
	}
	public String getName() { return "silver:rewrite:repeat"; }
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
	public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<Prepeat> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<Prepeat> prodleton = new Prepeat.Prodleton();



public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// children[0] becomes s. The origin context and annotations are not used.
		return new Prepeat(children[0]);
	}
	public final AppTypeRep getType() {
		// A one-argument function type applied to Strategy, with result Strategy, matching the
		// signature in getTypeUnparse.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy"))
		, new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:repeat"; }
}

}
