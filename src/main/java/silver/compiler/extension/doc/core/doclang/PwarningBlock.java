/*
 * Builds and evaluates the doc-comment node for a warning block: a Warning_t terminal _G_2, a
 * Whitespace_t terminal _G_1 and a DclCommentLines child holding the text, plus a location
 * annotation. Its body attribute wraps the content's own body between an opening "hint danger"
 * marker with a bold WARNING! line and a closing marker. otherBlocks is a one-element list pairing
 * "warning" with that body, while paramBlocks and configArgs are empty lists. Children are held as
 * given until their getters force and cache them, and all attribute tables are static arrays
 * shared by every instance, filled by initProductionAttributeDefinitions. Instances come from the
 * constructors, the Factory, or the Prodleton's reify and constructDirect.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:extension:doc:core:doclang:warningBlock
 * Type: silver.compiler.extension.doc.core.doclang.DclCommentBlock ::= _G_2::Warning_t _G_1::Whitespace_t content::DclCommentLines 
 *
 */
public final class PwarningBlock extends silver.compiler.extension.doc.core.doclang.NDclCommentBlock {


 // Constructors

	/** Construct a new silver:compiler:extension:doc:core:doclang:warningBlock node. */
	public PwarningBlock(final NOriginInfo $originInfo, final Object _G_2 , final Object _G_1 , final Object content , final Object location ) {
		// The location annotation goes to the superclass, and each child is stored exactly as
		// passed, possibly unevaluated.
		super(location);
		this.child__G_2 = _G_2;
		this.child__G_1 = _G_1;
		this.child_content = content;
	}
	/** Construct a new silver:compiler:extension:doc:core:doclang:warningBlock node. */
	public PwarningBlock(final Object _G_2 , final Object _G_1 , final Object content , final Object location ) {
		// Delegates with null origin info.
		this(null, _G_2 , _G_1 , content , location );
	}


 // Children

	private Object child__G_2;
	/**
	 * Forces child _G_2 through Util.demand and caches the result in its field; the cast throws
	 * ClassCastException if it is not a Warning_t terminal.
	 */
	public final TWarning_t getChild__G_2() {
		final TWarning_t result = (TWarning_t) common.Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}

	private Object child__G_1;
	/**
	 * Same force-and-cache step for _G_1, cast to Whitespace_t.
	 */
	public final TWhitespace_t getChild__G_1() {
		final TWhitespace_t result = (TWhitespace_t) common.Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	private Object child_content;
	/** Demands child 'content' and caches the result. */
	public final NDclCommentLines getChild_content() {
		// The cast to NDclCommentLines makes content the only nonterminal child, which is why it
		// alone gets inherited-attribute slots below.
		final NDclCommentLines result = (NDclCommentLines) common.Util.demand(child_content);
		child_content = result;
		return result;
	}


	/**
	 * Indices 0 to 2 return forced children in declaration order; any other index returns null.
	 */
	public final Object getChild(final int i) {
		switch(i) {
			case i__G_2: return getChild__G_2();
			case i__G_1: return getChild__G_1();
			case i_content: return getChild_content();
			default: return null;
		}
	}

	/**
	 * Returns the fields as currently held, raw or already cached, without forcing anything.
	 */
	public final Object getChildLazy(final int i) {
		switch(i) {
			case i__G_2: return child__G_2;
			case i__G_1: return child__G_1;
			case i_content: return child_content;
			default: return null;
		}
	}

	/**
	 * These positions match the constructor parameters, the childASTs order in reify and the
	 * children array order in constructDirect and Factory.invoke.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_content = 2;
	public final int getNumberOfChildren() { return 3; }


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
	 * Terminal children get null and only the content child records its nonterminal type name.
	 */
	public static final String[] childTypes = new String[]{null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines"};

	public final boolean hasForward() { return false; }
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:warningBlock erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:warningBlock";
	}


	/**
	 * Forces and type-checks the three children in order; the first failed unification or
	 * SilverException stops the check and is rethrown naming that child, and the later children
	 * are not examined.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), common.Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), common.Reflection.getType(getChild_content()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_warningBlock;


	// Initialize the occurs-on data for this production

	public static final String[] occurs_local = new String[num_local_attrs];

	// Initialize the forward-inherits data

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	// Initialize synthesized attributes
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Initialize inherited attributes on children

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		// Only child 2 gets a table, sized by NDclCommentLines' inherited-attribute count; entries
		// 0 and 1 for the terminal children stay null.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentLines.num_inh_attrs];
	}

	// Initialize the local attribute value slots

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Fills the four shared synthesized slots; until this runs each of them is null.
	 */
	static void initProductionAttributeDefinitions() {
		// Initialize synthesized attributes

		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = 
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					// Appends the opening text to a thunk, so the content's body is evaluated only
					// when the outer append needs it. Content body "Do not call twice." gives the
					// hint-danger opener, a newline, "**WARNING!**" followed by a backslash, a
					// newline and a space, then "Do not call twice.", a newline and the closing
					// hint marker.
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("{{< hint danger >}}\n**WARNING!**\\\n "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// Reads the body attribute of decorated child 2 (content) and appends the
						// closing marker after it.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines), new common.StringCatter("\n{{< /hint >}}")}, null);
					}})}, null);
					
				}
			};

		// Builds a list with one pair whose second part is this node's own body, read through
		// contextSynthesizedLazy, so it is the wrapped text from the equation above, not the raw
		// content.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = 
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Ppair(new common.StringCatter("warning"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
					}}), common.ConsCell.nil);
					
				}
			};

		// A warning block contributes no entries to paramBlocks.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = 
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return common.ConsCell.nil;
					
				}
			};

		// A warning block contributes no entries to configArgs either.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = 
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return common.ConsCell.nil;
					
				}
			};

	}

	public static final common.RTTIManager.Prodleton<PwarningBlock> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PwarningBlock> {
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:warningBlock";
		}
		public common.RTTIManager.Nonterminalton<silver.compiler.extension.doc.core.doclang.NDclCommentBlock> getNonterminalton() {
			return silver.compiler.extension.doc.core.doclang.NDclCommentBlock.nonterminalton;
		}
		public String getTypeUnparse() {
			// The unparsed type lists the two terminals without their _G_ child names.
			return "top::DclCommentBlock ::= Warning_t Whitespace_t content::DclCommentLines ";
		}
		public int getChildCount() {
			return 3;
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
		 * Checks that the requested type unifies with DclCommentBlock, that exactly three child
		 * ASTs are given and that the annotation names are exactly silver:core:location, then
		 * reifies children 0, 1 and 2 and the location in that order; the first failure aborts the
		 * rest.
		 */
		public silver.compiler.extension.doc.core.doclang.PwarningBlock reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			int ia_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:warningBlock AST."); }
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:warningBlock expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location"};
			// Arrays.equals needs the same length and order, so any other annotation list is
			// rejected before anything is reified.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:warningBlock expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object _G_2 = null;
			Object _G_1 = null;
			Object content = null;
			Object location = null;
			try {
				_G_2 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t"),
					childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// Passes the production's child count (3) and the failing child's position (0), as
				// the following handlers do with positions 1 and 2.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "_G_2", 3, 0, e);
			}
			try {
				_G_1 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"),
					childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "_G_1", 3, 1, e);
			}
			try {
				content = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"),
					childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "content", 3, 2, e);
			}
			try {
				location = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:core:Location"),
					annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "silver:core:location", e);
			}
			return new PwarningBlock(_G_2, _G_1, content, location);
		}
		/**
		 * Reads children positions 0, 1 and 2 in order, then resets the counter so the location
		 * comes from annos[0].
		 */
		public PwarningBlock constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object _G_2 = children[counter];
			counter++;
			final Object _G_1 = children[counter];
			counter++;
			final Object content = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PwarningBlock(_G_2, _G_1, content, location);
		}
	}
	public common.RTTIManager.Prodleton<PwarningBlock> getProdleton() {
		return silver.compiler.extension.doc.core.doclang.PwarningBlock.prodleton;
	}

	public static final common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclCommentBlock> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclCommentBlock> {
		public Factory() {}
		/**
		 * Maps children[0..2] to _G_2, _G_1 and content and annotations[0] to location; originCtx
		 * is not passed on.
		 */
		public final silver.compiler.extension.doc.core.doclang.NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.doc.core.doclang.PwarningBlock(children[0] , children[1] , children[2] , annotations[0] );
		}
		public final common.AppTypeRep getType() {
			// Nested applications of a function type with three ordinary parameters and a named
			// "location" parameter to Warning_t, Whitespace_t, DclCommentLines and Location,
			// ending in DclCommentBlock.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:warningBlock";
		}
	}
}
