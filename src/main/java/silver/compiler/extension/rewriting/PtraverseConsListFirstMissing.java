/*
 * Builds the expression node for `traverse(_ :: t)`, where the list head is a hole, and evaluates
 * it by forwarding to PtraverseConsList. Its six children (the 'traverse', '(' , '_' , '::' and
 * ')' tokens plus an AppExpr t) and a location annotation are stored lazily. The nested Prodleton
 * rebuilds a node from an AST (reify) or from plain arrays (constructDirect) and reports the
 * production's signature, while Factory builds one from child and annotation arrays. Child getters
 * force a lazy child on first use and store the forced value back, so later reads skip the thunk.
 * getType re-checks every child's runtime type against the signature.
 */
package silver.compiler.extension.rewriting;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmissingAppExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PtraverseConsListFirstMissing extends NExpr {
/**
 * Child positions, matching the constructor's parameter order and the getChild and getChildLazy
 * switches; the _G names label the token children that the signature leaves unnamed, while h and t
 * are the named ones.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_h = 2;
public static final int i__G_2 = 3;
public static final int i_t = 4;
public static final int i__G_0 = 5;
/**
 * Only slot 4, the AppExpr child t, is a nonterminal and so carries a type name; the token
 * children have null.
 */
public static final String[] childTypes = {null,null,null,null,"silver:compiler:definition:core:AppExpr",null};

/**
 * The local attribute count comes from Init and sizes occurs_local, localAttributes and
 * localInheritedAttributes, so the three arrays always agree in length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstMissing;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables are static, so every instance shares them; they are indexed by attribute number,
 * using the inherited and synthesized counts seen from NExpr.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * One slot per child, six in all; a slot stays null unless the static block below fills it.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the six children.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Child 4 (i_t) is the only nonterminal child, so it is the only one given a table sized by
	// AppExpr's inherited attribute count.
	childInheritedAttributes[4] = new Lazy[NAppExpr.num_inh_attrs];
}
/**
 * Each child field holds either a thunk or the value already forced from it; the getChild_ methods
 * replace the thunk with its value.
 */
private Object child_traverse;
private Object child_lparen;
private Object child_h;
private Object child_colonColon;
private Object child_t;
private Object child_rparen;
/**
 * The origin argument is not stored; location is handed to the NExpr superclass.
 */
public PtraverseConsListFirstMissing(final NOriginInfo origin, 	final Object s__ON__traverse, 	final Object s__ON__lparen, 	final Object sh, 	final Object s__ON__colonColon, 	final Object st, 	final Object s__ON__rparen, final Object location) {
	super(location);
	this.child_traverse = s__ON__traverse;
	this.child_lparen = s__ON__lparen;
	this.child_h = sh;
	this.child_colonColon = s__ON__colonColon;
	this.child_t = st;
	this.child_rparen = s__ON__rparen;
}

public PtraverseConsListFirstMissing(final Object s__ON__traverse, 	final Object s__ON__lparen, 	final Object sh, 	final Object s__ON__colonColon, 	final Object st, 	final Object s__ON__rparen, final Object location) {
	// Convenience form that passes a null origin.
	this(null, (Object)s__ON__traverse, (Object)s__ON__lparen, (Object)sh, (Object)s__ON__colonColon, (Object)st, (Object)s__ON__rparen, (Object)location);
}
public static final RTTIManager.Prodleton<PtraverseConsListFirstMissing> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsListFirstMissing> {
@SuppressWarnings("unchecked")
public final PtraverseConsListFirstMissing reify(final NAST origAST, final ConsCell annotations, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	// With a single annotation this index stays 0 and selects the location AST.
	int _annoIndexLocation = 0;
	final TypeRep expected = new BaseTypeRep("silver:compiler:definition:core:Expr");
	// Unifying the requested type with Expr rejects a caller asking for any other nonterminal; a
	// type variable would unify and pass.
	if (!TypeRep.unify(resultType, expected)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + expected.toString() + " production silver:compiler:extension:rewriting:traverseConsListFirstMissing AST.");
	}
	if (childASTs.length != 6) {
		throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstMissing expected 6 child(ren), but got " + childASTs.length + ".");
	}
	final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
	// Arrays.equals needs the exact list, so a missing location, an extra annotation or a
	// different order all throw.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstMissing expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
	}
	Object child_traverse = null;
	try {
	// Each child is reified against its expected terminal or nonterminal type; a failure is
	// rethrown naming the child, the child count 6 and its index, here 0.
	child_traverse = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_5", 6, 0, e);
	}
	Object child_lparen = null;
	try {
	child_lparen = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_4", 6, 1, e);
	}
	Object child_h = null;
	try {
	child_h = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[2]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "h", 6, 2, e);
	}
	Object child_colonColon = null;
	try {
	child_colonColon = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_2", 6, 3, e);
	}
	Object child_t = null;
	try {
	child_t = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[4]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "t", 6, 4, e);
	}
	Object child_rparen = null;
	try {
	child_rparen = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_0", 6, 5, e);
	}
	Object anno_silver_core_location;
	try {
	anno_silver_core_location = (Object)Reflection.reify(annotations, new BaseTypeRep("silver:core:Location"), annotationASTs[_annoIndexLocation]);
	} catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "silver:core:location", e);
	}
	// Uses the constructor without an origin, so a reified node has a null origin.
	final PtraverseConsListFirstMissing result = new PtraverseConsListFirstMissing(child_traverse, child_lparen, child_h, child_colonColon, child_t, child_rparen, anno_silver_core_location);
	return result;
}
/**
 * Reads children strictly in order 0 to 5, then resets headIndex to read the annotations from
 * position 0; callers must supply at least six children and one annotation.
 */
public final PtraverseConsListFirstMissing constructDirect(final Object[] children, final Object[] annotations) {
	int headIndex = 0;
	final Object child_traverse = children[headIndex++];
	final Object child_lparen = children[headIndex++];
	final Object child_h = children[headIndex++];
	final Object child_colonColon = children[headIndex++];
	final Object child_t = children[headIndex++];
	final Object child_rparen = children[headIndex++];
	headIndex = 0;
	final Object anno_silver_core_location = annotations[headIndex++];
	final PtraverseConsListFirstMissing result = new PtraverseConsListFirstMissing(child_traverse, child_lparen, child_h, child_colonColon, child_t, child_rparen, anno_silver_core_location);
	return result;
}
public final int getAnnoCount() {
	return 1;
}
public final int getChildCount() {
	return 6;
}
public final String getName() {
	return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
}
public final String getTypeUnparse() {
	return "top::Expr ::= 'traverse' '(' h::'_' '::' t::AppExpr ')' ";
}
public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
	return NExpr.nonterminalton;
}
public final String[] getOccursInh() {
	return occurs_inh;
}
public final String[] getChildTypes() {
	return childTypes;
}
public final Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}
public final RTTIManager.Prodleton<PtraverseConsListFirstMissing> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NExpr> {
public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// originCtx is ignored; children must be in signature order and annotations[0] must be the
	// location.
	return new PtraverseConsListFirstMissing(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}
public final AppTypeRep getType() {
	// Curried type: a six-argument function with the annotation "location", applied in turn to
	// each child type in order, then to Location, and finally to Expr as the result.
	return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), 
		new BaseTypeRep("silver:core:Location")), 
		new BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public final String toString() {
	return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
}
}
public final TTraverse_t getChild__G_5() {
	// Util.demand forces the stored thunk, and writing the result back means later calls return it
	// without forcing again.
	final TTraverse_t undec = (TTraverse_t)Util.demand(this.child_traverse);
	this.child_traverse = undec;
	return undec;
}
public final TLParen_t getChild__G_4() {
	final TLParen_t undec = (TLParen_t)Util.demand(this.child_lparen);
	this.child_lparen = undec;
	return undec;
}
public final TUnderScore_t getChild_h() {
	final TUnderScore_t undec = (TUnderScore_t)Util.demand(this.child_h);
	this.child_h = undec;
	return undec;
}
public final TColonColon_t getChild__G_2() {
	final TColonColon_t undec = (TColonColon_t)Util.demand(this.child_colonColon);
	this.child_colonColon = undec;
	return undec;
}
public final NAppExpr getChild_t() {
	final NAppExpr undec = (NAppExpr)Util.demand(this.child_t);
	this.child_t = undec;
	return undec;
}
public final TRParen_t getChild__G_0() {
	final TRParen_t undec = (TRParen_t)Util.demand(this.child_rparen);
	this.child_rparen = undec;
	return undec;
}
/**
 * Returns forced children; any index outside 0 to 5 gives null rather than throwing.
 */
public final Object getChild(final int childIndex) {
	switch (childIndex) {
		case 0:
			return this.getChild__G_5();
		case 1:
			return this.getChild__G_4();
		case 2:
			return this.getChild_h();
		case 3:
			return this.getChild__G_2();
		case 4:
			return this.getChild_t();
		case 5:
			return this.getChild__G_0();
		default:
			return null;
	}
}
@Override
public final Object getChildLazy(final int childIndex) {
	switch (childIndex) {
		case 0:
			return this.child_traverse;
		case 1:
			return this.child_lparen;
		case 2:
			return this.child_h;
		case 3:
			return this.child_colonColon;
		case 4:
			return this.child_t;
		case 5:
			return this.child_rparen;
		default:
			return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 6;
}
/**
 * These lookups read the shared static tables, so the result does not depend on this instance.
 */
public final Lazy getSynthesized(final int _attrRef) {
	return synthesizedAttributes[_attrRef];
}
public final Lazy[] getLocalInheritedAttributes(final int _attrRef) {
	return localInheritedAttributes[_attrRef];
}
public final Lazy[] getChildInheritedAttributes(final int _childRef) {
	return childInheritedAttributes[_childRef];
}
@Override
public final boolean hasForward() { return true; }
@SuppressWarnings("unchecked")
public Node evalForward(final DecoratedNode context) {
	return new PtraverseConsList(
		// Propagate original child at 0
		(Object)context.childAsIsLazy(0),
		// Propagate original child at 1
		(Object)context.childAsIsLazy(1),
		// The '_' child becomes a missing AppExpr
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
		  // Runs only when the forward demands its third child, so building the forward never
		  // forces the '_' token.
		  public final Object eval() {
		    return new PmissingAppExpr(
		    // Propagate original child at 2
		    (Object)context.childAsIsLazy(2),
		    // Location taken from the '_' token
		    (Object)(Object)((TUnderScore_t)context.childAsIs(2)).location);
		  }
		}),
		// Propagate original child at 3
		(Object)context.childAsIsLazy(3),
		// Undecorated child at 4
		(Object)Thunk.transformUndecorate(context.childDecoratedLazy(4)),
		// Propagate original child at 5
		(Object)context.childAsIsLazy(5),
		// Implicit annotations on forward LHS
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
		  public final Object eval() {
		    // Gives the forward the same location as this node by taking the location annotation
		    // from a fresh copy of the context made by Pnew, cast to Alocation.
		    return (Object)(Object)((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		  }
		}));
}
/**
 * Forward inherited attributes come from the shared static table, indexed by attribute number.
 */
public final Lazy getForwardInheritedAttributes(final int _attrRef) { return forwardInheritedAttributes[_attrRef]; }
public final Lazy getLocal(final int _attrRef) {
	return localAttributes[_attrRef];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
/**
 * Index into occurs_local; an index at or beyond num_local_attrs throws
 * ArrayIndexOutOfBoundsException.
 */
public final String getNameOfLocalAttr(final int _attrRef) {
	return occurs_local[_attrRef];
}
public final String getName() {
	return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
}
/**
 * Forces all six children in order and unifies each runtime type with the signature's expected
 * type. A failed unification throws SilverInternalError, and that error or any other
 * SilverException is wrapped in a TraceException naming the child, so the first mismatch stops the
 * check.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(this.getChild__G_5()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(this.getChild_h()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(this.getChild_t()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", e);
	}
	// Reached only when all six children unify, and always reports Expr as the node's type.
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
static void initProductionAttributeDefinitions() {
}
}
