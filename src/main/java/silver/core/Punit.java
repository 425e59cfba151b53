/*
 * Defines the only production of Unit, a node with no children, no forward and no annotations.
 * Every construction path (the two constructors, Prodleton.reify, constructDirect and
 * Factory.invoke) returns a fresh Punit, and none of them keeps the origin. Prodleton lets
 * reflection rebuild the value from an AST after checking the requested type and that there are
 * zero children and zero annotations. getType reports Unit without inspecting anything.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production unit: the only value of Unit.
 */
public final class Punit extends NUnit {

	// Constants, info about attributes
	public static final String[] childTypes = {  };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unit;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has zero rows because there are no children to receive inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children

	// Constructor: takes in children (potentially Lazy)
	public Punit(final NOriginInfo origin) {
		// The origin argument is not stored: Unit is not tracked.
		super();
	}

	public Punit() {
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		// With no cases, every index falls to the default, so any index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returning false pairs with evalForward below, which throws an internal error if it is
		// called anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:unit erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:unit";
	}

	/**
	 * No unification is needed here, since there are no children whose types could vary.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:Unit");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<Punit> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Punit> {

		public final Punit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and ASTs are parallel arrays, and this is checked only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:Unit");
			// Rejects a request for any type that cannot unify with Unit, for example reifying a
			// unit AST where a String is expected.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unit AST.");

			// Any child AST is an error, because unit takes none.
			if (childASTs.length != 0)
				throw new SilverError("Production silver:core:unit expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected array is empty, so only an empty annotationNames passes this check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:unit expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Nothing is reified, because after the checks above there are no children or
			// annotations to read.
			return new Punit();
		}

		public final Punit constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			counter = 0;

			return new Punit();
		}

		public final String getName() { return "silver:core:unit"; }
		public final RTTIManager.Nonterminalton<NUnit> getNonterminalton() { return NUnit.nonterminalton; }
		public final String getTypeUnparse() { return "top::Unit ::= "; }

		public final int getChildCount() { return 0; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Punit> getProdleton() { return prodleton; }

	public static final NodeFactory<NUnit> factory = new Factory();

	public static final class Factory extends NodeFactory<NUnit> {
		public final NUnit invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores both the children and the annotations and builds a new node on each call.
			return new Punit();
		}

		public final AppTypeRep getType() {
			// The function type has arity 0, so no parameter type is applied before the result
			// type Unit.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] { }), new BaseTypeRep("silver:core:Unit"));
		}

		public final String toString() { return "silver:core:unit"; }
	}

}
