/*
 * Models the empty case of a StrategyExprs list: a node with no children, no forward and no
 * annotations. Every attribute table is a static array shared by all instances, sized from Init
 * counts and filled by initProductionAttributeDefinitions, so that method must run before
 * attribute lookups return definitions. The definitions give unparse as the empty string,
 * attrRefNames as the empty list and liftedStrategies as a collection attribute whose base is the
 * empty list. The Prodleton rebuilds nodes from an AST after checking type, child count and
 * annotations, while the Factory builds them directly without reading its arguments.
 */
package silver.compiler.extension.strategyattr;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilStrategyExpr extends NStrategyExprs {

public PnilStrategyExpr(final NOriginInfo __origin) {
	super();
	
};


/**
 * Delegates with a null origin; reify, constructDirect and the Factory all create nodes through
 * this constructor.
 */
public PnilStrategyExpr() {
	this(null);
}
@Override
public final Object getChild(final int index) {
	// With zero children every index falls to default, so getChild(0) returns null rather than
	// throwing.
	switch (index) {
			default :
		return null;
	}
}

@Override
public final Object getChildLazy(final int index) {
	// Same as getChild: no lazy child exists for any index.
	switch (index) {
			default :
		return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 0;
}

@Override
public final int getNumberOfLocalAttrs() {
	return PnilStrategyExpr.num_local_attrs;
}

@Override
public final Lazy getForwardInheritedAttributes(final int index) {
	// Indexes a table sized by NStrategyExprs.num_inh_attrs; an index outside that range throws
	// ArrayIndexOutOfBoundsException.
	return PnilStrategyExpr.forwardInheritedAttributes[index];
}

@Override
public final Lazy getSynthesized(final int index) {
	return PnilStrategyExpr.synthesizedAttributes[index];
}

@Override
public final Lazy[] getChildInheritedAttributes(final int key) {
	// childInheritedAttributes has length zero, so any key, even 0, throws
	// ArrayIndexOutOfBoundsException.
	return PnilStrategyExpr.childInheritedAttributes[key];
}

@Override
public final Lazy[] getLocalInheritedAttributes(final int key) {
	return PnilStrategyExpr.localInheritedAttributes[key];
}


@Override
public final boolean hasForward() {
	return false;
}

@Override
public final Node evalForward(final DecoratedNode context) {
	// Reached only if a caller ignores hasForward, which returns false, so the inconsistency is
	// reported as an internal error.
	throw new SilverInternalError("Production silver:compiler:extension:strategyattr:nilStrategyExpr erroneously claimed to forward");
}

public static final String[] childTypes = { };
public static final Lazy[][] childInheritedAttributes = new Lazy[][] {  };
public static final int[] childInhContextTypeVars = new int[] {  };


/**
 * Length comes from the Init count of locals for this production, and getNameOfLocalAttr indexes
 * it by flat local index.
 */
public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_strategyattr_nilStrategyExpr];

public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_strategyattr_nilStrategyExpr];
/**
 * Derived from occurs_local so localAttributes, localInheritedAttributes and
 * localInhContextTypeVars all share one length.
 */
public static final int num_local_attrs = occurs_local.length;

public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs.num_syn_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[occurs_local.length][];
public static final int[] localInhContextTypeVars = new int[occurs_local.length];

@Override
public final Lazy getLocal(final int localAttrFlatIndex) {
	return PnilStrategyExpr.localAttributes[localAttrFlatIndex];
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return PnilStrategyExpr.occurs_local[index];
}

/**
 * Writes into the static tables, so the definitions apply to every node of this production at
 * once.
 */
static void initProductionAttributeDefinitions() {
	// Unparsing an empty list yields an empty string.
	PnilStrategyExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		  return new common.StringCatter("");
		}
	};
	// The null check reuses a collection attribute already in this slot instead of replacing it,
	// and setBase then acts on that same object.
	if (PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] == null) {
		PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
	}
	((common.CollectionAttribute)PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs])
		.setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			  // The base of the collection is the empty list; it is the starting value of
			  // liftedStrategies on this node.
			  return common.ConsCell.nil;
			}
		});
	// No strategy expressions means no referenced attribute names, hence the empty list.
	PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		  return common.ConsCell.nil;
		}
	};
}


@Override
public final String getName() {
	return "silver:compiler:extension:strategyattr:nilStrategyExpr";
}

public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
}

@Override
public final RTTIManager.Prodleton<PnilStrategyExpr> getProdleton() {
	return PnilStrategyExpr.prodleton;
}

public static final RTTIManager.Prodleton<PnilStrategyExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PnilStrategyExpr> {
	public Prodleton() {}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:nilStrategyExpr";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NStrategyExprs> getNonterminalton() {
		return NStrategyExprs.nonterminalton;
	}
	
	@Override
	public PnilStrategyExpr reify(final NAST origAST, final ConsCell rules,
		final TypeRep resultType, final NAST[] childASTs,
		final String[] annotationNames, final NAST[] annotationASTs) {
		// Checks that annotationNames and annotationASTs have the same length.
		assert annotationNames.length == annotationASTs.length;
		

		final TypeRep givenType =
			new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
		// Unification rejects a request for any type that cannot match StrategyExprs, reporting
		// both types in the SilverError.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:nilStrategyExpr AST.");
		}
		
		// An AST carrying one child, for example, fails with "expected 0 child(ren), but got 1."
		if (childASTs.length != 0) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:nilStrategyExpr expected " + 0 + " child(ren), but got " + childASTs.length + ".");
		}
		
		// Checks that the annotations match the known annotations from this production
		final String[] expectedAnnotationNames = new String[] {  };
		// The expected name list is empty, so any annotation in the AST makes Arrays.equals false
		// and raises the error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:nilStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		return new PnilStrategyExpr();
	}
	
	@Override
	public PnilStrategyExpr constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		
		counter = 0;
		
		// With no children or annotations, neither input array is read to build the node.
		return new PnilStrategyExpr();
	}
	
	
	public int getChildCount() {
		return 0;
	}
	
	public int getAnnoCount() {
		return 0;
	}
	
	@Override
	public String getTypeUnparse() {
		// The signature has an empty right-hand side because the production takes no children.
		return "top::StrategyExprs ::= ";
	}
	
	public String[] getOccursInh() {
		return PnilStrategyExpr.occurs_inh;
	}
	public String[] getChildTypes() {
		return PnilStrategyExpr.childTypes;
	}
	public Lazy[][] getChildInheritedAttributes() {
		return PnilStrategyExpr.childInheritedAttributes;
	}
}

public static final NodeFactory<NStrategyExprs> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategyExprs> {
	@Override
	public final NStrategyExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin context, children and annotations are not read; every call returns a fresh
		// empty node.
		return new PnilStrategyExpr();
	}
	@Override
	public final AppTypeRep getType() {
		// A zero-parameter function type applied to the result StrategyExprs, matching a
		// constructor that takes no children.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:strategyattr:nilStrategyExpr";
	}
};
}
