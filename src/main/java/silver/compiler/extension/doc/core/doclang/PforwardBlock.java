/*
 * Defines the tree node for a forward block in a documentation comment, built from a forward
 * token, a whitespace token and the comment lines. It is constructed through `reify`,
 * `constructDirect`, `Factory.invoke` or the constructors. Each child is stored unevaluated until
 * a typed getter forces and caches it. `initProductionAttributeDefinitions` fills the shared
 * tables with four equations. `body` wraps the content's `body` in a hint-warning markup block.
 * `otherBlocks` is a one-element list pairing "forward" with that same `body`, and `paramBlocks`
 * and `configArgs` are empty lists.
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
import common.StringCatter;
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

public final class PforwardBlock extends NDclCommentBlock {
	/**
	 * Child positions: 0 is the forward token, 1 the whitespace token and 2 the content lines. The
	 * index names (`_G_2`, `_G_1`) differ from the field names (`child_forward`,
	 * `child_whitespace`).
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_content = 2;
	/**
	 * The two token children have null type entries. Only the content child, at index 2, names a
	 * nonterminal sort.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_forwardBlock;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
	/**
	 * Has three rows, one per child, but only row 2 is allocated below. Rows 0 and 1 for the token
	 * children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
			-1, -1, -1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by `DclCommentLines`' inherited-attribute count, so the content child's inherited
		// equations are stored under that nonterminal's attribute indices.
		childInheritedAttributes[2] = new Lazy[NDclCommentLines.num_inh_attrs];
	}
	private Object child_forward;
	private Object child_whitespace;
	private Object child_content;
	/**
	 * The origin argument is dropped. Only the location annotation goes to the superclass.
	 */
	public PforwardBlock(final NOriginInfo origin, Object c_forward, Object c_whitespace, Object c_content, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_forward = c_forward;
		this.child_whitespace = c_whitespace;
		this.child_content = c_content;
	}
	/**
	 * Convenience constructor that passes a null origin.
	 */
	public PforwardBlock(Object c_forward, Object c_whitespace, Object c_content, Object a_silver_core_location) {
		this((NOriginInfo)null, c_forward, c_whitespace, c_content, a_silver_core_location);
	}
	public static final RTTIManager.Prodleton<PforwardBlock> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PforwardBlock> {
		/**
		 * Validates before building. The result type must unify with `DclCommentBlock`, there must
		 * be exactly 3 child ASTs, and the annotation list must equal `silver:core:location`. The
		 * children are reified in order as `Forward_t`, `Whitespace_t` and `DclCommentLines`, then
		 * the location. A failure is rethrown naming the production, the child name, the count 3
		 * and the index.
		 */
		public PforwardBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production" + " silver:compiler:extension:doc:core:doclang:forwardBlock" + " AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:forwardBlock" + " expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Compares length and order, so an empty or extra annotation list is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:forwardBlock" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_forward = null;
			Object c_whitespace = null;
			Object c_content = null;
			Object a_silver_core_location = null;

			try {
				c_forward = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t"), childASTs[i__G_2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "_G_2", 3, i__G_2, e);
			}

			try {
				c_whitespace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[i__G_1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "_G_1", 3, i__G_1, e);
			}

			try {
				c_content = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[i_content]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "content", 3, i_content, e);
			}

			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "silver:core:location", e);
			}
			return new PforwardBlock(c_forward, c_whitespace, c_content, a_silver_core_location);
		}
		/**
		 * Reads children 0, 1 and 2, then resets the counter to 0 for the separate annotation
		 * array. It does no type checking.
		 */
		public PforwardBlock constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_forward = children[counter];
			counter++;
			Object c_whitespace = children[counter];
			counter++;
			Object c_content = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PforwardBlock(c_forward, c_whitespace, c_content, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:forwardBlock";
		}
	
		public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
			return NDclCommentBlock.nonterminalton;
		}
	
		public String getTypeUnparse() {
			return "top::DclCommentBlock ::= Forward_t Whitespace_t content::DclCommentLines ";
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
	
		public  Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	
	}
	public RTTIManager.Prodleton<PforwardBlock> getProdleton(){
		return prodleton;
	}
	public static final NodeFactory<NDclCommentBlock> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclCommentBlock> {
		public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations){
			// Positional order must match `i__G_2`, `i__G_1` and `i_content`, since the
			// constructor takes forward, whitespace and content in that order.
			return new PforwardBlock(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Gives the type in curried form: three positional parameters and a named `location`,
			// applied in turn to `Forward_t`, `Whitespace_t`, `DclCommentLines` and `Location`,
			// yielding `DclCommentBlock`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3,new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:forwardBlock";
		}
	}
	/**
	 * Forces the forward token and caches it back into `child_forward`. The next two getters do
	 * the same for their fields.
	 */
	public final TForward_t getChild__G_2() {
		final TForward_t undecoratedResult = (TForward_t)((Util.demand(child_forward)));
		child_forward = undecoratedResult;
		return undecoratedResult;
	}
	public final TWhitespace_t getChild__G_1() {
		final TWhitespace_t undecoratedResult = (TWhitespace_t)((Util.demand(child_whitespace)));
		child_whitespace = undecoratedResult;
		return undecoratedResult;
	}
	public final NDclCommentLines getChild_content() {
		final NDclCommentLines undecoratedResult = (NDclCommentLines)((Util.demand(child_content)));
		child_content = undecoratedResult;
		return undecoratedResult;
	}
	/**
	 * Maps child index to its forcing getter. Any index outside 0–2 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_2: {
				return getChild__G_2();
			}
			case i__G_1: {
				return getChild__G_1();
			}
			case i_content: {
				return getChild_content();
			}
		default:
			return null;
		}

	}
	/**
	 * Returns the raw stored value without forcing, so it may be an unevaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_2: {
				return this.child_forward;
			}
			case i__G_1: {
				return this.child_whitespace;
			}
			case i_content: {
				return this.child_content;
			}
		default:
			return null;
		}

	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Because this is false, `evalForward` should never be called. It throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:forwardBlock erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:forwardBlock";
	}
	/**
	 * Forces each child in index order and checks its type. The first mismatch is wrapped in a
	 * `TraceException` naming that child, and the remaining children are not checked.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(getChild_content()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	}
	/**
	 * Installs the four synthesized-attribute equations into the shared static table. It must run
	 * before any instance is decorated and asked for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds `body` by appending the opening text to a thunk that appends the
				// content's `body` to the closing text. For content `body` "X", the result is "{{<
				// hint warning >}}", newline, "**Forward**\" (ending in a backslash), newline, "
				// X", newline, "{{< /hint >}}".
				return new Isilver_core_Semigroup_String().getMember_append()
						.invoke(
							new OriginContext(context.undecorate(), null),new Object[]{
							new StringCatter("{{< hint warning >}}\n**Forward**\\\n "),
							// append
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return 
										// append
										new Isilver_core_Semigroup_String().getMember_append()
											.invoke(
												new OriginContext(context.undecorate(), null),new Object[]{
												// childDecoratedSynthesizedLazy
												context.childDecoratedSynthesizedLazy(i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines),
												new StringCatter("\n{{< /hint >}}")
												}, null);
								}
							})
							}, null);
			}
		};
		// `otherBlocks` is a single-element list holding the pair ("forward", this node's own
		// `body`).
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return 
					// :
					Pcons.invoke(
						new OriginContext(context.undecorate(), null),
						// Pair
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ppair(
									new StringCatter("forward"),
									// contextSynthesizedLazy
									context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
							}
						}),
						ConsCell.nil);
			}
		};
		// A forward block contributes no parameter blocks, so this is always the empty list.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// It also contributes no config arguments, so this is the empty list as well.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}
}
