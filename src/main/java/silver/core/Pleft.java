/*
 * Represents the left case of an Either value, with one child of any type holding the left value.
 * The child is stored possibly unforced and forced once by getChild_value; the origin passed to
 * the constructor is dropped. initProductionAttributeDefinitions fills the shared
 * synthesizedAttributes table so that fromLeft yields the child and fromRight goes to an error.
 * Prodleton rebuilds a node from an AST during reification after checking its type, child count
 * and annotations, and Factory builds one directly from an argument array. getType and
 * Factory.getType describe the type with fresh variables, leaving the right-hand type
 * unconstrained.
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
 * Production left: the first alternative of an Either.
 */
public final class Pleft extends NEither {

	// Constants, info about attributes
	public static final int i_value = 0;
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_left;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited-attribute count and shared by every Pleft instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by every instance; filled once by initProductionAttributeDefinitions and read through
	 * getSynthesized.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_value;

	// Constructor: takes in children (potentially Lazy)
	public Pleft(final NOriginInfo origin, final Object c_value) {
		// The origin argument is not stored: Either is not tracked.
		super();
		// Stored as given; nothing is forced until getChild_value, getChild or getType needs the
		// value.
		this.child_value = c_value;
	}

	/**
	 * The one-argument form passes a null origin, which the main constructor ignores anyway.
	 */
	public Pleft(final Object c_value) {
		this(null, c_value);
	}

	// Children accessors

	public final Object getChild_value() {
		// There is no cast, since the left value may be of any type; the forced value replaces the
		// stored one.
		final Object result = Util.demand(child_value);
		child_value = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_value: return getChild_value();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_value: return child_value;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		// This production has no forward, so evalForward is reached only if that claim is broken.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:left erroneously claimed to forward");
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
		return "silver:core:left";
	}

	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		final VarTypeRep freshTypeVar_b = new VarTypeRep();
		try {
			// Fresh variables are made per call. a is unified with the runtime type of the forced
			// child, so calling getType forces the value, while b stays unbound because a left
			// holds nothing of the right type.
			if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_value()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// A SilverException raised while reflecting on the child is rewrapped with the child
			// and production names.
			throw new TraceException("While constructing type of child 'value' of production 'silver:core:left'", e);
		}
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_a), freshTypeVar_b);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_fromLeft__ON__silver_core_Either] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fromLeft returns child 0, the stored value, through childAsIs.
				return context.childAsIs(0);
			}
		};
		// A left has no right value.
		synthesizedAttributes[Init.silver_core_fromRight__ON__silver_core_Either] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The error's origin context is built from this node undecorated, with null as its
				// second argument.
				return Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("fromRight accessed on left"));
			}
		};
	}

	public static final RTTIManager.Prodleton<Pleft> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pleft> {

		public final Pleft reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// Unifying the requested type with Either<a, b> binds a to the requested left type,
			// and the child reification below then uses a as its target.
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_a), freshTypeVar_b);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:left AST.");

			// Exactly one child and no annotations are accepted; anything else raises a
			// SilverError naming the production.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:left expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:left expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_value = null;
			try {
				c_value = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch (SilverException se) {
				// A failure names the production and the child, with 1 as the child count and 0 as
				// the child's index.
				throw new ChildReifyTraceException("silver:core:left", "value", 1, 0, se);
			}
			// The rebuilt node carries no origin, matching a constructor that drops it.
			return new Pleft(c_value);
		}

		public final Pleft constructDirect(final Object[] children, final Object[] annos) {
			// Children are read in declaration order; the counter is then reset for annotations,
			// of which this production has none.
			int counter = 0;
			final Object c_value = children[counter];
			counter++;

			counter = 0;

			return new Pleft(c_value);
		}

		public final String getName() { return "silver:core:left"; }
		public final RTTIManager.Nonterminalton<NEither> getNonterminalton() { return NEither.nonterminalton; }
		public final String getTypeUnparse() { return "top::Either<a b> ::= value::a "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Pleft> getProdleton() { return prodleton; }

	public static final NodeFactory<NEither> factory = new Factory();

	public static final class Factory extends NodeFactory<NEither> {
		public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used, and only the first element of children is
			// read.
			return new Pleft(children[0]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// Builds a -> Either<a, b>: the same a links the argument to the left type, and b is
			// fresh.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), freshTypeVar_a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_a), freshTypeVar_b));
		}

		public final String toString() { return "silver:core:left"; }
	}

}
