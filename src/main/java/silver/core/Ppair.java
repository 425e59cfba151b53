/*
 * Defines the runtime node for a two-child pair whose fst and snd attributes return the stored
 * children unchanged. Children are kept as given, possibly as Lazy thunks, and forced and cached
 * on first access. The static attribute tables are shared by every instance;
 * initProductionAttributeDefinitions fills the two synthesized slots, and getSynthesized reads
 * them by index. Prodleton rebuilds a pair from an AST, checking its type and shape first. Factory
 * builds a pair from a child array and reports the production's curried function type.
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
 * Production pair: two values, read back through fst and snd.
 */
public final class Ppair extends NPair {

	// Constants, info about attributes
	public static final int i_fst = 0;
	public static final int i_snd = 1;
	/**
	 * Both entries are null because fst and snd have the type variables a and b, not a nonterminal
	 * type that would take inherited attributes.
	 */
	public static final String[] childTypes = { null, null };
	/**
	 * The number of locals comes from Init. The local tables below are sized by it, so an index is
	 * valid only below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_pair;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables are static and shared by all pairs. Each instance reads them by index
	 * and never holds its own copy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child, but this class allocates no inner arrays. Both slots
	 * stay null here, unlike a production whose children are nonterminals.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child. Here -1 is stored for both fst and snd.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_fst;
	private Object child_snd;

	// Constructor: takes in children (potentially Lazy)
	public Ppair(final NOriginInfo origin, final Object c_fst, final Object c_snd) {
		// The origin argument is not stored: Pair is not tracked.
		super();
		// The children are stored unevaluated, so building a pair never runs the thunks it is
		// given.
		this.child_fst = c_fst;
		this.child_snd = c_snd;
	}

	public Ppair(final Object c_fst, final Object c_snd) {
		// Supplies a null origin, which the main constructor ignores anyway.
		this(null, c_fst, c_snd);
	}

	// Children accessors

	public final Object getChild_fst() {
		// Util.demand evaluates a thunk, or returns the value if it is not one. Writing the result
		// back means a second call returns the cached value without evaluating again.
		final Object result = Util.demand(child_fst);
		child_fst = result;
		return result;
	}

	public final Object getChild_snd() {
		final Object result = Util.demand(child_snd);
		child_snd = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 maps to fst and 1 to snd. Any other index, including a negative one, returns
		// null rather than throwing.
		switch (index) {
			case i_fst: return getChild_fst();
			case i_snd: return getChild_snd();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so the caller may get an unevaluated thunk.
		switch (index) {
			case i_fst: return child_fst;
			case i_snd: return child_snd;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The slot is null for an attribute this production gives no definition for.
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
		// Pair never forwards. Callers must check this before calling evalForward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means a caller skipped the hasForward check.
		throw new SilverInternalError("Production silver:core:pair erroneously claimed to forward");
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
		return "silver:core:pair";
	}

	/**
	 * Forces both children and unifies a fresh variable with each child's runtime type. For
	 * example, children of types T1 and T2 give Pair<T1 T2>. A unification failure or any
	 * SilverException is rethrown as a TraceException naming the child.
	 */
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		final VarTypeRep freshTypeVar_b = new VarTypeRep();
		try {
			if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_fst()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fst' of production 'silver:core:pair'", e);
		}
		try {
			if (!TypeRep.unify(freshTypeVar_b, Reflection.getType(getChild_snd()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'snd' of production 'silver:core:pair'", e);
		}
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b);
	}

	static void initProductionAttributeDefinitions() {
		// fst hands back child 0 as is, undecorated, with no copy or evaluation beyond what
		// childAsIs does.
		synthesizedAttributes[Init.silver_core_fst__ON__silver_core_Pair] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_core_snd__ON__silver_core_Pair] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
	}

	/**
	 * The single shared Prodleton instance used for runtime reflection on pair nodes.
	 */
	public static final RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Ppair> {

		/**
		 * Checks run in a fixed order: result type, then child count, then annotations, then
		 * children. Unifying resultType with Pair<a b> first binds a and b, so each child is then
		 * reified against the type the caller expects. For example, asking for Pair<T1 T2> reifies
		 * fst as T1.
		 */
		public final Ppair reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");

			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:pair expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// pair takes no annotations, so any annotation name at all makes the arrays differ and
			// raises the error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:pair expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_fst = null;
			try {
				c_fst = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch (SilverException se) {
				// Wraps the failure with the production name, the child name, the total child
				// count 2 and the child's index 0.
				throw new ChildReifyTraceException("silver:core:pair", "fst", 2, 0, se);
			}
			Object c_snd = null;
			try {
				c_snd = Reflection.reify(rules, freshTypeVar_b, childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:pair", "snd", 2, 1, se);
			}
			return new Ppair(c_fst, c_snd);
		}

		/**
		 * Takes children positionally, fst at index 0 and snd at index 1. Annotations are ignored
		 * and the values are not forced.
		 */
		public final Ppair constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fst = children[counter];
			counter++;
			final Object c_snd = children[counter];
			counter++;

			counter = 0;

			return new Ppair(c_fst, c_snd);
		}

		public final String getName() { return "silver:core:pair"; }
		public final RTTIManager.Nonterminalton<NPair> getNonterminalton() { return NPair.nonterminalton; }
		/**
		 * Source-level signature text. It must stay consistent with Factory.getType and the child
		 * checks in reify.
		 */
		public final String getTypeUnparse() { return "top::Pair<a b> ::= fst::a snd::b "; }

		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		/**
		 * Returns the shared static table itself, not a copy.
		 */
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Ppair> getProdleton() { return prodleton; }

	public static final NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends NodeFactory<NPair> {
		/**
		 * Ignores originCtx and annotations, and expects at least two entries in children.
		 */
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Ppair(children[0], children[1]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// The curried form is a -> b -> Pair<a b>, built from a two-argument FunctionTypeRep
			// with no named parameters. The same two variables appear in the arguments and the
			// result, so a caller's argument types fix the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), freshTypeVar_a), freshTypeVar_b), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b));
		}

		public final String toString() { return "silver:core:pair"; }
	}

}
