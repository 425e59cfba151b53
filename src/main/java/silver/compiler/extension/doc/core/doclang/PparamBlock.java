/*
 * Models one parameter block of a documentation comment as a tree node with five children: a param
 * token, whitespace, an identifier token, more whitespace, and the comment lines that follow.
 * Children are stored unevaluated and forced on first access through the typed getters, which
 * write the forced value back into the field. initProductionAttributeDefinitions fills the static
 * synthesizedAttributes table that every instance shares. In that table, body wraps the
 * identifier's lexeme and the content's body in a hint block, paramBlocks pairs the identifier
 * with that body, and otherBlocks and configArgs are empty lists. The nested Prodleton rebuilds
 * nodes from an AST or from raw arrays, and Factory builds them from child and annotation arrays.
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
import common.Thunk;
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
import silver.core.Pcons;
import silver.core.Ppair;

public final class PparamBlock extends NDclCommentBlock {

	/**
	 * Positions of the five children, in the order getChild, getChildLazy and childAsIs use them;
	 * the attribute definitions below read the identifier at index 2 and the content at index 4.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_id = 2;
	public static final int i__G_1 = 3;
	public static final int i_content = 4;

	/**
	 * Only the content child has a nonterminal type; the four token positions are null, which
	 * matches the static block giving an inherited-attribute array only to index 4.
	 */
	public static final String[] childTypes = { null, null, null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines" };
	
	/**
	 * The local count comes from Init, and the local name, local attribute and local inherited
	 * arrays below are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the parent nonterminal's inherited-attribute count and read through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentBlock.num_inh_attrs];

	/**
	 * Slots are indexed by Init attribute numbers and filled by
	 * initProductionAttributeDefinitions; any slot it does not set stays null, and getSynthesized
	 * then returns null.
	 */
	public static final Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentBlock.num_syn_attrs];
	/**
	 * One row per child; rows 0 to 3 stay null because token children receive no inherited
	 * attributes here, and row 4 is allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for every child, one entry per child position.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
			// Gives the content child room for each inherited attribute of DclCommentLines, so
			// definitions can be stored by attribute index.
			childInheritedAttributes[4] = new Lazy[NDclCommentLines.num_inh_attrs];
	}

	/**
	 * Each child field holds either a pending value or, once its getter has run, the forced value.
	 */
	private Object child_param;
	private Object child_whitespaceBefore;
	private Object child_id;
	private Object child_whitespaceAfter;
	private Object child_content;
	/**
	 * Stores the five children as given, without forcing them, and hands location to the
	 * NDclCommentBlock constructor.
	 */
	public PparamBlock(final NOriginInfo origin, final Object c_param, final Object c_whitespaceBefore, final Object c_id, final Object c_whitespaceAfter, final Object c_content, final Object location) {
		super(location);

		this.child_param = c_param;
		this.child_whitespaceBefore = c_whitespaceBefore;
		this.child_id = c_id;
		this.child_whitespaceAfter = c_whitespaceAfter;
		this.child_content = c_content;
	}
	/**
	 * Convenience constructor used by reify, constructDirect and Factory; it passes a null origin.
	 */
	public PparamBlock(final Object c_param, final Object c_whitespaceBefore, final Object c_id, final Object c_whitespaceAfter, final Object c_content, final Object location) {
		this(null, c_param, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
	}

	/**
	 * Util.demand forces the stored value; writing it back means later calls skip re-evaluation.
	 * The cast throws ClassCastException if the value is not a TParam_t.
	 */
	public final TParam_t getChild__G_4() {
		TParam_t undecorated = (TParam_t)Util.demand(child_param);
		child_param = undecorated;
		return undecorated;
	}

	public final TWhitespace_t getChild__G_3() {
		TWhitespace_t undecorated = (TWhitespace_t)Util.demand(child_whitespaceBefore);
		child_whitespaceBefore = undecorated;
		return undecorated;
	}

	/**
	 * The attribute definitions reach this token through childAsIs(2) and read its lexeme.
	 */
	public final TId_t getChild_id() {
		TId_t undecorated = (TId_t)Util.demand(child_id);
		child_id = undecorated;
		return undecorated;
	}

	public final TWhitespace_t getChild__G_1() {
		TWhitespace_t undecorated = (TWhitespace_t)Util.demand(child_whitespaceAfter);
		child_whitespaceAfter = undecorated;
		return undecorated;
	}

	/**
	 * Forces the comment-lines child; the body definition reads this child's own body attribute
	 * through the decorated child at index 4.
	 */
	public final NDclCommentLines getChild_content() {
		NDclCommentLines undecorated = (NDclCommentLines)Util.demand(child_content);
		child_content = undecorated;
		return undecorated;
	}

	/**
	 * Forces the requested child through its getter; any index outside 0 to 4 returns null.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		
		case 0: return this.getChild__G_4();
		case 1: return this.getChild__G_3();
		case 2: return this.getChild_id();
		case 3: return this.getChild__G_1();
		case 4: return this.getChild_content();
		}
		return null;
	}

	/**
	 * Returns the raw field without forcing it, so the result is a pending value until the
	 * matching getter has run.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		
		case 0: return this.child_param;
		case 1: return this.child_whitespaceBefore;
		case 2: return this.child_id;
		case 3: return this.child_whitespaceAfter;
		case 4: return this.child_content;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * This production defines its attributes directly and never forwards, so evalForward only
	 * throws.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:paramBlock erroneously claimed to forward");
	}
	
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public final Lazy getLocal(final int key) {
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
	public final String getName() {
		return "silver:compiler:extension:doc:core:doclang:paramBlock";
	}

	/**
	 * Forces all five children in order and unifies each one's runtime type with its declared
	 * type. The first mismatch or SilverException becomes a TraceException that names the child,
	 * and on success the node type DclCommentBlock is returned.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:Param_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:Id_t"), Reflection.getType(this.getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'id\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(this.getChild_content()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child \'content\' of production \'silver:compiler:extension:doc:core:doclang:paramBlock\'", e);
		}

		return new BaseTypeRep ("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	}

	static void initProductionAttributeDefinitions() {
		// The body is built by right-nested appends: "{{< hint info >}}\n**Parameter `", then the
		// lexeme, then "`**" followed by a backslash, newline and space, then the content's body,
		// then "\n{{< /hint >}}". For identifier x and content body "The count." the result is
		// that opening text, then "x", then the closing marker text, then "The count." on its own
		// line, then the closing hint.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] =new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each right-hand piece is wrapped in a Thunk, so it is computed only when append
				// forces it. The identifier is read undecorated via childAsIs(2), and the
				// content's body comes from the decorated child at index 4.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("{{< hint info >}}\n**Parameter `"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {((TId_t)context.childAsIs(2)).lexeme, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("`**\\\n "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines), new common.StringCatter("\n{{< /hint >}}")}, null);}})}, null);}})}, null);}})}, null);
			}
		};
		// A parameter block adds nothing to the list of other blocks.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] =new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		// Yields a one-element list holding the pair of the identifier lexeme and this node's own
		// body attribute, taken from the context rather than rebuilt. For identifier x this gives
		// [(x, body)].
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] =new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ppair(((TId_t)context.childAsIs(2)).lexeme, context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock) );}}), common.ConsCell.nil);
			}
		};
		// A parameter block contributes no configuration arguments.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] =new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}

	/**
	 * Runtime metadata for this production, used to rebuild nodes from ASTs or arrays and to
	 * describe the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PparamBlock> {
		/**
		 * Checks in order the result type, the child count (exactly 5) and the annotation list,
		 * then reifies each child against its declared type, and reifies location last. A failure
		 * at any step stops the build; for example, four child ASTs give "expected 5 child(ren),
		 * but got 4."
		 */
		@Override public PparamBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is checked only when the JVM runs with assertions enabled; the location
			// lookup below relies on the two arrays matching.
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;

			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:paramBlock AST.");
				}
			}

			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected 5 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the exact length and order, so a missing location or any extra
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_param = null, c_whitespaceBefore = null, c_id = null, c_whitespaceAfter = null, c_content = null;
			
			try {
				// Each child failure is wrapped with the child's name, the total of 5 and its
				// position, so the trace points at the AST child that failed.
				c_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_4", 5, 0, e);
			}
			
			try {
				c_whitespaceBefore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_3", 5, 1, e);
			}
			
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "id", 5, 2, e);
			}
			
			try {
				c_whitespaceAfter = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_1", 5, 3, e);
			}
			
			try {
				c_content = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "content", 5, 4, e);
			}


			Object location = null;

			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "silver:core:location", e);
			}
			

			return (PparamBlock) new PparamBlock(c_param, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
		}
		/**
		 * Takes the first five children in order and the first annotation as location. Lengths are
		 * not checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		@Override public PparamBlock constructDirect(final Object[] children, final Object[] annos) {
			
			int counter = 0;
			final Object c_param = children[counter];
			counter++;

			final Object c_whitespaceBefore = children[counter];
			counter++;

			final Object c_id = children[counter];
			counter++;

			final Object c_whitespaceAfter = children[counter];
			counter++;

			final Object c_content = children[counter];
			counter++;

			
			// The counter is reset because annotations are indexed from their own array.
			counter = 0;
			final Object location = annos[counter];
			counter++;
			

			return new PparamBlock(c_param, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
		}
		@Override public final String getName() {
			return "silver:compiler:extension:doc:core:doclang:paramBlock";
		}
		@Override public final RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
			return NDclCommentBlock.nonterminalton;
		}
		@Override public final String getTypeUnparse() {
			return "top::DclCommentBlock ::= Param_t Whitespace_t id::Id_t Whitespace_t content::DclCommentLines ";
		}
		@Override public final int getChildCount() {
			return 5;
		}
		@Override public final int getAnnoCount() {
			return 1;
		}
		@Override public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public final String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * One shared instance is returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PparamBlock> prodleton = new Prodleton();

	@Override public final RTTIManager.Prodleton<PparamBlock> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NDclCommentBlock> factory = new Factory();

	/**
	 * Builds nodes for callers that pass children and annotations as arrays, using children[0] to
	 * children[4] and annotations[0] as location.
	 */
	public static final class Factory extends NodeFactory<NDclCommentBlock> {
		public Factory() {}
		@Override
		public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparamBlock(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function of five positional arguments plus a named location argument,
			// applied in turn to the five child types and Location, that yields a DclCommentBlock.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:paramBlock"; }
	}


}
