/*
 * Represents an IO result as a tree node that pairs the IO token with a produced value of any
 * type. Its two synthesized attributes hand back the children unchanged;
 * initProductionAttributeDefinitions installs them into a table shared by all instances. The
 * Prodleton rebuilds the node from an AST after checking the requested type, child count and
 * annotations, constructDirect builds it from a plain child array, and the Factory builds it as a
 * function value. The node never forwards.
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
 * Production ioval: the token after an effect (io) and the value it produced (iovalue).
 */
public final class Pioval extends NIOVal {

	// Constants, info about attributes
	public static final int i_i = 0;
	public static final int i_v = 1;
	public static final String[] childTypes = { null, null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_ioval;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-production attribute tables, static so every ioval node shares them; each slot stays
	 * null until something fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_i;
	private Object child_v;

	// Constructor: takes in children (potentially Lazy)
	public Pioval(final NOriginInfo origin, final Object c_i, final Object c_v) {
		// The origin argument is not stored: IOVal is not tracked.
		super();
		this.child_i = c_i;
		this.child_v = c_v;
	}

	public Pioval(final Object c_i, final Object c_v) {
		// Delegates with a null origin; both constructors keep the children as given without
		// demanding them.
		this(null, c_i, c_v);
	}

	// Children accessors

	public final common.IOToken getChild_i() {
		// Demands the token child and writes it back, so later calls and getChildLazy see the
		// evaluated IOToken; a value of another class fails the cast.
		final common.IOToken result = (common.IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}

	public final Object getChild_v() {
		// The value child is demanded without a cast, since it may be of any type.
		final Object result = Util.demand(child_v);
		child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// The cases use the i_i and i_v constants, so they must match the child order used by
			// the constructors: token at 0, value at 1. Other indices give null.
			case i_i: return getChild_i();
			case i_v: return getChild_v();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_i: return child_i;
			case i_v: return child_v;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for any attribute whose slot initProductionAttributeDefinitions has not
		// filled.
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
		// Reports no forward, so a caller that checks this first does not reach evalForward, which
		// only throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:ioval erroneously claimed to forward");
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
		return "silver:core:ioval";
	}

	public final TypeRep getType() {
		// A fresh variable per call, so the element type found for one node does not carry over to
		// another.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			// Demands child i and checks its runtime type against IOToken; a failed unification
			// becomes an internal error. SilverExceptions raised here are rewrapped with the
			// child's name.
			if (!TypeRep.unify(new BaseTypeRep("silver:core:IOToken"), Reflection.getType(getChild_i()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:core:ioval'", e);
		}
		try {
			// Unifying the fresh variable with the value's runtime type binds it, so a node
			// holding an Integer yields IOVal<Integer>.
			if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:core:ioval'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a);
	}

	/**
	 * Fills the shared synthesized table; until it runs, getSynthesized returns null for io and
	 * iovalue on every ioval node.
	 */
	static void initProductionAttributeDefinitions() {
		// io is child 0, handed back as stored and not demanded here.
		synthesizedAttributes[Init.silver_core_io__ON__silver_core_IOVal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// iovalue is child 1, likewise handed back as stored.
		synthesizedAttributes[Init.silver_core_iovalue__ON__silver_core_IOVal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
	}

	public static final RTTIManager.Prodleton<Pioval> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pioval> {

		public final Pioval reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Unifying with the requested type can bind the fresh variable. If asked for
			// IOVal<String>, a becomes String and child 1 below is then reified as a String. A
			// requested type that is not an IOVal is a SilverError.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ioval AST.");

			// Exactly two child ASTs and no annotations are accepted; anything else is a
			// SilverError naming what was found.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:ioval expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:ioval expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_i = null;
			try {
				// Child 0 is always reified as an IOToken, whatever type was requested.
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:core:IOToken"), childASTs[0]);
			} catch (SilverException se) {
				// The failure is rewrapped with the production name, child name, child count 2 and
				// position 0, so the trace points at the child.
				throw new ChildReifyTraceException("silver:core:ioval", "i", 2, 0, se);
			}
			Object c_v = null;
			try {
				// Reified at the type variable bound by the unification above.
				c_v = Reflection.reify(rules, freshTypeVar_a, childASTs[1]);
			} catch (SilverException se) {
				// Same rewrapping as for the token, with position 1.
				throw new ChildReifyTraceException("silver:core:ioval", "v", 2, 1, se);
			}
			return new Pioval(c_i, c_v);
		}

		public final Pioval constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position, token then value; annos is ignored, since the
			// production declares no annotations.
			int counter = 0;
			final Object c_i = children[counter];
			counter++;
			final Object c_v = children[counter];
			counter++;

			counter = 0;

			return new Pioval(c_i, c_v);
		}

		public final String getName() { return "silver:core:ioval"; }
		public final RTTIManager.Nonterminalton<NIOVal> getNonterminalton() { return NIOVal.nonterminalton; }
		public final String getTypeUnparse() { return "top::IOVal<a> ::= i::IOToken v::a "; }

		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Pioval> getProdleton() { return prodleton; }

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node directly from the first two children, with no origin and no type
			// check; originCtx and annotations are not used.
			return new Pioval(children[0], children[1]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// Type IOToken -> a -> IOVal<a>, with one fresh variable shared by the value parameter
			// and the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:core:IOToken")), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_a));
		}

		public final String toString() { return "silver:core:ioval"; }
	}

}
