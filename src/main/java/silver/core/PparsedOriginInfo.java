/*
 * Records where a node came from when a parser built it: a kind value (typ), the source Location
 * and a list of OriginNote values (notes). The constructor takes an origin argument but does not
 * store it. Children are kept possibly unevaluated and are forced, cast and cached by their
 * accessors. Three synthesized attributes are defined: isNewlyConstructed is true, originNotes
 * returns the notes list, and originType returns the typ child undecorated. Prodleton reifies the
 * node from an AST with all-concrete child types, and Factory builds it from a three-element child
 * array.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * OriginInfo production for nodes built by a parser: the origin is the source Location the node was
 * parsed from. It has three children: typ, source and notes.
 */
public final class PparsedOriginInfo extends NOriginInfo {
/**
 * Child positions, used by getChild, getChildLazy and the attribute equations. Index 2 is read
 * directly as notes in originNotes.
 */
public static final int i_typ = 0;
public static final int i_source = 1;
public static final int i_notes = 2;
/**
 * typ and source can be decorated; notes gets null because it takes no inherited attributes.
 */
public static final String [] childTypes = { "silver:core:OriginInfoType", "silver:core:Location", null };
/**
 * The number of locals comes from Init and sizes both local tables.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_parsedOriginInfo;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Sized to the 3 children; children 0 and 1 get inherited-attribute arrays.
 */
public static final Lazy [][] childInheritedAttributes = new Lazy[3][];
static {
	// Sizes each child's table to the inherited attribute count of that child's nonterminal, ready
	// for inherited equations when the child is decorated.
	childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
}
public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1.
 */
public static final int[] childInhContextTypeVars     = { -1, -1, -1 };
public static final int[] localInhContextTypeVars    = new int[num_local_attrs]; 
/**
 * Each child field holds a value or a Lazy thunk until its accessor forces and caches it.
 */
private Object child_typ;
private Object child_source;
private Object child_notes;
/**
 * The origin argument is not stored, and the children are kept unforced.
 */
public PparsedOriginInfo(final NOriginInfo origin, final Object c_typ, final Object c_source, final Object c_notes) {
	super();
	child_typ = c_typ;
	child_source = c_source;
	child_notes = c_notes;
}	
public PparsedOriginInfo(final Object c_typ, final Object c_source, final Object c_notes)	{
	// Passes a null origin, which the main constructor does not use.
	this(null, c_typ, c_source, c_notes);
}
public final NOriginInfoType getChild_typ() {
	// Forces typ and casts it to NOriginInfoType. A thunk yielding another type fails with a
	// ClassCastException.
	final NOriginInfoType result = (NOriginInfoType) Util.demand(child_typ);
	child_typ = result; // cache the forced value
	return result;
}
/**
 * The source location the node was parsed from. A thunk yielding anything else fails the cast.
 */
public final NLocation getChild_source() {
	final NLocation result = (NLocation) Util.demand(child_source);
	child_source = result; // cache the forced value
	return result;
}
public final ConsCell getChild_notes() {
	// notes is a cons list. The cast only checks that it is a ConsCell, not the element type.
	final ConsCell result = (ConsCell) Util.demand(child_notes);
	child_notes = result; // cache the forced value
	return result;
}
/**
 * Each case forces its child through the caching accessor. An index outside 0 to 2 falls through
 * and returns null.
 */
public Object getChild(final int index) {
	switch (index) {
	case i_typ:
		return getChild_typ();
	case i_source:
		return getChild_source();
	case i_notes:
		return getChild_notes();
	}
	return null;
}
/**
 * Returns each child exactly as stored, possibly still a thunk.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case i_typ:
		return child_typ;
	case i_source:
		return child_source;
	case i_notes:
		return child_notes;
	}
	return null;
}
public final int getNumberOfChildren() {
	return 3;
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
	// Unreachable while hasForward returns false and callers check it.
	throw new SilverInternalError("Production silver:core:parsedOriginInfo erroneously claimed to forward");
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
	return "silver:core:parsedOriginInfo";
}
/**
 * Forces every child in order typ, source, notes and checks each against its declared type. The
 * first failure is rethrown as a TraceException naming that child. The result is the plain
 * OriginInfo type, since the production has no type variables.
 */
public final TypeRep getType() {
// Type checking children
try {
	if (!TypeRep.unify(new BaseTypeRep("silver:core:OriginInfoType"), common.Reflection.getType(getChild_typ()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'typ' of production 'silver:core:parsedOriginInfo'",e);
}
try {
	if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_source()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'source' of production 'silver:core:parsedOriginInfo'",e);
}
try {
	// The list type is written as the base type [] applied to OriginNote.
	if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), common.Reflection.getType(getChild_notes()))) {
		throw new SilverInternalError("Unification failed.");
	}
}
catch (SilverException e) {
	throw new TraceException("While constructing type of child 'notes' of production 'silver:core:parsedOriginInfo'",e);
}
return new BaseTypeRep("silver:core:OriginInfo");
}
static void initProductionAttributeDefinitions() {
// Synthesized attribute definitions
synthesizedAttributes[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return true;
	}
};
synthesizedAttributes[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Returns the notes list as stored, without decorating it.
		return context.childAsIs(2);
	}
};
synthesizedAttributes[Init.silver_core_originType__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Decorates child 0 and then takes the plain node back out, so callers get an undecorated
		// NOriginInfoType value.
		return (NOriginInfoType) context.childDecorated(0).undecorate();
	}
};
}
public static final class Prodleton extends RTTIManager.Prodleton<PparsedOriginInfo> {
	/**
	 * All child types are concrete, so no fresh variables are needed. The checks run in order:
	 * result type against OriginInfo, then exactly 3 children, then no annotations, then each
	 * child reified in its own block. A failure names the child and its index out of 3.
	 */
	public PparsedOriginInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parsedOriginInfo AST.");
		if (childASTs.length != 3)
			throw new SilverError("Production silver:core:parsedOriginInfo expected 3 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = { };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:core:parsedOriginInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		final Object c_typ;
		{
			Object t = null;
			try {
				// typ must reify as an OriginInfoType.
				t = common.Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), childASTs[0]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "typ", 3, 0, e);
			}
			c_typ = t;
		}
		final Object c_source;
		{
			Object t = null;
			try {
				// source must reify as a Location.
				t = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "source", 3, 1, e);
			}
			c_source = t;
		}
		final Object c_notes;
		{
			Object t = null;
			try {
				// notes must reify as a list of OriginNote.
				t = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), childASTs[2]);
			}
			catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "notes", 3, 2, e);
			}
			c_notes = t;
		}
		return new PparsedOriginInfo(c_typ, c_source, c_notes);
	}
	/**
	 * Takes the children positionally at 0, 1 and 2, unforced, and ignores annotations.
	 */
	public PparsedOriginInfo constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		final Object c_typ = children[counter];
		counter++;
		final Object c_source = children[counter];
		counter++;
		final Object c_notes = children[counter];
		counter++;
		counter = 0;
		return new PparsedOriginInfo(c_typ, c_source, c_notes);
	}
	public String getName() {
		return "silver:core:parsedOriginInfo";
	}
	public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
		return NOriginInfo.nonterminalton;
	}
	public String getTypeUnparse() {
		// Source-level signature text, kept consistent with the child types checked in reify and
		// getType.
		return "top::OriginInfo ::= typ::OriginInfoType source::Location notes::[OriginNote] ";
	}
	public int getChildCount() {
		return 3;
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
public RTTIManager.Prodleton<PparsedOriginInfo> getProdleton() {
	return prodleton;
}
/**
 * Assigned in the static block that follows. Until that block has run during class initialization,
 * the field is still null.
 */
public static final RTTIManager.Prodleton<PparsedOriginInfo> prodleton;
static {
	prodleton = new Prodleton();
}
public static final class Factory extends NodeFactory<NOriginInfo> {
	public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Ignores originCtx and annotations, and expects at least three children in order typ,
		// source, notes.
		return new PparsedOriginInfo(children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Curried form: OriginInfoType -> Location -> [OriginNote] -> OriginInfo. It must stay in
		// step with getTypeUnparse.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("silver:core:OriginInfoType")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote"))), new BaseTypeRep("silver:core:OriginInfo"));
	}
	public final String toString() {
		return "silver:core:parsedOriginInfo";
	}
}
/**
 * The shared factory instance for building this production from a child array.
 */
public static final NodeFactory<NOriginInfo> factory = new Factory();
}
