/*
 * Defines the someBottomUp strategy node, which holds one child strategy and has no attribute
 * equations of its own. All of its behaviour comes from the forward tree built in evalForward,
 * Pchoice(Psome(someBottomUp(s)), s), where the child appears after the recursive part. The
 * Prodleton rebuilds the node from an AST after checking the type, the child count and the
 * annotations. The Factory and constructDirect build it from a plain children array. The static
 * attribute tables are shared by every instance, and the child field is the only per-node state.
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
import common.Thunk;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeBottomUp extends NStrategy {
public static final int i_s = 0;
public static final String[] childTypes = {"silver:rewrite:Strategy", };
/**
 * The local attribute count comes from the package Init class, and the local tables below are
 * sized from it, one slot per local attribute.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_someBottomUp;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; 
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
public static final int[] childInhContextTypeVars = {-1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each child needs its own inherited-attribute array of num_inh_attrs slots; without this the
// entry at i_s would stay null.
childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
}

/**
 * Holds either an unevaluated value or the forced NStrategy; getChild_s replaces the former with
 * the latter.
 */
private Object child_s;

public PsomeBottomUp(final NOriginInfo origin, final Object c_s) {
super();
child_s = c_s;
}

public PsomeBottomUp(final Object c_s) {
this(null, c_s);
}

@Override
public final int getNumberOfChildren() {
return 1;
}

public final NStrategy getChild_s() {
 // Forcing with demand and writing the result back means evaluation runs once, and later
 // getChildLazy calls return the forced node instead of the thunk.
 NStrategy undec_s = (NStrategy) common.Util.demand(child_s);
 child_s = undec_s;
 return undec_s;
}

public Object getChild(final int i) {
switch(i) {
case i_s: return getChild_s();
// Any index other than 0 yields null rather than an exception.
default: return null;
}
}

public Object getChildLazy(final int i) {
switch(i) {
case i_s: return child_s;
default: return null;
}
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
 * The first Pchoice child is a Thunk that builds Psome around a second Thunk, which builds a new
 * PsomeBottomUp over the same child, so nothing under the first position is constructed until it
 * is demanded. Both uses of s come from the decorated child in context and are undecorated, so the
 * new nodes receive the plain strategy node.
 */
public Node evalForward(final DecoratedNode context)  {return new silver.rewrite.Pchoice(new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.Psome(new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.PsomeBottomUp(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)));
}}));}}), Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)));
 }

public Lazy getForwardInheritedAttributes(final int i) {
return forwardInheritedAttributes[i];
}

public Lazy getLocal(final int i) {
return localAttributes[i];
}

public String getName() {
return "silver:rewrite:someBottomUp";
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

public final TypeRep getType() {
try {
	// Forces the child and unifies its type with Strategy; a failed unification becomes an
	// internal error, and any Silver exception is rewrapped with the child and production names.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s())))
		throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException se) {
	throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:someBottomUp'", se);
}return new BaseTypeRep("silver:rewrite:Strategy");
}

static void initProductionAttributeDefinitions() {
}

public RTTIManager.Prodleton<PsomeBottomUp> getProdleton() {
return prodleton;
}

public static final RTTIManager.Prodleton<PsomeBottomUp> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PsomeBottomUp> {
public Prodleton() {}

public PsomeBottomUp reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
// resultType is what the caller expects, so an AST of this production is rejected wherever a
// non-Strategy type is wanted.
if (!TypeRep.unify(resultType, givenType))
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someBottomUp AST.");
if (childASTs.length != 1)
	throw new common.exceptions.SilverError("Production silver:rewrite:someBottomUp expected " + 1 + " child(ren), but got " + childASTs.length + ".");
// No annotations are declared, so the given names must form an empty array; any name at all fails
// Arrays.equals.
String[] expectedAnnotationNames = new String[0];
if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new common.exceptions.SilverError("Production silver:rewrite:someBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
Object c_s = null;
try {
	c_s = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
} catch (common.exceptions.SilverException se) {
	// The trace records the production, the child name, the child count 1 and index 0 of the
	// failing child.
	throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someBottomUp", "s", 1, 0, se);
}
return new PsomeBottomUp(c_s);
}
@Override
public PsomeBottomUp constructDirect(Object[] children, Object[] annos) {
int counter;
	counter=0;
// Children are read in declaration order through counter, so children[0] must be the strategy;
// annos is not read.
Object c_s = children[counter++];
	counter=0;
return new PsomeBottomUp(c_s);
}

public String getName() {
return "silver:rewrite:someBottomUp";
}

public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
return nonterminalton;
}

public String getTypeUnparse() {
return "top::Strategy ::= s::Strategy ";
}

public int getChildCount() {
return 1;
}

public int getAnnoCount() {
return 0;
}

public String[] getOccursInh() {
return occurs_inh;
}

public String[] getChildTypes() {
return childTypes;
}

public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
@Override
public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// originCtx and annotations are ignored; only children[0] is passed on.
return new silver.rewrite.PsomeBottomUp(children[0]);
}
public final AppTypeRep getType() {
// An arity-1 function type with no named parameters, applied to two Strategy types for the
// parameter and the result.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
}
public final String toString() {
return "silver:rewrite:someBottomUp";
}
}
}
