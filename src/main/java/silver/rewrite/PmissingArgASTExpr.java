/*
 * A childless ASTExpr node that stands for an open argument slot. Its pp attribute prints "_", and
 * its value attribute reports an error through Perror when demanded. Its meaning comes only from
 * an enclosing node that tests for this production: namedASTExpr's namedAppValue does this with
 * instanceof. All instances share the static attribute tables, which
 * initProductionAttributeDefinitions fills. The Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotations, and Factory builds one from an argument array.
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
import silver.core.Perror;

/**
 * Production for a missing argument `_` in an application, which leaves that parameter open.
 */
public final class PmissingArgASTExpr extends NASTExpr  {

	/**
	 * The origin is accepted but not kept, and with no children the node has no per-instance state
	 * to set.
	 */
	public PmissingArgASTExpr(final NOriginInfo __origin) {
		super();
	}

	//constructor for prodleton
	public PmissingArgASTExpr() {
		this(null);
	}

	/**
	 * With no children, every index falls through the empty switch and returns null, so callers
	 * should be guided by getNumberOfChildren returning 0.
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
	 * The table is static and shared by every instance, and a slot is null until
	 * initProductionAttributeDefinitions has assigned it.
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
	 * Returning false means the runtime should never call evalForward on this production; if it
	 * does, evalForward throws an internal error.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:missingArgASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:missingArgASTExpr";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final String[] childTypes = { 

	};

	/**
	 * Every local-attribute array below is sized by this count from Init, so the arrays always
	 * have matching lengths.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_missingArgASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	/**
	 * The array has zero length because there are no children, so getChildInheritedAttributes
	 * throws ArrayIndexOutOfBoundsException for any index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * This must run before pp or value is demanded on a node of this production, or getSynthesized
	 * returns a null slot.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Ptext(new StringCatter("_"));
		}};
		// Only an application reads a missing argument, through appValues; it has no value of its own.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The Lazy body runs only when value is demanded, so building or printing a
			// missing-argument node never reaches this error.
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("missingArgASTExpr has no value outside an application")));
		}};
	}

public final static class Prodleton extends RTTIManager.Prodleton<PmissingArgASTExpr> {
	/**
	 * The checks run in a fixed order: the result type must unify with ASTExpr, there must be no
	 * child ASTs, and there must be no annotations. Any mismatch throws SilverError before a node
	 * is built.
	 */
	public PmissingArgASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
	{
		// This check holds only when assertions are enabled. The later Arrays.equals check catches
		// name mismatches either way.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:missingArgASTExpr AST.");
		}
		if (childASTs.length != 0) {
			throw new SilverError("Production silver:rewrite:missingArgASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = { 
		};
		// Arrays.equals against an empty array accepts only a zero-length names array. A single
		// stray annotation name fails, and the message lists the names that were given.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:missingArgASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PmissingArgASTExpr();
	}
	/**
	 * Both arrays are ignored because the production takes no children or annotations.
	 */
	public PmissingArgASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		counter = 0;

		return new PmissingArgASTExpr();
	}
	public String getName() { return "silver:rewrite:missingArgASTExpr"; }
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
	public String getTypeUnparse() { return "top::ASTExpr ::= "; }
	public int getChildCount() { return 0; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PmissingArgASTExpr> getProdleton() { return prodleton; }
/**
 * One shared Prodleton serves every instance through getProdleton.
 */
public static final RTTIManager.Prodleton<PmissingArgASTExpr> prodleton = new PmissingArgASTExpr.Prodleton();



public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PmissingArgASTExpr();
	}
	public final AppTypeRep getType() {
		// A zero-argument FunctionTypeRep applied to ASTExpr describes a constructor that takes
		// nothing and yields ASTExpr.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0])
		, new BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	public final String toString() { return "silver:rewrite:missingArgASTExpr"; }
}

}
