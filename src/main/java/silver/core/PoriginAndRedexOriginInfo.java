/*
 * Defines the runtime production that builds an origin-info node from six children: an
 * OriginInfoType, an origin and a redex of any type, a list of OriginNote for each, and a Boolean
 * flag. Children are held unevaluated and forced on first access, with each getter caching the
 * forced value back into its field. Static tables shared by all instances hold the
 * synthesized-attribute equations, which initProductionAttributeDefinitions fills with three of
 * them, each reading a child by position. The nested Prodleton rebuilds instances from ASTs or
 * arrays after checking result type, child count and annotations, and Factory builds them from a
 * positional child array and reports the curried constructor type.
 */
package silver.core;

import common.AppTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;

import java.util.Arrays;

public final class PoriginAndRedexOriginInfo extends NOriginInfo {


/**
 * Child positions used by getChild, getChildLazy, childInheritedAttributes and the children arrays
 * taken by constructDirect and Factory.invoke.
 */
public static final int i_typ = 0;
public static final int i_origin = 1;
public static final int i_originNotes = 2;
public static final int i_redex = 3;
public static final int i_redexNotes = 4;
public static final int i_newlyConstructed = 5;
/**
 * Only slot 0 names a nonterminal; the other five children are declared in getTypeUnparse as type
 * variables, lists or Boolean, and their entries are null.
 */
public static final String[] childTypes = {"silver:core:OriginInfoType", null, null, null, null, null};


public static final int num_local_attrs = Init.count_local__ON__silver_core_originAndRedexOriginInfo;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginInfo.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NOriginInfo.num_syn_attrs];

/**
 * One slot per child, but only slot 0 gets an array, sized to OriginInfoType's inherited
 * attributes; keys 1 to 5 stay null, so getChildInheritedAttributes returns null for them.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
static {
	childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child is stored as Object so it can hold an unevaluated value until its getter demands it;
 * the getter then overwrites the field with the result.
 */
private Object/*NOriginInfoType*/ child_typ;
private Object child_origin;
private Object/*ConsCell*/ child_originNotes;
private Object child_redex;
private Object/*ConsCell*/ child_redexNotes;
private Object/*Boolean*/ child_newlyConstructed;
/**
 * Stores the children without forcing any of them.
 */
public PoriginAndRedexOriginInfo(final NOriginInfo origin, final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed) {
	super();

	this.child_typ = c_typ;
	this.child_origin = c_origin;
	this.child_originNotes = c_originNotes;
	this.child_redex = c_redex;
	this.child_redexNotes = c_redexNotes;
	this.child_newlyConstructed = c_newlyConstructed;
}
/**
 * Delegates with null for the NOriginInfo parameter.
 */
public PoriginAndRedexOriginInfo(final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed) {
	this(null, c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
}
/**
 * demand forces the stored value, and writing it back means later calls return the same object
 * without re-evaluating; a value of the wrong type fails at the cast.
 */
public final NOriginInfoType getChild_typ() {
	final NOriginInfoType result = (NOriginInfoType) common.Util.demand(child_typ);
	child_typ = result;
	return result;
}
public final Object getChild_origin() {
	final Object result = common.Util.demand(child_origin);
	child_origin = result;
	return result;
}
public final ConsCell getChild_originNotes() {
	final ConsCell result = (ConsCell) common.Util.demand(child_originNotes);
	child_originNotes = result;
	return result;
}
public final Object getChild_redex() {
	final Object result = common.Util.demand(child_redex);
	child_redex = result;
	return result;
}
public final ConsCell getChild_redexNotes() {
	final ConsCell result = (ConsCell) common.Util.demand(child_redexNotes);
	child_redexNotes = result;
	return result;
}
public final Boolean getChild_newlyConstructed() {
	final Boolean result = (Boolean) common.Util.demand(child_newlyConstructed);
	child_newlyConstructed = result;
	return result;
}

/**
 * Forces the requested child; an index outside 0 to 5 yields null rather than an exception.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return getChild_typ();
	case 1: return getChild_origin();
	case 2: return getChild_originNotes();
	case 3: return getChild_redex();
	case 4: return getChild_redexNotes();
	case 5: return getChild_newlyConstructed();
	default: return null;
	}
}

/**
 * Returns the field as stored, which may still be unevaluated if the matching getter has not run
 * yet.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_typ;
	case 1: return child_origin;
	case 2: return child_originNotes;
	case 3: return child_redex;
	case 4: return child_redexNotes;
	case 5: return child_newlyConstructed;
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 6;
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
public boolean hasForward() {
	return false;
}
/**
 * Reached only if a caller ignores hasForward returning false, so it reports an internal error
 * instead of producing a node.
 */
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:core:originAndRedexOriginInfo erroneously claimed to forward");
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
	return "silver:core:originAndRedexOriginInfo";
}

/**
 * Forces every child and unifies its runtime type with the declared one, wrapping any
 * SilverException in a TraceException that names the failing child. origin and redex unify with
 * two separate type variables created on each call, so they accept any types, and the two may
 * differ. If every check passes the result is always OriginInfo.
 */
public final TypeRep getType() {
	common.VarTypeRep typeVarOrigin = new common.VarTypeRep();
	common.VarTypeRep typeVarRedex = new common.VarTypeRep();
	// unify check for child #0: typ
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:OriginInfoType"), common.Reflection.getType(getChild_typ())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'typ' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	// unify check for child #1: origin
	try {
		// typeVarOrigin is still unbound here, so, for example, a String origin binds it to String
		// and the check succeeds.
		if (!common.TypeRep.unify(typeVarOrigin, common.Reflection.getType(getChild_origin())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'origin' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	// unify check for child #2: originNotes
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), common.Reflection.getType(getChild_originNotes())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'originNotes' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	// unify check for child #3: redex
	try {
		if (!common.TypeRep.unify(typeVarRedex, common.Reflection.getType(getChild_redex())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'redex' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	// unify check for child #4: redexNotes
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), common.Reflection.getType(getChild_redexNotes())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'redexNotes' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	// unify check for child #5: newlyConstructed
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_newlyConstructed())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'newlyConstructed' of production 'silver:core:originAndRedexOriginInfo'", e);
	}

	return new common.BaseTypeRep("silver:core:OriginInfo");
}

/**
 * Writes three equations into the static synthesizedAttributes table shared by every instance;
 * until this runs, getSynthesized returns null for those indexes.
 */
static void initProductionAttributeDefinitions() {

synthesizedAttributes[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		// Returns child 5, newlyConstructed, as stored, without decorating it.
		return context.childAsIs(5);
	}
};

synthesizedAttributes[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		// Returns child 2, the origin notes list, as stored.
		return context.childAsIs(2);
	}
};

synthesizedAttributes[Init.silver_core_originType__ON__silver_core_OriginInfo] = new Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		// Decorates child 0 and then takes back its undecorated node, so the attribute yields the
		// plain OriginInfoType value.
		return (Object)(NOriginInfoType.class.cast(context.childDecorated(0).undecorate()));
	}
};

}

public common.RTTIManager.Prodleton<PoriginAndRedexOriginInfo> getProdleton() {
	return prodleton;
}
public static final common.RTTIManager.Prodleton<PoriginAndRedexOriginInfo> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PoriginAndRedexOriginInfo> {
	/**
	 * Checks run in order: the requested result type, the child count, the annotation names, then
	 * each child is reified against its expected type. The first failure throws, so no children
	 * are reified when an earlier check fails.
	 */
	public PoriginAndRedexOriginInfo reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		Object c_typ = null;
		Object c_origin = null;
		Object c_originNotes = null;
		Object c_redex = null;
		Object c_redexNotes = null;
		Object c_newlyConstructed = null;
		common.VarTypeRep typeVarOrigin = new common.VarTypeRep();
		common.VarTypeRep typeVarRedex = new common.VarTypeRep();

		// Check for illegal AST where the result type is unable to be constructed by this production.
		common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfo");
		// Unification with the fixed type OriginInfo; a request for any other concrete type fails
		// here before children are looked at.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", "
				+ "but found " + givenType.toString() + " production silver:core:originAndRedexOriginInfo AST.");
		}

		// Check the number of children.
		if (childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:core:originAndRedexOriginInfo "
				+ "expected 6 child(ren), "
				+ "but got " + childASTs.length + "."
			);
		}

		// Check the annotation names.
		String expectedAnnotationNames[] = new String[] {};
		// The expected list is empty, so any annotation name at all, for example a single one,
		// makes the arrays unequal and throws.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:core:originAndRedexOriginInfo "
				+ "expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), "
				+ "but got " + common.Util.namesToString(annotationNames, "none") + "."
			);
		}
		common.TypeRep expectedChildType;

		// Reify the children.
		try {
		expectedChildType = new common.BaseTypeRep("silver:core:OriginInfoType");
			c_typ = common.Reflection.reify(rules, expectedChildType, childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			// The wrapper records production name, child name, the child count 6 and the index, so
			// a nested failure points at the exact child.
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "typ", 6, 0, e);
		}

		try {
		// A fresh type variable, so the origin AST may reify to any type.
		expectedChildType = typeVarOrigin;
			c_origin = common.Reflection.reify(rules, expectedChildType, childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "origin", 6, 1, e);
		}

		try {
		expectedChildType = new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"));
			c_originNotes = common.Reflection.reify(rules, expectedChildType, childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "originNotes", 6, 2, e);
		}

		try {
		// A separate variable from the origin's, so the redex type is not tied to it.
		expectedChildType = typeVarRedex;
			c_redex = common.Reflection.reify(rules, expectedChildType, childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "redex", 6, 3, e);
		}

		try {
		expectedChildType = new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"));
			c_redexNotes = common.Reflection.reify(rules, expectedChildType, childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "redexNotes", 6, 4, e);
		}

		try {
		expectedChildType = new common.BaseTypeRep("Boolean");
			c_newlyConstructed = common.Reflection.reify(rules, expectedChildType, childASTs[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "newlyConstructed", 6, 5, e);
		}

		return new PoriginAndRedexOriginInfo(c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
	}

	/**
	 * Reads the six children positionally from 0 to 5 and ignores annos; an array shorter than six
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public PoriginAndRedexOriginInfo constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object c_typ = children[counter];
		counter++;
		Object c_origin = children[counter];
		counter++;
		Object c_originNotes = children[counter];
		counter++;
		Object c_redex = children[counter];
		counter++;
		Object c_redexNotes = children[counter];
		counter++;
		Object c_newlyConstructed = children[counter];
		counter++;
		counter = 0;
		return new PoriginAndRedexOriginInfo(c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
	}

	public String getName() {
		return "silver:core:originAndRedexOriginInfo";
	}

	public common.RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
		return NOriginInfo.nonterminalton;
	}

	public String getTypeUnparse() {
		return "top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] redex::b redexNotes::[OriginNote] newlyConstructed::Boolean ";
	}

	public int getChildCount() {
		return 6;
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

public static final NodeFactory<NOriginInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginInfo> {
/**
 * Takes children in the order of the index constants; originCtx and annotations are not used.
 */
public final NOriginInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PoriginAndRedexOriginInfo(children[0], children[1], children[2], children[3], children[4], children[5]); }

public final AppTypeRep getType() {
	common.VarTypeRep typeVarOrigin = new common.VarTypeRep();
	common.VarTypeRep typeVarRedex = new common.VarTypeRep();
	// A curried type: a six-argument function type with no named parameters, applied in turn to
	// the six child types in index order, and finally to the OriginInfo result.
	return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("silver:core:OriginInfoType")), typeVarOrigin), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), typeVarRedex), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:OriginInfo"));
}

public final String toString() {
	return "silver:core:originAndRedexOriginInfo";
}

}

}
