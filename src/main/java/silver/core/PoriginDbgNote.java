/*
 * Defines the runtime production that wraps a single String child as an OriginNote. The child is
 * kept unevaluated until its getter forces it and caches the result in the field. No
 * synthesized-attribute equations are registered, and forwarding is not used. The nested Prodleton
 * rebuilds instances from an AST after checking the result type, the child count and the
 * annotations, or from an array, and Factory builds them from a one-element child array.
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

public final class PoriginDbgNote extends NOriginNote {


public static final int i_string = 0;
/**
 * The single child is a String, not a nonterminal, so its entry is null.
 */
public static final String[] childTypes = {null};


public static final int num_local_attrs = Init.count_local__ON__silver_core_originDbgNote;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginNote.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NOriginNote.num_syn_attrs];

/**
 * The array has one slot, which nothing here fills, so getChildInheritedAttributes(0) returns
 * null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * May hold an unevaluated value until getChild_string demands it.
 */
private Object/*common.StringCatter*/ child_string;
public PoriginDbgNote(final NOriginInfo origin, final Object c_string) {
	super();

	this.child_string = c_string;
}
public PoriginDbgNote(final Object c_string) {
	this(null, c_string);
}
/**
 * Forces the stored value, casts it to StringCatter and writes it back, so later calls skip
 * evaluation.
 */
public final common.StringCatter getChild_string() {
	final common.StringCatter result = (common.StringCatter) common.Util.demand(child_string);
	child_string = result;
	return result;
}

/**
 * Only index 0 exists; any other index returns null.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return getChild_string();
	default: return null;
	}
}

public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_string;
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 1;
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
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:core:originDbgNote erroneously claimed to forward");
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
	return "silver:core:originDbgNote";
}

/**
 * Forces the child and requires its runtime type to unify with String, wrapping a SilverException
 * in a TraceException naming the child; on success the type is always OriginNote.
 */
public final TypeRep getType() {
	// unify check for child #0: string
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_string())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'string' of production 'silver:core:originDbgNote'", e);
	}

	return new common.BaseTypeRep("silver:core:OriginNote");
}

/**
 * Registers no equations, so synthesizedAttributes keeps its null entries and getSynthesized
 * returns null.
 */
static void initProductionAttributeDefinitions() {

}

public common.RTTIManager.Prodleton<PoriginDbgNote> getProdleton() {
	return prodleton;
}
public static final common.RTTIManager.Prodleton<PoriginDbgNote> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PoriginDbgNote> {
	/**
	 * Fails first on a result type that does not unify with OriginNote, then on any count other
	 * than one child, then on any annotation, before reifying the child against String.
	 */
	public PoriginDbgNote reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		Object c_string = null;

		// Check for illegal AST where the result type is unable to be constructed by this production.
		common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginNote");
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", "
				+ "but found " + givenType.toString() + " production silver:core:originDbgNote AST.");
		}

		// Check the number of children.
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:core:originDbgNote "
				+ "expected 1 child(ren), "
				+ "but got " + childASTs.length + "."
			);
		}

		// Check the annotation names.
		String expectedAnnotationNames[] = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:core:originDbgNote "
				+ "expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), "
				+ "but got " + common.Util.namesToString(annotationNames, "none") + "."
			);
		}
		common.TypeRep expectedChildType;

		// Reify the children.
		try {
		expectedChildType = new common.BaseTypeRep("String");
			c_string = common.Reflection.reify(rules, expectedChildType, childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originDbgNote", "string", 1, 0, e);
		}

		return new PoriginDbgNote(c_string);
	}

	/**
	 * Uses only children[0] and ignores annos; an empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public PoriginDbgNote constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object c_string = children[counter];
		counter++;
		counter = 0;
		return new PoriginDbgNote(c_string);
	}

	public String getName() {
		return "silver:core:originDbgNote";
	}

	public common.RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
		return NOriginNote.nonterminalton;
	}

	public String getTypeUnparse() {
		return "top::OriginNote ::= string::String ";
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

public static final NodeFactory<NOriginNote> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginNote> {
/**
 * Ignores originCtx and annotations.
 */
public final NOriginNote invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PoriginDbgNote(children[0]); }

public final AppTypeRep getType() {
	// A one-argument function type from String to OriginNote with no named parameters.
	return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:OriginNote"));
}

public final String toString() {
	return "silver:core:originDbgNote";
}

}

}
