/*
 * Represents a parse failure that carries only a message and a file name, as a node in the
 * attribute-grammar runtime. Both children are stored exactly as given, possibly unevaluated, and
 * the typed getters force a child and cache it on first access; getChild and getChildLazy pick a
 * child by the i_message and i_file indices. The node never forwards, and
 * initProductionAttributeDefinitions adds no equations, so attribute lookups read the static
 * tables unchanged. There are three ways to build it: the constructors directly, Factory when the
 * production is applied as a function value, and Prodleton.reify, which first checks an AST's
 * result type, child count and annotations.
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
 * ParseError production for a parser failure with no position: the message and the file name.
 */
public final class PunknownParseError extends NParseError {

	// Constants, info about attributes
	public static final int i_message = 0;
	/**
	 * These indices match the argument order everywhere a node is built: constructor parameters,
	 * children[0] and children[1] in Factory and constructDirect, and childASTs[0] and
	 * childASTs[1] in reify.
	 */
	public static final int i_file = 1;
	public static final String[] childTypes = { null, null };
	/**
	 * The count comes from Init and sizes every per-local table below, so these arrays have zero
	 * length when the production declares no locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unknownParseError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs, which is not declared here and so comes from the superclass.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child, but the inner arrays are not allocated here and
	 * start as null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_message;
	/**
	 * Each child field holds either the value passed to the constructor or, after its getter has
	 * run, the forced result.
	 */
	private Object child_file;

	// Constructor: takes in children (potentially Lazy)
	public PunknownParseError(final NOriginInfo origin, final Object c_message, final Object c_file) {
		// The origin argument is not stored: ParseError is not tracked.
		super();
		// Nothing is forced at construction, so a lazy message or file name is not computed until
		// something reads it.
		this.child_message = c_message;
		this.child_file = c_file;
	}

	/**
	 * Passes a null origin, which is harmless because the origin is discarded; reify,
	 * constructDirect and Factory all use this form.
	 */
	public PunknownParseError(final Object c_message, final Object c_file) {
		this(null, c_message, c_file);
	}

	// Children accessors

	public final StringCatter getChild_message() {
		// The demanded value replaces the stored one, so later calls skip evaluation. A child that
		// does not yield a StringCatter fails here with a ClassCastException.
		final StringCatter result = (StringCatter) Util.demand(child_message);
		child_message = result;
		return result;
	}

	public final StringCatter getChild_file() {
		final StringCatter result = (StringCatter) Util.demand(child_file);
		child_file = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; any index other than 0 or 1, for example 2, gives null
		// rather than an exception.
		switch (index) {
			case i_message: return getChild_message();
			case i_file: return getChild_file();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it: a thunk if the child was never read, or
		// the cached value if a getter already ran.
		switch (index) {
			case i_message: return child_message;
			case i_file: return child_file;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index comes from Init's attribute numbering; the table is static and shared by every
		// instance, and an index past its length throws ArrayIndexOutOfBoundsException.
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
		// Returning false tells the runtime not to call evalForward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Throws on every call, because the production has no forward.
		throw new SilverInternalError("Production silver:core:unknownParseError erroneously claimed to forward");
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
		return "silver:core:unknownParseError";
	}

	/**
	 * Forces both children and checks that each unifies with String. A failure is rethrown as a
	 * TraceException naming the child; otherwise the result is ParseError.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_message()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'message' of production 'silver:core:unknownParseError'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_file()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'file' of production 'silver:core:unknownParseError'", e);
		}
		return new BaseTypeRep("silver:core:ParseError");
	}

	/**
	 * Left empty because the production defines no attribute equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * A single shared instance; getProdleton returns it for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PunknownParseError> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PunknownParseError> {

		public final PunknownParseError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when the JVM has assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:ParseError");
			// Unifying the requested type with ParseError rejects an AST used where some other
			// type is expected.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unknownParseError AST.");

			// Exactly two child ASTs are accepted; one or three are rejected before any child is
			// reified.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:unknownParseError expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected list is empty, so any annotation name at all makes Arrays.equals false
			// and raises the error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:unknownParseError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_message = null;
			try {
				// Each child is reified as String. A failure is wrapped with the production name,
				// the child name, the child count 2 and the child's position.
				c_message = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:unknownParseError", "message", 2, 0, se);
			}
			Object c_file = null;
			try {
				c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:unknownParseError", "file", 2, 1, se);
			}
			return new PunknownParseError(c_message, c_file);
		}

		public final PunknownParseError constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read in declared order, message then file. The annos array is not read
			// because the production takes no annotations.
			final Object c_message = children[counter];
			counter++;
			final Object c_file = children[counter];
			counter++;

			counter = 0;

			return new PunknownParseError(c_message, c_file);
		}

		public final String getName() { return "silver:core:unknownParseError"; }
		/**
		 * Links this production to the ParseError nonterminal's runtime descriptor.
		 */
		public final RTTIManager.Nonterminalton<NParseError> getNonterminalton() { return NParseError.nonterminalton; }
		public final String getTypeUnparse() { return "top::ParseError ::= message::String file::String "; }

		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PunknownParseError> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseError> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseError> {
		public final NParseError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored; children are passed unforced, by
			// position.
			return new PunknownParseError(children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Builds the curried type: a two-argument function applied first to String, then to
			// String, with result ParseError.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ParseError"));
		}

		public final String toString() { return "silver:core:unknownParseError"; }
	}

}
