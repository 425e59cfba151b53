/*
 * Defines the syntaxError production of ParseError, a node that holds four children (message,
 * location, expected and matched) and never forwards. Children may arrive unevaluated, and each
 * getter demands its child, casts it and stores the result back. Every construction path ends in
 * the same constructor. Prodleton.reify rebuilds a node from an AST: it checks the result type,
 * the child count and the empty annotation list, then reifies each child against its declared
 * type. constructDirect and Factory.invoke take the children by position from an array. getType
 * demands all four children to check them against their declared types.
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
 * ParseError production for a syntax error: the parser message, where it happened, the names of
 * the terminals that were expected there and of those the input matched.
 */
public final class PsyntaxError extends NParseError {

	// Constants, info about attributes
	public static final int i_message = 0;
	public static final int i_location = 1;
	public static final int i_expected = 2;
	public static final int i_matched = 3;
	/**
	 * Only the location child carries a nonterminal name; the String and list children have null
	 * entries.
	 */
	public static final String[] childTypes = { null, "silver:core:Location", null, null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_syntaxError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts that come from NParseError.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Only the location child gets an inherited-attribute array, sized by Location's inherited
		// attribute count; the other three slots stay null, matching their null childTypes
		// entries.
		childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_message;
	private Object child_location;
	private Object child_expected;
	private Object child_matched;

	// Constructor: takes in children (potentially Lazy)
	public PsyntaxError(final NOriginInfo origin, final Object c_message, final Object c_location, final Object c_expected, final Object c_matched) {
		// The origin argument is not stored: ParseError is not tracked.
		super();
		this.child_message = c_message;
		this.child_location = c_location;
		this.child_expected = c_expected;
		this.child_matched = c_matched;
	}

	/**
	 * Passes a null origin; since the origin is not stored, both constructors build the same node.
	 */
	public PsyntaxError(final Object c_message, final Object c_location, final Object c_expected, final Object c_matched) {
		this(null, c_message, c_location, c_expected, c_matched);
	}

	// Children accessors

	public final StringCatter getChild_message() {
		// Demanding and writing back means later reads see the StringCatter rather than the
		// argument as first given.
		final StringCatter result = (StringCatter) Util.demand(child_message);
		child_message = result;
		return result;
	}

	public final NLocation getChild_location() {
		final NLocation result = (NLocation) Util.demand(child_location);
		child_location = result;
		return result;
	}

	public final ConsCell getChild_expected() {
		// Only the ConsCell cast happens here; element types are checked by getType or reify, not
		// by this getter.
		final ConsCell result = (ConsCell) Util.demand(child_expected);
		child_expected = result;
		return result;
	}

	public final ConsCell getChild_matched() {
		final ConsCell result = (ConsCell) Util.demand(child_matched);
		child_matched = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_message: return getChild_message();
			case i_location: return getChild_location();
			case i_expected: return getChild_expected();
			case i_matched: return getChild_matched();
			// Indexes other than the four child constants give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_message: return child_message;
			case i_location: return child_location;
			case i_expected: return child_expected;
			case i_matched: return child_matched;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		// Reporting false means evalForward must not be called; it always throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:syntaxError erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Indexes into the shared array without checks, even though no forward exists.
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
		return "silver:core:syntaxError";
	}

	public final TypeRep getType() {
		try {
			// Each check demands its child, so calling getType forces all four children. A
			// SilverException raised during a check is rethrown as a TraceException naming that
			// child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_message()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'message' of production 'silver:core:syntaxError'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_location()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:core:syntaxError'", e);
		}
		try {
			// [String] is written as the list constructor [] applied to String, and the matched
			// child is checked the same way.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_expected()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'expected' of production 'silver:core:syntaxError'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_matched()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'matched' of production 'silver:core:syntaxError'", e);
		}
		// Once all checks pass, the result type is always ParseError.
		return new BaseTypeRep("silver:core:ParseError");
	}

	/**
	 * No attribute definitions are set up for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PsyntaxError> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxError> {

		public final PsyntaxError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the two arrays pair names with ASTs by
			// position.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:ParseError");
			// The requested type must unify with ParseError, so a mismatch is rejected before any
			// child is looked at.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:syntaxError AST.");

			// Exactly four child ASTs are needed, in declaration order.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:core:syntaxError expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The production takes no annotations, so any non-empty annotationNames fails, and the
			// message lists the names it got.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:syntaxError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Children are reified one by one against their declared types, so the first one that
			// fails stops the process. The exception names the child and its position out of 4.
			Object c_message = null;
			try {
				c_message = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:syntaxError", "message", 4, 0, se);
			}
			Object c_location = null;
			try {
				c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:syntaxError", "location", 4, 1, se);
			}
			Object c_expected = null;
			try {
				// The expected and matched children are reified as lists of String.
				c_expected = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:syntaxError", "expected", 4, 2, se);
			}
			Object c_matched = null;
			try {
				c_matched = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:syntaxError", "matched", 4, 3, se);
			}
			// The reified children go through the constructor that passes a null origin.
			return new PsyntaxError(c_message, c_location, c_expected, c_matched);
		}

		public final PsyntaxError constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position in declaration order; annos is not read.
			int counter = 0;
			final Object c_message = children[counter];
			counter++;
			final Object c_location = children[counter];
			counter++;
			final Object c_expected = children[counter];
			counter++;
			final Object c_matched = children[counter];
			counter++;

			counter = 0;

			return new PsyntaxError(c_message, c_location, c_expected, c_matched);
		}

		public final String getName() { return "silver:core:syntaxError"; }
		public final RTTIManager.Nonterminalton<NParseError> getNonterminalton() { return NParseError.nonterminalton; }
		/**
		 * Human-readable signature of the production, with its four children and their types.
		 */
		public final String getTypeUnparse() { return "top::ParseError ::= message::String location::Location expected::[String] matched::[String] "; }

		public final int getChildCount() { return 4; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Instances share the one static prodleton.
	 */
	public final RTTIManager.Prodleton<PsyntaxError> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseError> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseError> {
		public final NParseError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed on as given, so they may still be unevaluated; only the first
			// four entries are read.
			return new PsyntaxError(children[0], children[1], children[2], children[3]);
		}

		public final AppTypeRep getType() {
			// Curried form: a four-argument function applied to String, Location, [String] and
			// [String], giving ParseError.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:ParseError"));
		}

		public final String toString() { return "silver:core:syntaxError"; }
	}

}
