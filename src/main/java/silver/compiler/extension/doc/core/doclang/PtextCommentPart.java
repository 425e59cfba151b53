/*
 * Builds and evaluates a parse-tree node for one plain-text piece of a doc comment: a single
 * CommentContent_t terminal child plus a location annotation. Its only attribute equation sets
 * body to the terminal's lexeme, unchanged. The child is held as given, possibly unevaluated,
 * until getChild_part forces it and stores the forced value back in the field. The attribute
 * tables are static arrays shared by every instance and sized from Init counts, and the body slot
 * stays null until initProductionAttributeDefinitions fills it. Instances come from the
 * constructors, the Factory, or the Prodleton's reify (from an AST) and constructDirect (from
 * arrays).
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:extension:doc:core:doclang:textCommentPart
 * Type: silver.compiler.extension.doc.core.doclang.DclCommentPart ::= part::CommentContent_t 
 *
 */
public final class PtextCommentPart extends silver.compiler.extension.doc.core.doclang.NDclCommentPart {


 // Constructors

	/** Construct a new silver:compiler:extension:doc:core:doclang:textCommentPart node. */
	public PtextCommentPart(final NOriginInfo $originInfo, final Object part , final Object location ) {
		// The location annotation goes to the superclass, and the child is kept exactly as passed,
		// so a thunk is not evaluated here.
		super(location);
		this.child_part = part;
	}
	/** Construct a new silver:compiler:extension:doc:core:doclang:textCommentPart node. */
	public PtextCommentPart(final Object part , final Object location ) {
		// Delegates with null origin info.
		this(null, part , location );
	}


 // Children

	private Object child_part;
	/** Demands child 'part' and caches the result. */
	public final TCommentContent_t getChild_part() {
		// Util.demand yields the evaluated child, and writing it back to child_part means later
		// calls reuse it instead of demanding again; the cast throws ClassCastException if the
		// child is not a CommentContent_t terminal.
		final TCommentContent_t result = (TCommentContent_t) common.Util.demand(child_part);
		child_part = result;
		return result;
	}


	/**
	 * Index i_part (0) returns the forced child; any other index returns null rather than
	 * throwing.
	 */
	public final Object getChild(final int i) {
		switch(i) {
			case i_part: return getChild_part();
			default: return null;
		}
	}

	/**
	 * Returns whatever child_part holds right now: the raw value given at construction, or the
	 * cached result once getChild_part has run.
	 */
	public final Object getChildLazy(final int i) {
		switch(i) {
			case i_part: return child_part;
			default: return null;
		}
	}

	public static final int i_part = 0;
	public final int getNumberOfChildren() { return 1; }


	/**
	 * These lookups index the shared static tables directly, so an index outside a table's size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public final common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public final common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * The single entry is null because the child is a terminal, so no nonterminal type name is
	 * recorded for it.
	 */
	public static final String[] childTypes = new String[]{null};

	public final boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so this is reached only if a caller ignores that answer.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:textCommentPart erroneously claimed to forward");
	}

	public final common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public final String getName() {
		return "silver:compiler:extension:doc:core:doclang:textCommentPart";
	}


	/**
	 * Forces the child and unifies its runtime type with CommentContent_t; a mismatch or any
	 * SilverException is rethrown as a TraceException naming child 'part', otherwise the node type
	 * DclCommentPart is returned.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t"), common.Reflection.getType(getChild_part()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:textCommentPart'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
	}

	/**
	 * The local-attribute count comes from Init, and the three local tables below are sized from
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_textCommentPart;


	// Initialize the occurs-on data for this production

	public static final String[] occurs_local = new String[num_local_attrs];

	// Initialize the forward-inherits data

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	// Initialize synthesized attributes
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Initialize inherited attributes on children

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	// Initialize the local attribute value slots

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Fills the shared body slot; getSynthesized returns null for that index until this has run.
	 */
	static void initProductionAttributeDefinitions() {
		// Initialize synthesized attributes

		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = 
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					// childAsIs(0) takes the terminal without decorating it, so a part whose text
					// is "Returns the list" gives body "Returns the list".
					return ((silver.compiler.extension.doc.core.doclang.TCommentContent_t)context.childAsIs(0)).lexeme;
					
				}
			};

	}

	public static final common.RTTIManager.Prodleton<PtextCommentPart> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtextCommentPart> {
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:textCommentPart";
		}
		public common.RTTIManager.Nonterminalton<silver.compiler.extension.doc.core.doclang.NDclCommentPart> getNonterminalton() {
			return silver.compiler.extension.doc.core.doclang.NDclCommentPart.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::DclCommentPart ::= part::CommentContent_t ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		/**
		 * Checks, in order, that the requested type unifies with DclCommentPart, that exactly one
		 * child AST is given and that the annotation names are exactly silver:core:location; only
		 * then are the child and the annotation reified, each failure wrapped with the production
		 * and member name.
		 */
		public silver.compiler.extension.doc.core.doclang.PtextCommentPart reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			int ia_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:textCommentPart AST."); }
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:textCommentPart expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or renamed annotation
			// all fail here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:textCommentPart expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object part = null;
			Object location = null;
			try {
				part = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t"),
					childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// Passes the production's child count (1) and the failing child's position (0)
				// along with the cause.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:textCommentPart", "part", 1, 0, e);
			}
			try {
				location = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:core:Location"),
					annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:textCommentPart", "silver:core:location", e);
			}
			return new PtextCommentPart(part, location);
		}
		/**
		 * The counter restarts at 0 between the children array and the annotations array, so each
		 * is read from its own first slot.
		 */
		public PtextCommentPart constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object part = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PtextCommentPart(part, location);
		}
	}
	public common.RTTIManager.Prodleton<PtextCommentPart> getProdleton() {
		return silver.compiler.extension.doc.core.doclang.PtextCommentPart.prodleton;
	}

	public static final common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclCommentPart> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclCommentPart> {
		public Factory() {}
		/**
		 * Takes children[0] as the part and annotations[0] as the location; originCtx is not
		 * passed on.
		 */
		public final silver.compiler.extension.doc.core.doclang.NDclCommentPart invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.doc.core.doclang.PtextCommentPart(children[0] , annotations[0] );
		}
		public final common.AppTypeRep getType() {
			// Built as nested applications: a function type with one ordinary parameter and a
			// named "location" parameter, applied in turn to the child type, the Location type and
			// the DclCommentPart result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:textCommentPart";
		}
	}
}
