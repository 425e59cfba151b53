/*
 * Models one step of a doc-comment part list: the node pairs an earlier list `rest` with one
 * trailing `part` and carries a `location` annotation. Nodes are built by the constructors, by
 * `Factory.invoke` from positional arrays, or by `Prodleton.reify` from an AST, and each path
 * stores the children without forcing them. Attribute lookups go through static tables shared by
 * every instance and indexed by `Init` constants. `initProductionAttributeDefinitions` fills the
 * `body` slot, and until it runs that slot is null. A child is forced on first access through its
 * getter, and the forced node then replaces the stored value.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Declared under `NDclCommentParts`, so this node can stand anywhere a `DclCommentParts` is
 * expected.
 */
public final class PsnocCommentParts extends NDclCommentParts {


	/**
	 * Child positions shared by `getChild`, `getChildLazy`, `childTypes` and the
	 * `childInheritedAttributes` rows: `rest` is 0 and `part` is 1.
	 */
	public static final int i_rest = 0;
	public static final int i_part = 1;
	public static final String[] childTypes = new String[] { "silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:doclang:DclCommentPart", };
	/**
	 * The number of locals sizes `occurs_local`, `localAttributes`, `localInheritedAttributes` and
	 * `localInhContextTypeVars`, and `getNumberOfLocalAttrs` reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_snocCommentParts;
	public static final String[] occurs_local = new String[PsnocCommentParts.num_local_attrs];
	/**
	 * Sized by the inherited-attribute count of `DclCommentParts` and read through
	 * `getForwardInheritedAttributes`, even though this production does not forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentParts.num_inh_attrs];

	/**
	 * Indexed by the synthesized-attribute numbers of `DclCommentParts`; of these slots, only
	 * `body` is assigned in this file.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentParts.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	static {
		// Each row is sized by the inherited-attribute count of that child's own nonterminal, so
		// the `rest` and `part` rows may differ in length.
		childInheritedAttributes[0] = new Lazy[NDclCommentParts.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NDclCommentPart.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[PsnocCommentParts.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PsnocCommentParts.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, };

	public static final int[] localInhContextTypeVars = new int[PsnocCommentParts.num_local_attrs];
	/**
	 * Holds either an unevaluated value or, once `getChild_rest` has run, the forced
	 * `DclCommentParts` node.
	 */
	private Object rest;

	private Object part;

	/**
	 * The origin argument is not stored here; only the location goes to the superclass.
	 */
	public PsnocCommentParts(final NOriginInfo origin, final Object c_rest, final Object c_part, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.rest = c_rest;
		this.part = c_part;
	}

	/**
	 * Delegates with a null origin. `reify`, `constructDirect` and `Factory.invoke` all use this
	 * form.
	 */
	public PsnocCommentParts(final Object c_rest, final Object c_part, final Object a_silver_core_location) {
		this(null, c_rest, c_part, a_silver_core_location);
	}

	public static final RTTIManager.Prodleton<PsnocCommentParts> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsnocCommentParts> {
		public final String getName() {
			return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
		}

		public final RTTIManager.Nonterminalton<NDclCommentParts> getNonterminalton() {
			return NDclCommentParts.nonterminalton;
		}

		public final String getTypeUnparse() {
			return "top::DclCommentParts ::= rest::DclCommentParts part::DclCommentPart ";
		}

		public final int getChildCount() {
			return 2;
		}

		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return PsnocCommentParts.occurs_inh;
		}

		public final String[] getChildTypes() {
			return PsnocCommentParts.childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return PsnocCommentParts.childInheritedAttributes;
		}

		/**
		 * Rebuilds a node from an AST. The checks run in order (result type, child count,
		 * annotation names), then the two children and the location annotation are reified, each
		 * against its declared type.
		 */
		@Override
		public final PsnocCommentParts reify(final NAST originalAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int index = 0;
			java.lang.Object rest = null;
			java.lang.Object part = null;
			java.lang.Object locationA = null;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
			// Unification of the requested type with `DclCommentParts` must succeed; otherwise an
			// AST of this production was offered where some other type was wanted.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + (resultType.toString()) + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:snocCommentParts AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// `Arrays.equals` demands the same names in the same order, so a missing, extra or
			// differently named annotation is rejected.
			final String[] expectedAnnotationNames = {"silver:core:location", };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			TypeRep expected_rest = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
			try {
				rest = Reflection.reify(rules, expected_rest, childASTs[0]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "rest", 2, 0, se);
			}
			TypeRep expected_part = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
			try {
				part = Reflection.reify(rules, expected_part, childASTs[1]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "part", 2, 1, se);
			}
			final TypeRep expectedA = new BaseTypeRep("silver:core:Location");
			try {
				locationA = Reflection.reify(rules, expectedA, annotationASTs[0]);
			} catch(SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "silver:core:location", se);
			}
			return new PsnocCommentParts(rest, part, locationA);
		}

		/**
		 * Maps `children[0]`, `children[1]` and `annos[0]` to `rest`, `part` and `location`. The
		 * index is reset to 0 because annotations come in their own array.
		 */
		@Override
		public final PsnocCommentParts constructDirect(final Object[] children, final Object[] annos) {
			int index = 0;
			final java.lang.Object rest = children[index];
			index++;
			final java.lang.Object part = children[index];
			index++;
			index = 0;
			final java.lang.Object locationA = annos[index];
			index++;
			return new PsnocCommentParts(rest, part, locationA);
		}
	}

	/**
	 * `Util.demand` forces the stored value. Writing the result back makes later calls return the
	 * same node without re-evaluating it. The cast fails if the value is not a `DclCommentParts`.
	 */
	public final NDclCommentParts getChild_rest() {
		NDclCommentParts result = (NDclCommentParts) Util.demand(this.rest);
		this.rest = result;
		return result;
	}

	public final NDclCommentPart getChild_part() {
		NDclCommentPart result = (NDclCommentPart) Util.demand(this.part);
		this.part = result;
		return result;
	}

	/**
	 * Indices 0 and 1 force the child through its getter; any other index yields null rather than
	 * throwing.
	 */
	public final Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_rest();

		case 1:
			return this.getChild_part();

		default:
			return null;
		}
	}

	/**
	 * Uses the same mapping as `getChild`, but returns the stored value as it is, so an
	 * unevaluated child stays unevaluated.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.rest;

		case 1:
			return this.part;

		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public final Lazy getSynthesized(final int index) {
		return PsnocCommentParts.synthesizedAttributes[index];
	}

	public final Lazy[] getLocalInheritedAttributes(final int occurs) {
		return PsnocCommentParts.localInheritedAttributes[occurs];
	}

	public final Lazy[] getChildInheritedAttributes(final int index) {
		return PsnocCommentParts.childInheritedAttributes[index];
	}

	/**
	 * Returns false, so the runtime should not call `evalForward`, which throws if it is reached.
	 */
	public final boolean hasForward() {
		return false;
	}

	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts erroneously claimed to forward");
	}

	public final Lazy getForwardInheritedAttributes(final int index) {
		return PsnocCommentParts.forwardInheritedAttributes[index];
	}

	public final Lazy getLocal(final int dcl) {
		return PsnocCommentParts.localAttributes[dcl];
	}

	public final int getNumberOfLocalAttrs() {
		return PsnocCommentParts.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int dcl) {
		return PsnocCommentParts.occurs_local[dcl];
	}

	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
	}

	/**
	 * Forces both children and checks that each one's runtime type unifies with its declared type.
	 * A `SilverInternalError` from a mismatch, or any other `SilverException`, is wrapped in a
	 * `TraceException` naming that child. The returned type is fixed.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), Reflection.getType(this.getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:core:doclang:snocCommentParts'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), Reflection.getType(this.getChild_part()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:snocCommentParts'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
	}

	/**
	 * Sets `body` to the String semigroup append of child 0's `body` and child 1's `body`, both
	 * taken lazily from the decorated children. Example: a `rest` body of "Hello, " and a `part`
	 * body of "world" give "Hello, world".
	 */
	static void initProductionAttributeDefinitions() {
		PsnocCommentParts.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
			public final Object eval(final DecoratedNode self) {
				OriginContext originCtx = self.originCtx;
				return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(self.undecorate(), null), new Object[] { self.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts), self.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), }, null);
			}
		};
	}

	/**
	 * `Factory.invoke` ignores `originCtx` and passes `children[0]`, `children[1]` and
	 * `annotations[0]` in that order, so the arrays must follow that layout.
	 */
	public static final NodeFactory<NDclCommentParts> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclCommentParts> {
		public final NDclCommentParts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsnocCommentParts(children[0], children[1], annotations[0]);
		}

		/**
		 * Curried type: a two-child function with a named `location` parameter, applied in turn to
		 * `DclCommentParts`, `DclCommentPart` and `Location`, with `DclCommentParts` as the
		 * result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" , }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"));
		}

		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
		}
	}

	public final RTTIManager.Prodleton<PsnocCommentParts> getProdleton() {
		return prodleton;
	}

}
