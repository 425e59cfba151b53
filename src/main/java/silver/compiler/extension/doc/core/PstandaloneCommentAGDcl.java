/*
 * Defines the AGDcl production made of an at-sign token and a doc comment token. It adds no
 * declarations of its own: it forwards to an empty declaration and prints as an empty string. Its
 * work is documentation. initProductionAttributeDefinitions fills the shared static tables once. A
 * local named parsed is built by parseComment from the inherited config and the comment child,
 * then given its inherited attributes. Its upDocConfig and errors are passed up as pieces of
 * collection attributes, and its docs list holds one item. The nested Prodleton rebuilds the node
 * from an AST with checks, and Factory builds it from positional arrays.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Pnothing;

public final class PstandaloneCommentAGDcl extends NAGDcl {
  /**
   * Child positions; the getChild and getChildLazy switches and childAsIsLazy(1) below rely on
   * atSign being 0 and comment being 1.
   */
  public static final int i__G_1 = 0;
  public static final int i_comment = 1;
	/**
	 * Both entries are null; the Prodleton's getChildTypes returns this same array.
	 */
	public static final String[] childTypes = new String[]{null, null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares them; instances only look entries up by
   * index, and initProductionAttributeDefinitions is what fills them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the shown equations assign no inherited attributes to either child, so
	 * both rows stay null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both children are marked -1, the same value for each of the two positions.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a not-yet-demanded value or its result; the getters overwrite
	 * it with the demanded result so the work is done at most once per field.
	 */
	private Object child_atSign;
	private Object child_comment;

	/**
	 * Keeps both children exactly as given, possibly unevaluated, and hands the location
	 * annotation to the superclass constructor.
	 */
	public PstandaloneCommentAGDcl(final NOriginInfo origin, final Object c_atSign, final Object c_comment, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_atSign = c_atSign;
		this.child_comment = c_comment;
	}

	public PstandaloneCommentAGDcl(final Object c_atSign, final Object c_comment, final Object a_silver_core_location) {
		this(null, c_atSign, c_comment, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored child, which is then cached back into the field; if the value
	 * is not an AtSign_t the cast throws ClassCastException.
	 */
	public final TAtSign_t getChild__G_1() {
		final Object tmp = Util.demand(child_atSign);
		child_atSign = tmp;
		return (TAtSign_t)tmp;
	}

	public final TDocComment_t getChild_comment() {
		final Object tmp = Util.demand(child_comment);
		child_comment = tmp;
		return (TDocComment_t)tmp;
	}

	/**
	 * Forces the child, unlike getChildLazy; any index other than 0 or 1 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild__G_1();
		case 1: return getChild_comment();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so a child that was never demanded stays
	 * unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_atSign;
		case 1: return child_comment;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Plain lookup in the shared table; a null entry means this production gives no equation for
	 * that attribute.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Every instance forwards, so attributes not defined here are answered by the node built in
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward is an empty declaration. Its location is computed lazily inside a Thunk: Pnew
	 * builds a term from this decorated context, and that term's location annotation is read. The
	 * work happens only when the location is demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PemptyAGDcl(new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
      return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
   } }));
	}

	public Lazy getForwardInheritedAttributes(final int index) {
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
		return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
	}

	/**
	 * Unifies each child's runtime type with its expected token type, in order: atSign first, then
	 * comment. A failed unification, or any SilverException raised while forcing a child, is
	 * rethrown as a TraceException that names the child. On success the result is always the plain
	 * AGDcl type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:standaloneCommentAGDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(getChild_comment()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:standaloneCommentAGDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Runs once to populate the static tables. The local parsed is defined first, then its
	 * inherited equations, then the synthesized ones that read it. For collection attributes, the
	 * null check creates the collection only if the slot is empty, so pieces already added to a
	 * shared slot are kept.
	 */
	static void initProductionAttributeDefinitions() {

		// local parsed = parseComment(config, comment)
		localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The config is passed lazily from the context, and child 1, the comment token, is
				// passed lazily as is. As a result, the comment is parsed only when parsed is
				// first demanded.
				return PparseComment.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl), context.childAsIsLazy(1));
			}

		};

		// parsed.paramNames = nothing()
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A standalone comment is attached to no signature, so it is told there are no
				// parameter names.
				return new Pnothing();
			}

		};

		// parsed.isForWhat = "standalone"
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Tells the parsed comment what kind of declaration it belongs to; this production
				// always gives the fixed string shown.
				return new StringCatter("standalone");
			}

		};

		// parsed.downDocConfig = top.downDocConfig
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes the node's own downDocConfig straight through to the parsed comment.
				return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
			}

		};

		// parsed.docEnv = top.docEnv
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes the node's own docEnv straight through to the parsed comment.
				return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
			}

		};

		// parsed.offsetLocation = comment.location
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reads the undecorated comment token at child index 1 and supplies that token's
				// own location as offsetLocation.
				return ((TDocComment_t)context.childAsIs(1)).location;
			}

		};

		// parsed.indentBy = ""
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Standalone comments are given no indentation prefix.
				return new StringCatter("");
			}

		};

		// synthesized.upDocConfig = \ context::DecoratedNode -> (context.localDecorated(DocumentedAGDcl.sv_100_4.parsed).upDocConfig) for production attribute
		if(((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// localDecorated yields parsed decorated with the inherited equations above, and
				// its upDocConfig becomes one piece of this node's collection.
				return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}

		});

		// synthesized.docErrors = \ context::DecoratedNode -> (context.localDecorated(DocumentedAGDcl.sv_100_4.parsed).langutil:errors) for production attribute
		if(((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The parser's langutil errors on parsed are contributed as one piece of
				// docErrors, so comment problems surface through this node.
				return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}

		});

		// synthesized.docs = \ context::DecoratedNode -> cons(standaloneDclCommentItem(context.localDecorated(DocumentedAGDcl.sv_100_4.parsed)), nil()) for production attribute
		if(((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// setBase sets the starting value of docs rather than adding a piece. The value is a
			// one-element list: a cons of a lazily built PstandaloneDclCommentItem, wrapping the
			// lazily decorated parsed, in front of ConsCell.nil.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return new PstandaloneDclCommentItem(context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl));
					}

				}), ConsCell.nil);
			}

		});

		// synthesized.langutil:unparse = "" for production attribute
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparsing this declaration produces the empty string, so the at-sign and comment
				// do not appear in the output.
				return new StringCatter("");
			}

		};
	}

	/**
	 * Single shared runtime-type descriptor for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PstandaloneCommentAGDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PstandaloneCommentAGDcl> {

		/**
		 * Rebuilds a node from an AST in a fixed order of checks. The requested type must unify
		 * with AGDcl, there must be exactly 2 children, and the annotation names must equal
		 * exactly the single location name. Only then are the children and the annotation reified.
		 * For example, an AST with three children fails with "expected 2 child(ren), but got 3."
		 */
		public PstandaloneCommentAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:standaloneCommentAGDcl AST.");
			}

			// check number of children and annotations
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:doc:core:standaloneCommentAGDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals requires the same length and the same order, so either a missing or an
			// extra annotation is rejected.
			if (!Arrays.equals(annotationNames,expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:standaloneCommentAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// build up children
			Object c_atSign = null;
			Object c_comment = null;
			try {
				// Each child is reified against its expected token type; a failure is wrapped with
				// the child's name, the child count 2 and its index, which is 0 here and 1 for
				// comment.
				c_atSign = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "_G_1", 2, 0, e);
			}
			try {
				c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "comment", 2, 1, e);
			}

			// build up annotations
			Object a_silver_core_location = null;
			try {
				// The AST for the single annotation is reified against the Location type.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "silver:core:location", e);
			}

			return new PstandaloneCommentAGDcl(c_atSign, c_comment, a_silver_core_location);
		}

		/**
		 * Reads children[0] and children[1] as atSign and comment. The counter is reset to 0 so
		 * that annos[0] is read as the location; the arrays are not length-checked.
		 */
		public PstandaloneCommentAGDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_atSign = children[counter];
			counter++;
			final Object c_comment = children[counter];
			counter++;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PstandaloneCommentAGDcl(c_atSign, c_comment, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
		}

		/**
		 * Links this production to the AGDcl nonterminal's descriptor.
		 */
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		/**
		 * Human-readable signature of this production.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= '@' comment::DocComment_t ";
		}

		/**
		 * Must agree with getNumberOfChildren and with the length check in reify.
		 */
		public int getChildCount() {
			return 2;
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

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public RTTIManager.Prodleton<PstandaloneCommentAGDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {

		/**
		 * Positional construction: children[0] is the at-sign, children[1] the comment, and
		 * annotations[0] the location.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstandaloneCommentAGDcl(children[0], children[1], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Curried function type with two positional parameters and one named parameter,
			// location. It is applied in turn to AtSign_t, DocComment_t and Location, and yields
			// AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t")), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString() {
			return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
		}
	}

}
