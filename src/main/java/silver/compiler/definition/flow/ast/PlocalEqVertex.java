/*
 * Represents a localEqVertex flow vertex as a tree node with a single String child, fName, and
 * produces FlowVertex values. It follows the same pattern as the other production classes: a
 * lazily stored child that its getter forces and caches, a runtime type check in getType, a
 * Prodleton that rebuilds the node from an AST, and a Factory that builds it from an argument
 * array. No attribute equations are installed for it here, so its synthesized-attribute table
 * keeps the entries it was allocated with.
 */
package silver.compiler.definition.flow.ast;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Static tables are shared by all instances and sized from Init counts and the single child.
 */
public final class PlocalEqVertex extends NFlowVertex {
public static final int i_fName = 0;
public static final String[] childTypes = {
null
};
/**
 * The local-attribute count comes from Init.
 */
public static final int num_local_attrs = silver.compiler.definition.flow.ast.Init.count_local__ON__silver_compiler_definition_flow_ast_localEqVertex;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = { -1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs]
;

/**
 * Holds either the name itself or an unevaluated thunk until getChild_fName forces it.
 */
private Object child_fName;
/**
 * The origin argument is accepted but not stored in any field.
 */
public PlocalEqVertex(final NOriginInfo origin, final Object c_fName) 
{child_fName = c_fName;
;
}
public PlocalEqVertex(final Object c_fName) {
	this(null, c_fName);
}
/**
 * Forces the child once and overwrites the field with the result, so later reads return the cached
 * StringCatter directly.
 */
public final StringCatter getChild_fName() {
	final StringCatter undecChild = (StringCatter) (common.Util.demand(child_fName));
	child_fName = undecChild;
	return undecChild;
}
/**
 * Only index 0 is valid, and every other index yields null.
 */
public final Object getChild(final int index) {
	switch (index) {
	
		case 0:
		return this.getChild_fName();
		default: return null;
	}
}
/**
 * Returns the stored child without forcing it, which may still be a thunk.
 */
public final Object getChildLazy(final int index) {
	switch (index) {
	
		case 0:
		return child_fName;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public final Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * This production never forwards, and evalForward always throws.
 */
public final boolean hasForward() {
	return false;
}
public final Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:flow:ast:localEqVertex erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public final Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public final String getName() {
	return "silver:compiler:definition:flow:ast:localEqVertex";
}
/**
 * Forces fName and checks it unifies with String, wrapping any failure in a TraceException that
 * names the child, and otherwise returns FlowVertex.
 */
public final TypeRep getType() {
	try {
	final TypeRep expectedPartialType = new BaseTypeRep("String");
	final TypeRep partialType = Reflection.getType(this.getChild_fName());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localEqVertex'", sx);
	}
	return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
}
/**
 * The body is empty, so nothing is added to the attribute tables for this production.
 */
static void initProductionAttributeDefinitions() {
}

public static final RTTIManager.Prodleton<PlocalEqVertex> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PlocalEqVertex> {
/**
 * Rejects the AST unless the requested type unifies with FlowVertex, it has exactly one child and
 * it has no annotations, and then reifies fName as a String.
 */
public PlocalEqVertex reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {assert (annotationNames.length == annotationASTs.length);final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEqVertex AST.");}if (childASTs.length != 1) {throw new SilverError("Production silver:compiler:definition:flow:ast:localEqVertex expected 1 child(ren), but got " + childASTs.length + ".");}final String[] expectedAnnotationNames = new String[] {};if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {throw new SilverError("Production silver:compiler:definition:flow:ast:localEqVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");}Object c_fName = null;try {


// A reify failure is wrapped with the production name, the child name "fName", the count 1 and the
// index 0.
c_fName = Reflection.reify(rules, new BaseTypeRep("String"),childASTs[0]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEqVertex", "fName", 1, 0, sx);}return new PlocalEqVertex(c_fName);}
/**
 * Takes the first array element as fName and does not look at annos.
 */
public PlocalEqVertex constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
		final Object c_fName = children[counter];
		counter++;
		counter = 0;
		return new PlocalEqVertex(c_fName);
}
public final String getName() {
	return "silver:compiler:definition:flow:ast:localEqVertex";
}
public final RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() {
	return NFlowVertex.nonterminalton;
}
public final String getTypeUnparse() {
	return "top::FlowVertex ::= fName::String ";
}
public final int getChildCount() {
	return 1;
}
public final int getAnnoCount() {
	return 0;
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

public RTTIManager.Prodleton<PlocalEqVertex> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NFlowVertex> factory = new Factory();
public static final class Factory extends NodeFactory<NFlowVertex> {
/**
 * Builds the node from children[0] alone and does not use originCtx or annotations. The reported
 * type is a one-argument function from String to FlowVertex.
 */
public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {return new PlocalEqVertex(children[0]);}public final AppTypeRep getType() {return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {}
)), new BaseTypeRep("String")))
, new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));}
public final String toString() {
	return "silver:compiler:definition:flow:ast:localEqVertex";
}
}
}
