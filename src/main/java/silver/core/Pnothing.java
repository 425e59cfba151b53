/*
 * Pnothing is the childless Maybe production that carries no value. It defines only two
 * synthesized attributes, in static tables that all instances share: isJust is false, and fromJust
 * raises an error through Perror. Its type is Maybe applied to a fresh type variable, so it
 * unifies with any Maybe<T>. The Prodleton rebuilds it from an AST after checking that there are
 * no children and no annotations. The Factory builds it as a zero-argument constructor.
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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production nothing: no value.
 */
public final class Pnothing extends NMaybe {

	// Constants, info about attributes
	public static final String[] childTypes = {  };
	/**
	 * The local attribute count is defined outside this class, and the local tables below are
	 * sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nothing;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There are no outer slots because there are no children, so any call to
	 * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children

	// Constructor: takes in children (potentially Lazy)
	public Pnothing(final NOriginInfo origin) {
		// The origin argument is not stored: Maybe is not tracked.
		super();
	}

	public Pnothing() {
		// Passes null as the origin; the origin is dropped in either case.
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// With no children, every index yields null.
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
		// nothing defines its own attributes and never forwards.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:nothing erroneously claimed to forward");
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
		return "silver:core:nothing";
	}

	public final TypeRep getType() {
		// A new type variable on each call, so each node's type can unify with a different element
		// type.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// There is no value, so demanding fromJust is an error.
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Perror.invoke receives the fixed message and a fresh origin context built from
				// the undecorated node, and the Lazy returns whatever that call returns.
				return Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("fromJust accessed on nothing"));
			}
		};
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Autoboxed to a false Boolean. orElse reads this attribute to decide to return
				// its right argument.
				return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<Pnothing> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pnothing> {

		public final Pnothing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// Because a is fresh, unification succeeds for any Maybe<T> request and fails only for
			// a type that is not a Maybe.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nothing AST.");

			// An AST with any child at all is rejected here.
			if (childASTs.length != 0)
				throw new SilverError("Production silver:core:nothing expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:nothing expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			return new Pnothing();
		}

		public final Pnothing constructDirect(final Object[] children, final Object[] annos) {
			// Neither children nor annos is read; each call returns a new node.
			int counter = 0;

			counter = 0;

			return new Pnothing();
		}

		public final String getName() { return "silver:core:nothing"; }
		public final RTTIManager.Nonterminalton<NMaybe> getNonterminalton() { return NMaybe.nonterminalton; }
		public final String getTypeUnparse() { return "top::Maybe<a> ::= "; }

		public final int getChildCount() { return 0; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Pnothing> getProdleton() { return prodleton; }

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context, children and annotations are all ignored.
			return new Pnothing();
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// A zero-argument function type whose result is Maybe<a>, with a fresh a.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] { }), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a));
		}

		public final String toString() { return "silver:core:nothing"; }
	}

}
