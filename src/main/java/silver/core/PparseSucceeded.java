/*
 * Represents a successful parse as a ParseResult node holding the parsed tree as its single child.
 * Its synthesized attributes give parseSuccess true, an empty error string and the tree itself.
 * The tree is stored possibly unevaluated and cached once forced. getType reads the tree's runtime
 * type to fill in ParseResult's type argument, and Prodleton and Factory build the node from an
 * AST or a child array.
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
 * ParseResult production for a successful parse, holding the tree.
 */
public final class PparseSucceeded extends NParseResult {

	// Constants, info about attributes
	public static final int i_tree = 0;
	/**
	 * null, because the tree has the type variable a rather than a nonterminal type that would
	 * take inherited attributes.
	 */
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_parseSucceeded;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for the tree, with no inner array allocated here, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_tree;

	// Constructor: takes in children (potentially Lazy)
	public PparseSucceeded(final NOriginInfo origin, final Object c_tree) {
		// The origin argument is not stored: ParseResult is not tracked.
		super();
		// Stored as given; a thunk is not run until the tree is asked for.
		this.child_tree = c_tree;
	}

	public PparseSucceeded(final Object c_tree) {
		this(null, c_tree);
	}

	// Children accessors

	public final Object getChild_tree() {
		// Forces the tree, which may be any type, and caches it so later calls do not run the
		// thunk again.
		final Object result = Util.demand(child_tree);
		child_tree = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the tree. Any other index gives null.
			case i_tree: return getChild_tree();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// May return an unevaluated thunk, since nothing is forced here.
			case i_tree: return child_tree;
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// parseSucceeded never forwards. Callers reach this only by ignoring hasForward.
		throw new SilverInternalError("Production silver:core:parseSucceeded erroneously claimed to forward");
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
		return "silver:core:parseSucceeded";
	}

	/**
	 * Forces the tree and unifies a fresh variable with its runtime type. For example, a tree of
	 * type T gives ParseResult<T>. Failures are rethrown as a TraceException naming the tree
	 * child.
	 */
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_tree()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tree' of production 'silver:core:parseSucceeded'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Always true for this production.
				return true;
			}
		};
		// A successful parse has no error text.
		synthesizedAttributes[Init.silver_core_parseErrors__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns a new empty StringCatter, so callers can join errors from any result
				// without testing parseSuccess first.
				return new StringCatter("");
			}
		};
		synthesizedAttributes[Init.silver_core_parseTree__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns the tree exactly as stored, undecorated.
				return context.childAsIs(0);
			}
		};
	}

	public static final RTTIManager.Prodleton<PparseSucceeded> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PparseSucceeded> {

		/**
		 * Unifies resultType with ParseResult<a> before reifying, which binds a to the requested
		 * tree type. The tree is then reified against a, so an AST whose tree does not match the
		 * requested type fails there and is reported as child tree, index 0 of 1.
		 */
		public final PparseSucceeded reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseSucceeded AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:parseSucceeded expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:parseSucceeded expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_tree = null;
			try {
				c_tree = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:parseSucceeded", "tree", 1, 0, se);
			}
			return new PparseSucceeded(c_tree);
		}

		/**
		 * Takes the tree from index 0 unforced. Annotations are not read.
		 */
		public final PparseSucceeded constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_tree = children[counter];
			counter++;

			counter = 0;

			return new PparseSucceeded(c_tree);
		}

		public final String getName() { return "silver:core:parseSucceeded"; }
		public final RTTIManager.Nonterminalton<NParseResult> getNonterminalton() { return NParseResult.nonterminalton; }
		/**
		 * Source-level signature text, kept consistent with Factory.getType.
		 */
		public final String getTypeUnparse() { return "top::ParseResult<a> ::= tree::a "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PparseSucceeded> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseResult> {
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations, and uses only children[0].
			return new PparseSucceeded(children[0]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The curried type is a -> ParseResult<a>. The shared variable ties the result's type
			// argument to the argument's type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a));
		}

		public final String toString() { return "silver:core:parseSucceeded"; }
	}

}
