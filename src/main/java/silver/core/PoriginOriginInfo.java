/*
 * Defines an OriginInfo production that does not forward and has four children: an OriginInfoType,
 * an origin value of any type, a list of OriginNote values and a Boolean. Children are stored as
 * passed, possibly unevaluated, and each typed getter forces its child on first access and then
 * keeps the result in the field. The three synthesized attributes return the Boolean, the note
 * list and the undecorated OriginInfoType child. Nodes are built by the constructor directly, from
 * a child array by Factory.invoke or Prodleton.constructDirect, or from ASTs by Prodleton.reify,
 * which checks the result type, the child count and the annotations first.
 */
package silver.core;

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
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PoriginOriginInfo extends NOriginInfo {
public static final int i_typ = 0;
public static final int i_origin = 1;
public static final int i_originNotes = 2;
public static final int i_newlyConstructed = 3;
/**
 * Only index 0 names a nonterminal type; the other children are a type variable, a list and a
 * Boolean, so their entries are null.
 */
public static final String [] childTypes = { "silver:core:OriginInfoType", null, null, null };
public static final int num_local_attrs = Init.count_local__ON__silver_core_originOriginInfo;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
static {
	// Only child 0 gets an inherited-attribute array, sized for OriginInfoType; slots 1 to 3 stay
	// null, so getChildInheritedAttributes returns null for those keys.
	childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
}
public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars     = { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars    = new int[num_local_attrs]; 
private Object child_typ;
private Object child_origin;
private Object child_originNotes;
private Object child_newlyConstructed;
/**
 * Stores the four children exactly as given and forces none of them, so a child of the wrong kind
 * only fails when a getter or getType demands it.
 */
public PoriginOriginInfo(final NOriginInfo origin, final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
	super();
	child_typ = c_typ;
	child_origin = c_origin;
	child_originNotes = c_originNotes;
	child_newlyConstructed = c_newlyConstructed;
}	
public PoriginOriginInfo(final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed)	{
	this(null, c_typ, c_origin, c_originNotes, c_newlyConstructed);
}
public final NOriginInfoType getChild_typ() {
	// The cast follows the demand, so a child that evaluates to something other than an
	// NOriginInfoType fails with a ClassCastException on first access.
	final NOriginInfoType result = (NOriginInfoType) Util.demand(child_typ);
	child_typ = result; // cache the forced value
	return result;
}
public final Object getChild_origin() {
	// No cast is made because this child's declared type is a type variable and may hold a value
	// of any class.
	final Object result = Util.demand(child_origin);
	child_origin = result; // cache the forced value
	return result;
}
public final ConsCell getChild_originNotes() {
	final ConsCell result = (ConsCell) Util.demand(child_originNotes);
	child_originNotes = result; // cache the forced value
	return result;
}
public final Boolean getChild_newlyConstructed() {
	final Boolean result = (Boolean) Util.demand(child_newlyConstructed);
	child_newlyConstructed = result; // cache the forced value
	return result;
}
public Object getChild(final int index) {
	// Forces the child through its typed getter; an index outside 0 to 3 returns null instead of
	// throwing.
	switch (index) {
	case i_typ:
		return getChild_typ();
	case i_origin:
		return getChild_origin();
	case i_originNotes:
		return getChild_originNotes();
	case i_newlyConstructed:
		return getChild_newlyConstructed();
	}
	return null;
}
public Object getChildLazy(final int index) {
	// Reads the field without forcing it; before the matching getter runs this is the value given
	// to the constructor, and afterwards it is the cached forced result.
	switch (index) {
	case i_typ:
		return child_typ;
	case i_origin:
		return child_origin;
	case i_originNotes:
		return child_originNotes;
	case i_newlyConstructed:
		return child_newlyConstructed;
	}
	return null;
}
public final int getNumberOfChildren() {
	return 4;
}
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
// This production has no forward
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	// Callers are expected to check hasForward first; since that returns false, reaching this
	// always throws.
	throw new SilverInternalError("Production silver:core:originOriginInfo erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:core:originOriginInfo";
}
public final TypeRep getType() {
// Stands for the origin child's type; unifying it with the origin's runtime type binds it, so an
// origin of any type passes the check.
final VarTypeRep freshTypeVar = new VarTypeRep();
// Type checking children
try {
	// Each block forces one child, unifies its runtime type with the declared child type, and
	// rewraps a SilverException as a TraceException that names the child, so the first failing
	// child ends the check.
	if (!TypeRep.unify(new BaseTypeRep("silver:core:OriginInfoType"), common.Reflection.getType(getChild_typ()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'typ' of production 'silver:core:originOriginInfo'",e);
}
try {
	if (!TypeRep.unify(freshTypeVar, common.Reflection.getType(getChild_origin()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'origin' of production 'silver:core:originOriginInfo'",e);
}
try {
	if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), common.Reflection.getType(getChild_originNotes()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'originNotes' of production 'silver:core:originOriginInfo'",e);
}
try {
	if (!TypeRep.unify(new BaseTypeRep("Boolean"), common.Reflection.getType(getChild_newlyConstructed()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'newlyConstructed' of production 'silver:core:originOriginInfo'",e);
}
// The result never mentions freshTypeVar, so the origin's type does not show up in the node's
// type.
return new BaseTypeRep("silver:core:OriginInfo");
}
/**
 * Fills this production's slots in the synthesized-attribute table, indexed by the attribute
 * numbers in Init; until it runs, getSynthesized returns null for these indexes.
 */
static void initProductionAttributeDefinitions() {
// Synthesized attribute definitions
synthesizedAttributes[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Returns child 3, newlyConstructed, so the attribute always equals the Boolean the node
		// was built with.
		return context.childAsIs(3);
	}
};
synthesizedAttributes[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return context.childAsIs(2);
	}
};
synthesizedAttributes[Init.silver_core_originType__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Child 0 is the only child that is decorated; it is undecorated here so the attribute
		// yields the plain OriginInfoType node.
		return (NOriginInfoType) context.childDecorated(0).undecorate();
	}
};
}
public static final class Prodleton extends RTTIManager.Prodleton<PoriginOriginInfo> {
	public PoriginOriginInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The name and AST arrays must be parallel; this check runs only when Java assertions are
		// enabled.
		assert annotationNames.length == annotationASTs.length;
		final VarTypeRep freshTypeVar = new VarTypeRep();
		final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
		// resultType may still contain type variables, and unifying binds them to OriginInfo; any
		// other concrete type stops reification here.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originOriginInfo AST.");
		if (childASTs.length != 4)
			throw new SilverError("Production silver:core:originOriginInfo expected 4 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = { };
		// The expected list is empty, so any annotation name at all makes the arrays unequal and
		// raises an error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:core:originOriginInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		final Object c_typ;
		{
			Object t = null;
			try {
				// Children are reified in order 0 to 3, each against its declared type; a failure
				// is rewrapped with the production name, the child's name, the child count 4 and
				// the child's index.
				t = common.Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), childASTs[0]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:originOriginInfo", "typ", 4, 0, e);
			}
			c_typ = t;
		}
		final Object c_origin;
		{
			Object t = null;
			try {
				// The fresh variable lets the origin child be reified at whatever type its AST
				// holds.
				t = common.Reflection.reify(rules, freshTypeVar, childASTs[1]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:originOriginInfo", "origin", 4, 1, e);
			}
			c_origin = t;
		}
		final Object c_originNotes;
		{
			Object t = null;
			try {
				t = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), childASTs[2]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:originOriginInfo", "originNotes", 4, 2, e);
			}
			c_originNotes = t;
		}
		final Object c_newlyConstructed;
		{
			Object t = null;
			try {
				t = common.Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:originOriginInfo", "newlyConstructed", 4, 3, e);
			}
			c_newlyConstructed = t;
		}
		return new PoriginOriginInfo(c_typ, c_origin, c_originNotes, c_newlyConstructed);
	}
	public PoriginOriginInfo constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		// Reads children[0] to children[3] in constructor order; an array with fewer than four
		// entries throws ArrayIndexOutOfBoundsException.
		final Object c_typ = children[counter];
		counter++;
		final Object c_origin = children[counter];
		counter++;
		final Object c_originNotes = children[counter];
		counter++;
		final Object c_newlyConstructed = children[counter];
		counter++;
		counter = 0;
		return new PoriginOriginInfo(c_typ, c_origin, c_originNotes, c_newlyConstructed);
	}
	public String getName() {
		return "silver:core:originOriginInfo";
	}
	public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
		return NOriginInfo.nonterminalton;
	}
	public String getTypeUnparse() {
		return "top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] newlyConstructed::Boolean ";
	}
	public int getChildCount() {
		return 4;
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
public RTTIManager.Prodleton<PoriginOriginInfo> getProdleton() {
	return prodleton;
}
public static final RTTIManager.Prodleton<PoriginOriginInfo> prodleton;
static {
	prodleton = new Prodleton();
}
public static final class Factory extends NodeFactory<NOriginInfo> {
	public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Passes the first four array entries to the constructor without forcing them.
		return new PoriginOriginInfo(children[0], children[1], children[2], children[3]);
	}
	public final AppTypeRep getType() {
		final VarTypeRep freshTypeVar = new VarTypeRep();
		// Builds a curried function type: a four-argument function applied in turn to the four
		// child types and then to the OriginInfo result, with the fresh variable making the origin
		// argument polymorphic.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new BaseTypeRep("silver:core:OriginInfoType")), freshTypeVar), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:OriginInfo"));
	}
	public final String toString() {
		return "silver:core:originOriginInfo";
	}
}
public static final NodeFactory<NOriginInfo> factory = new Factory();
}
