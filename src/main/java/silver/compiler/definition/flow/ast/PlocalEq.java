/*
 * Represents one localEq flow definition as a tree node with five children: the production name,
 * the local's name, its type name, an isNT flag and a list of FlowVertex dependencies. Children
 * are kept unevaluated until a getter demands them, and the getter then caches the value. The
 * static initProductionAttributeDefinitions installs three equations on the FlowDef attributes: a
 * contribution to localTreeContribs, a contribution to prodGraphContribs, and flowEdges built from
 * deps. Prodleton rebuilds the node from an AST and checks the types, while Factory builds it from
 * a plain argument array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Every instance shares the static attribute tables below, so equations are set per production and
 * not per node.
 */
public final class PlocalEq extends NFlowDef {
/**
 * Positions of the children in getChild, getChildLazy and the constructor arrays; the attribute
 * equations pass these to childAsIsLazy.
 */
public static final int i_prod = 0;
public static final int i_fName = 1;
public static final int i_typeName = 2;
public static final int i_isNT = 3;
public static final int i_deps = 4;
public static final String[] childTypes = {
null
,
null
,
null
,
null
,
null
};
/**
 * Sizes the local-attribute tables from a count kept in Init rather than a literal here.
 */
public static final int num_local_attrs = silver.compiler.definition.flow.ast.Init.count_local__ON__silver_compiler_definition_flow_ast_localEq;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables start with Java's default null entries, and only the equations that
 * initProductionAttributeDefinitions installs fill them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child, matching the five children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One -1 entry per child, matching the five children.
 */
public static final int[] childInhContextTypeVars = { -1
,-1
,-1
,-1
,-1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs]
;

/**
 * Each child field holds either a plain value or an unevaluated thunk until its typed getter
 * forces it.
 */
private Object child_prod;
private Object child_fName;
private Object child_typeName;
private Object child_isNT;
private Object child_deps;
/**
 * The origin argument is accepted but not stored in any field.
 */
public PlocalEq(final NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_deps) 
{child_prod = c_prod;
 child_fName = c_fName;
 child_typeName = c_typeName;
 child_isNT = c_isNT;
 child_deps = c_deps;
;
}
/**
 * Delegates with a null origin.
 */
public PlocalEq(final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_deps) {
	this(null, c_prod, c_fName, c_typeName, c_isNT, c_deps);
}
public final StringCatter getChild_prod() {
	// Forces the stored thunk and writes the result back over the field, so later calls skip
	// evaluation; a wrong child type fails here with ClassCastException.
	final StringCatter undecChild = (StringCatter) (common.Util.demand(child_prod));
	child_prod = undecChild;
	return undecChild;
}
public final StringCatter getChild_fName() {
	final StringCatter undecChild = (StringCatter) (common.Util.demand(child_fName));
	child_fName = undecChild;
	return undecChild;
}
public final StringCatter getChild_typeName() {
	final StringCatter undecChild = (StringCatter) (common.Util.demand(child_typeName));
	child_typeName = undecChild;
	return undecChild;
}
public final Boolean getChild_isNT() {
	final Boolean undecChild = (Boolean) (common.Util.demand(child_isNT));
	child_isNT = undecChild;
	return undecChild;
}
public final ConsCell getChild_deps() {
	final ConsCell undecChild = (ConsCell) (common.Util.demand(child_deps));
	child_deps = undecChild;
	return undecChild;
}
/**
 * Indices 0 to 4 force and return the matching child, and any other index returns null rather than
 * throwing.
 */
public final Object getChild(final int index) {
	switch (index) {
	
		case 0:
		return this.getChild_prod();
		case 1:
		return this.getChild_fName();
		case 2:
		return this.getChild_typeName();
		case 3:
		return this.getChild_isNT();
		case 4:
		return this.getChild_deps();
		default: return null;
	}
}
/**
 * Returns the child exactly as stored, which may still be an unevaluated thunk, without forcing or
 * caching it.
 */
public final Object getChildLazy(final int index) {
	switch (index) {
	
		case 0:
		return child_prod;
		case 1:
		return child_fName;
		case 2:
		return child_typeName;
		case 3:
		return child_isNT;
		case 4:
		return child_deps;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 5;
}
/**
 * Reads the shared table, so the entry is null for any attribute that has no installed equation.
 */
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
 * There is no forward, so callers must check this before calling evalForward, which always throws.
 */
public final boolean hasForward() {
	return false;
}
public final Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:flow:ast:localEq erroneously claimed to forward");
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
	return "silver:compiler:definition:flow:ast:localEq";
}
/**
 * Forces every child and unifies its runtime type with the declared one, checking in the order
 * prod, fName, typeName, isNT, deps and stopping at the first mismatch.
 */
public final TypeRep getType() {
	try {
	final TypeRep expectedPartialType = new BaseTypeRep("String");
	final TypeRep partialType = Reflection.getType(this.getChild_prod());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		// The failure is caught by the catch just below and rethrown as a TraceException that
		// names the child.
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localEq'", sx);
	}
	try {
	final TypeRep expectedPartialType = new BaseTypeRep("String");
	final TypeRep partialType = Reflection.getType(this.getChild_fName());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localEq'", sx);
	}
	try {
	final TypeRep expectedPartialType = new BaseTypeRep("String");
	final TypeRep partialType = Reflection.getType(this.getChild_typeName());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'typeName' of production 'silver:compiler:definition:flow:ast:localEq'", sx);
	}
	try {
	final TypeRep expectedPartialType = new BaseTypeRep("Boolean");
	final TypeRep partialType = Reflection.getType(this.getChild_isNT());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'isNT' of production 'silver:compiler:definition:flow:ast:localEq'", sx);
	}
	try {
	// The expected type is the list type constructor applied to FlowVertex.
	final TypeRep expectedPartialType = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
	final TypeRep partialType = Reflection.getType(this.getChild_deps());
	if (!TypeRep.unify(expectedPartialType, partialType)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch (final common.exceptions.SilverException sx) {
	throw new common.exceptions.TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:localEq'", sx);
	}
	// Reached only when all five children pass, and the node's own type is always FlowDef.
	return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
}
/**
 * The two collection attributes reuse an existing collection object if one is already present and
 * only replace its base, while flowEdges is assigned outright.
 */
static void initProductionAttributeDefinitions() {
// Creates the localTreeContribs collection only when the slot is still empty, so a collection
// already in place is kept and only its base is set.
if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
	synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAlocalTreeContribs(Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public Object eval(final DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	(silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {  
		public final Object eval() {
			return new silver.core.Ppair(new Thunk(new Thunk.Evaluable<Object>() {  
				public final Object eval() {
					// prod and fName are passed as stored, without being forced, so crossnames
					// decides when to evaluate them.
					return (silver.compiler.definition.flow.ast.Pcrossnames.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(PlocalEq.i_prod), context.childAsIsLazy(PlocalEq.i_fName)));
			}
			}), (silver.compiler.definition.flow.ast.NFlowDef)context.undecorate());
	}
	}), ((ConsCell)ConsCell.nil)));
}
});
// Same create-if-absent step as above, applied to prodGraphContribs.
if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
	synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public Object eval(final DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	(silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {  
		public final Object eval() {
			// The pair keys this node by its unforced prod child; for example, prod "p" gives the
			// list [pair("p", node)].
			return new silver.core.Ppair(context.childAsIsLazy(PlocalEq.i_prod), (silver.compiler.definition.flow.ast.NFlowDef)context.undecorate());
	}
	}), ((ConsCell)ConsCell.nil)));
}
});
// Maps a partially applied pair constructor over deps, giving one pair per dependency vertex with
// the same localEqVertex on the left.
synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { public Object eval(final DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	return
	(((silver.core.Isilver_core_Functor_List)(new silver.core.Isilver_core_Functor_List())).getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {  
		public final Object eval() {
			// Position 0 of the pair is fixed to a localEqVertex of fName, so fName "x" with deps
			// [v1, v2] becomes [pair(localEqVertex("x"), v1), pair(localEqVertex("x"), v2)], and
			// an empty deps gives an empty list.
			return (silver.core.Ppair.factory).invokePartial(new int[] {0}, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {  
				public final Object eval() {
					return new PlocalEqVertex(context.childAsIsLazy(PlocalEq.i_fName));				}
			})});
	}
	}), context.childAsIsLazy(PlocalEq.i_deps)}, null));
}
};
}

public static final RTTIManager.Prodleton<PlocalEq> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PlocalEq> {
/**
 * Before touching any child it checks that the requested type unifies with FlowDef, that there are
 * exactly five child ASTs and that there are no annotations, each failure raising a SilverError.
 */
public PlocalEq reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {assert (annotationNames.length == annotationASTs.length);final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEq AST.");}if (childASTs.length != 5) {throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected 5 child(ren), but got " + childASTs.length + ".");}final String[] expectedAnnotationNames = new String[] {};if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");}Object c_prod = null;try {


// A reify failure is wrapped with the production name, the child's name, the child count and the
// child index, so the error points at the child that failed.
c_prod = Reflection.reify(rules, new BaseTypeRep("String"),childASTs[0]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "prod", 5, 0, sx);}Object c_fName = null;try {


c_fName = Reflection.reify(rules, new BaseTypeRep("String"),childASTs[1]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "fName", 5, 1, sx);}Object c_typeName = null;try {


c_typeName = Reflection.reify(rules, new BaseTypeRep("String"),childASTs[2]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "typeName", 5, 2, sx);}Object c_isNT = null;try {


c_isNT = Reflection.reify(rules, new BaseTypeRep("Boolean"),childASTs[3]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "isNT", 5, 3, sx);}Object c_deps = null;try {


c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),childASTs[4]);}catch(final common.exceptions.SilverException sx) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "deps", 5, 4, sx);}return new PlocalEq(c_prod, c_fName, c_typeName, c_isNT, c_deps);}
/**
 * Reads the children positionally in constructor order and does not look at annos.
 */
public PlocalEq constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
		final Object c_prod = children[counter];
		counter++;
		final Object c_fName = children[counter];
		counter++;
		final Object c_typeName = children[counter];
		counter++;
		final Object c_isNT = children[counter];
		counter++;
		final Object c_deps = children[counter];
		counter++;
		counter = 0;
		return new PlocalEq(c_prod, c_fName, c_typeName, c_isNT, c_deps);
}
public final String getName() {
	return "silver:compiler:definition:flow:ast:localEq";
}
public final RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
	return NFlowDef.nonterminalton;
}
public final String getTypeUnparse() {
	// Human-readable signature used to describe this production.
	return "top::FlowDef ::= prod::String fName::String typeName::String isNT::Boolean deps::[FlowVertex] ";
}
public final int getChildCount() {
	return 5;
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

public RTTIManager.Prodleton<PlocalEq> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NFlowDef> factory = new Factory();
public static final class Factory extends NodeFactory<NFlowDef> {
/**
 * Passes the five array entries straight to the constructor and does not use originCtx or
 * annotations. getType builds the curried function type from four scalar arguments and a
 * FlowVertex list to FlowDef.
 */
public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {return new PlocalEq(children[0], children[1], children[2], children[3], children[4]);}public final AppTypeRep getType() {return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(5, new String[] {}
)), new BaseTypeRep("String"))), new BaseTypeRep("String"))), new BaseTypeRep("String"))), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));}
public final String toString() {
	return "silver:compiler:definition:flow:ast:localEq";
}
}
}
