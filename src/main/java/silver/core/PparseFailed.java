/*
 * Represents a failed parse as a ParseResult node holding one ParseError child. parseSuccess is
 * false, and parseTree raises an error when read. parseErrors turns the error into text: it
 * decorates the child and matches it against syntaxError or unknownParseError, following forwards
 * when neither matches. The child is stored possibly unevaluated and is forced on first access.
 * Prodleton reifies the node from an AST, and Factory builds it from a child array.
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
 * ParseResult production for a failed parse, holding the parse error.
 */
public final class PparseFailed extends NParseResult {

	// Constants, info about attributes
	public static final int i_parseError = 0;
	/**
	 * The child is a ParseError nonterminal, so it gets a name here and can be decorated, unlike a
	 * type-variable child.
	 */
	public static final String[] childTypes = { "silver:core:ParseError" };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_parseFailed;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Gives the single child a table sized to ParseError's inherited attribute count, ready
		// for the inherited equations passed when the child is decorated.
		childInheritedAttributes[i_parseError] = new Lazy[NParseError.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry, for the parseError child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_parseError;

	// Constructor: takes in children (potentially Lazy)
	public PparseFailed(final NOriginInfo origin, final Object c_parseError) {
		// The origin argument is not stored: ParseResult is not tracked.
		super();
		// Stored unforced, so a thunk that would fail is not run until the error is needed.
		this.child_parseError = c_parseError;
	}

	public PparseFailed(final Object c_parseError) {
		this(null, c_parseError);
	}

	// Children accessors

	public final NParseError getChild_parseError() {
		// Forces the child and casts it. A thunk yielding something other than an NParseError
		// fails with a ClassCastException. The forced value is cached for later calls.
		final NParseError result = (NParseError) Util.demand(child_parseError);
		child_parseError = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Only index 0 exists. Every other index returns null.
			case i_parseError: return getChild_parseError();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the child as stored, which may still be an unevaluated thunk.
			case i_parseError: return child_parseError;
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
		// parseFailed does not forward, so reaching this means hasForward was not checked.
		throw new SilverInternalError("Production silver:core:parseFailed erroneously claimed to forward");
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
		return "silver:core:parseFailed";
	}

	/**
	 * Forces the child and checks that its runtime type is ParseError, rethrowing any failure as a
	 * TraceException. The result's type argument stays a fresh, unconstrained variable because the
	 * error child carries no information about the tree type a.
	 */
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:core:ParseError"), Reflection.getType(getChild_parseError()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'parseError' of production 'silver:core:parseFailed'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// Always false for this production, whatever the child holds.
		synthesizedAttributes[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// A syntax error reads "file:line:column: message", with the expected and matched terminal names
		// on the lines after it when there are any; an unknown error reads "file: message".
		synthesizedAttributes[Init.silver_core_parseErrors__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates the child so its own children, such as the location, can be read as
				// decorated nodes.
				DecoratedNode scrutineeIter = context.childDecorated(i_parseError);
				while (true) {
					final DecoratedNode scrutinee = scrutineeIter;
					// Matches on the undecorated node's class to tell which ParseError production
					// produced it.
					final Node scrutineeNode = scrutinee.undecorate();
					if (scrutineeNode instanceof PsyntaxError) {
						final DecoratedNode location = scrutinee.childDecorated(PsyntaxError.i_location);
						StringCatter text = new StringCatter((StringCatter) location.synthesized(Init.silver_core_filename__ON__silver_core_Location), new StringCatter(":" + location.synthesized(Init.silver_core_line__ON__silver_core_Location) + ":" + location.synthesized(Init.silver_core_column__ON__silver_core_Location) + ": "));
						text = new StringCatter(text, (StringCatter) scrutinee.childAsIs(PsyntaxError.i_message));
						final ConsCell expected = (ConsCell) scrutinee.childAsIs(PsyntaxError.i_expected);
						// The expected-tokens line is added only when the list is non-empty. For
						// names A and B, implode with ", " yields [A, B] on a new tab-indented
						// line.
						if (!expected.nil()) {
							text = new StringCatter(text, new StringCatter(new StringCatter("\n\tExpected a token of one of the following types: ["), new StringCatter((StringCatter) Pimplode.invoke(originCtx, new StringCatter(", "), expected), new StringCatter("]"))));
						}
						final ConsCell matched = (ConsCell) scrutinee.childAsIs(PsyntaxError.i_matched);
						// Same rule for the matched terminals: an empty list adds nothing.
						if (!matched.nil()) {
							text = new StringCatter(text, new StringCatter(new StringCatter("\n\tInput currently matches: ["), new StringCatter((StringCatter) Pimplode.invoke(originCtx, new StringCatter(", "), matched), new StringCatter("]"))));
						}
						return text;
					}
					if (scrutineeNode instanceof PunknownParseError) {
						// An unknown error has no location, so only the file child, a colon and
						// the message are joined.
						return new StringCatter((StringCatter) scrutinee.childAsIs(PunknownParseError.i_file), new StringCatter(new StringCatter(": "), (StringCatter) scrutinee.childAsIs(PunknownParseError.i_message)));
					}
					// Any other ParseError is followed through its forwards until one of the two matches.
					if (!scrutineeNode.hasForward()) {
						// Neither production matched and there is no forward left to follow, so
						// evaluation ends in a runtime error whose origin is this parse-result
						// node.
						return Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed on a ParseError\n"));
					}
					// Steps to the forward and tests again. The loop ends only on a match, on
					// reaching a node without a forward, or by an exception.
					scrutineeIter = scrutineeIter.forward();
				}
			}
		};
		// A failed parse has no tree.
		synthesizedAttributes[Init.silver_core_parseTree__ON__silver_core_ParseResult] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reading the tree of a failed parse raises a runtime error instead of returning a
				// value.
				return Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("parseTree accessed on a failed parse"));
			}
		};
	}

	public static final RTTIManager.Prodleton<PparseFailed> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PparseFailed> {

		/**
		 * Unifies resultType with ParseResult<a> and leaves a free, since nothing in a failed
		 * parse constrains it. It then checks for exactly one child and no annotations, and
		 * reifies the child against the concrete ParseError type.
		 */
		public final PparseFailed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseFailed AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:parseFailed expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:parseFailed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_parseError = null;
			try {
				c_parseError = Reflection.reify(rules, new BaseTypeRep("silver:core:ParseError"), childASTs[0]);
			} catch (SilverException se) {
				// Reports the production, the child name, the child count 1 and index 0.
				throw new ChildReifyTraceException("silver:core:parseFailed", "parseError", 1, 0, se);
			}
			return new PparseFailed(c_parseError);
		}

		/**
		 * Takes the single child from index 0 unforced and ignores annotations.
		 */
		public final PparseFailed constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_parseError = children[counter];
			counter++;

			counter = 0;

			return new PparseFailed(c_parseError);
		}

		public final String getName() { return "silver:core:parseFailed"; }
		public final RTTIManager.Nonterminalton<NParseResult> getNonterminalton() { return NParseResult.nonterminalton; }
		/**
		 * Source-level signature text, kept consistent with Factory.getType and the child check in
		 * reify.
		 */
		public final String getTypeUnparse() { return "top::ParseResult<a> ::= parseError::ParseError "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		/**
		 * Exposes the shared static table built in the static block above.
		 */
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PparseFailed> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseResult> {
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations, and uses only children[0].
			return new PparseFailed(children[0]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The curried type is ParseError -> ParseResult<a>. The fresh a appears only in the
			// result, so any tree type is accepted.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:core:ParseError")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), freshTypeVar_a));
		}

		public final String toString() { return "silver:core:parseFailed"; }
	}

}
