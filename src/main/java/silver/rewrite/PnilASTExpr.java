/*
 * The empty ASTExprs list, a node with no children. Its four synthesized attributes (pps,
 * astExprs, values and appValues) all evaluate to ConsCell.nil, so each of these lists ends at
 * this node with nothing added. The static tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions. The Prodleton rebuilds the node from an AST after checking
 * its type, child count and annotations, and Factory builds it from an argument array.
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
 * Production for the empty list of expressions.
 */
public final class PnilASTExpr extends NASTExprs  {

	/**
	 * The origin is accepted but not stored, and there are no children to set.
	 */
	public PnilASTExpr(final NOriginInfo __origin) {
		super();
	}

	//constructor for prodleton
	public PnilASTExpr() {
		this(null);
	}

	/**
	 * The switch is empty, so every index returns null, which matches getNumberOfChildren
	 * returning 0.
	 */
	public Object getChild(final int i) {
		switch (i) {
		} return null;

	}

	public Object getChildLazy(final int i) {
		switch (i) {
		} return null;

	}

	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * This reads the static table shared by all instances, and a slot is null until
	 * initProductionAttributeDefinitions runs.
	 */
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
	 * Returning false means evalForward, which throws an internal error, should never be reached
	 * for this production.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:nilASTExpr";
	}
	/**
	 * The type is fixed at ASTExprs because the node has no children whose types would need
	 * unifying.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTExprs");
	}

	public static final String[] childTypes = { 

	};

	/**
	 * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars are all
	 * sized by this one count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];

	/**
	 * The array has zero length, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * This must run before any list attribute is demanded on this production, or the slot read by
	 * getSynthesized is null.
	 */
	static void initProductionAttributeDefinitions() {
		// The empty pretty-print list means an empty expression list contributes no documents when
		// its items are printed.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		// No expressions remain, so the list of ASTExpr trees is empty.
		synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		// The evaluated-values list is likewise empty, so nothing is evaluated at the end of the
		// list.
		synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		// appValues is empty as well, so the end of an argument list adds no argument slots, open
		// or filled.
		synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PnilASTExpr> {
	/**
	 * The result type must unify with ASTExprs, there must be zero child ASTs and there must be no
	 * annotations. Any mismatch throws SilverError before a node is created.
	 */
	public PnilASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilASTExpr AST.");
		}
		if (childASTs.length != 0) {
			throw new SilverError("Production silver:rewrite:nilASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		// Only a zero-length annotation name array equals the empty expected array. Any name
		// fails, and the message lists the names that were given.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:nilASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PnilASTExpr();
	}
	/**
	 * Neither array is read, because the production takes no children or annotations.
	 */
	public PnilASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		counter = 0;

		return new PnilASTExpr();
	}
	public String getName() { return "silver:rewrite:nilASTExpr"; }
	public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() { return NASTExprs.nonterminalton; }
	public String getTypeUnparse() { return "top::ASTExprs ::= "; }
	public int getChildCount() { return 0; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PnilASTExpr> getProdleton() { return prodleton; }
/**
 * A single static Prodleton is shared and returned by getProdleton for every instance.
 */
public static final RTTIManager.Prodleton<PnilASTExpr> prodleton = new PnilASTExpr.Prodleton();



/**
 * The factory ignores its arguments and returns a fresh empty-list node each time.
 */
public static final NodeFactory<NASTExprs> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExprs> {
	public final NASTExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PnilASTExpr();
	}
	public final AppTypeRep getType() {
		// A zero-arity function type applied to ASTExprs describes a constructor that takes
		// nothing.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0])
		, new BaseTypeRep("silver:rewrite:ASTExprs"));
	}
	public final String toString() { return "silver:rewrite:nilASTExpr"; }
}

}
