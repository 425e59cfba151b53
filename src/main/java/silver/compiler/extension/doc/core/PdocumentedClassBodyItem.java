/*
 * Represents a class body item preceded by a doc comment, as a tree node that forwards to the
 * wrapped item. Lazy attribute equations live in static tables that every instance shares and
 * reads by index through the getter overrides. initProductionAttributeDefinitions fills these
 * tables once. Those equations parse the comment into a local value, hand doc configuration down
 * to that value and to the item, and merge the parsed comment's results into the upDocConfig,
 * docErrors and docs collections. Prodleton rebuilds instances from an AST after checking type,
 * arity and annotations, while Factory builds them straight from argument arrays.
 */
package silver.compiler.extension.doc.core;

import silver.compiler.definition.core.NClassBodyItem;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnothing;

public final class PdocumentedClassBodyItem extends NClassBodyItem {
	/**
	 * Index of the comment child; getChild and getChildLazy use the same literal 0 for it.
	 */
	public static final int i_comment = 0; 
	/**
	 * Index of the wrapped item child; evalForward and the equations below address it as child 1.
	 */
	public static final int i_item = 1; 
	/**
	 * Positions follow i_comment and i_item: entry 0 is null for the comment child and entry 1
	 * names the item's nonterminal type.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:ClassBodyItem"};
	/**
	 * Size of the local-attribute tables below, taken from the shared Init counts for this
	 * production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited equations for the forward, indexed by ClassBodyItem inherited-attribute number and
	 * read by getForwardInheritedAttributes.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NClassBodyItem.num_inh_attrs];
	/**
	 * Synthesized equations shared by all instances; initProductionAttributeDefinitions sets only
	 * the entries this production defines, so the rest stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NClassBodyItem.num_syn_attrs];
	/**
	 * One row per child: only row 1 (the item) is allocated, so row 0 stays null and
	 * getChildInheritedAttributes(0) returns null, because the comment child gets no inherited
	 * equations.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NClassBodyItem.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Per-local rows of inherited equations supplied when a local is decorated;
	 * getLocalInheritedAttributes returns the row for a local index.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value passed to the constructor or, after the first getter call, the forced
	 * comment token.
	 */
	private Object child_comment;
	/**
	 * Forces the stored comment and writes the result back into the field, so later calls skip the
	 * demand and getChildLazy then returns the forced value.
	 */
	public final silver.compiler.extension.doc.core.TDocComment_t getChild_comment() {
		silver.compiler.extension.doc.core.TDocComment_t result = (silver.compiler.extension.doc.core.TDocComment_t) common.Util.demand(child_comment);
		child_comment = result;
		return result;
	}

	private Object child_item;
	/**
	 * Same force-and-store pattern as getChild_comment, for the wrapped class body item.
	 */
	public final silver.compiler.definition.core.NClassBodyItem getChild_item() {
		silver.compiler.definition.core.NClassBodyItem result = (silver.compiler.definition.core.NClassBodyItem) common.Util.demand(child_item);
		child_item = result;
		return result;
	}

	/**
	 * Children are stored exactly as given, possibly unevaluated, and are only forced by the
	 * getters; the location annotation goes to NClassBodyItem.
	 */
	public PdocumentedClassBodyItem(final NOriginInfo origin, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		super(a_silver_core_location);
	
		this.child_comment = c_comment;
		this.child_item = c_item;
	}

	/**
	 * Convenience form that passes a null origin to the main constructor.
	 */
	public PdocumentedClassBodyItem(final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		this(null, c_comment, c_item, a_silver_core_location);
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child before returning it; any index other than 0 or 1 yields null rather
		// than throwing.
		switch (i) {
			case 0: return this.getChild_comment();
			case 1: return this.getChild_item();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child without forcing it, so the caller may get either a pending
		// value or an already-forced one.
		switch (i) {
			case 0: return child_comment;
			case 1: return child_item;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int i) {
		// Looks up the shared equation for synthesized index i; an index with no equation here
		// gives null.
		return synthesizedAttributes[i];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int prodOccurs) {
		return localInheritedAttributes[prodOccurs];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}

	@Override
	public boolean hasForward() {
		// Always reports a forward, which evalForward computes.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward is the decorated item child turned back into a plain node, so the comment
		// child has no part in it.
		return (silver.compiler.definition.core.NClassBodyItem) context.childDecorated(1).undecorate();
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:documentedClassBodyItem";
	}

	/**
	 * Checks that each forced child unifies with its declared type, then reports ClassBodyItem as
	 * this node's type.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"),
					common.Reflection.getType(this.getChild_comment())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			// A unification failure or other SilverException in the comment check is rewrapped so
			// the trace names the child 'comment'.
			throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"),
					common.Reflection.getType(this.getChild_item())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			// Same wrapping for the item child, naming 'item'.
			throw new common.exceptions.TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
	}

	/**
	 * Fills the shared equation tables; it has to run before any instance is decorated, since the
	 * getters only return what these tables hold. For each collection attribute it first creates
	 * the collection object if the slot is still null and then adds a piece. This way, pieces
	 * already added to that slot are kept rather than replaced. docErrors is touched twice below,
	 * so the second block finds the object from the first and adds a second piece.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Local 'parsed' is the result of parseComment, applied to this node's inherited
			// config and the still-unforced comment child.
			return silver.compiler.extension.doc.core.PparseComment.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem), context.childAsIsLazy(0));
		}};
		// The inherited attributes for 'parsed' follow; a class body item comment gets no
		// parameter names, so paramNames is nothing.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		// Tells the parsed comment what kind of declaration it documents.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("classBodyItem");
		}};
		// Passes this node's own downDocConfig straight through to the parsed comment.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		}};
		// Passes this node's docEnv straight through to the parsed comment.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		}};
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Uses the comment token's own location as the offset, so positions inside the parsed
			// comment line up with the comment's place in the source.
			return ((silver.compiler.extension.doc.core.TDocComment_t) context.childAsIs(0)).location;
		}};
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Indent marker given to the parsed comment.
			return new common.StringCatter(">");
		}};
		// The item child receives the same downDocConfig this node inherited, so configuration
		// keeps flowing down past the comment.
		childInheritedAttributes[1][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		}};
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// This node's upDocConfig piece is the parsed comment's upDocConfig followed by the
			// item's upDocConfig, joined with the list append, so the comment's entries come
			// first.
			return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem)}, null);
		}});
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// First docErrors piece: the errors reported by the parsed comment itself.
			return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}});
		// Local 'realDclDocs' is the item's docs with every entry whose stub attribute is true
		// removed.
		localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.core.Pfilter.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new common.NodeFactory<Boolean>() { public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambda_80801_args, final Object[] namedArgs) {
				// Each CommentItem is decorated with this node as context and no extra inherited
				// equations, and is kept only when stub is false.
				return !(((Boolean)(((common.Decorable)common.Util.demandIndex(lambda_80801_args, 0))).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)));
			}
			public final common.TypeRep getType() {
				// Type of the filter predicate: a one-argument function from CommentItem to
				// Boolean.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:77:45";
			}}, context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem));
		}};
		// Local 'isDoubleComment' is true when the item already produced at least one non-stub doc
		// entry.
		localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Computes length(realDclDocs) != 0. Example: if the item's docs hold three entries
			// and one of them is a stub, realDclDocs has 2 entries, so 2 != 0 gives true.
			return (new Isilver_core_Eq_Integer()).getMember_neq().invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null);
			}}), 0}, null);
		}};
		// docs uses setBase rather than addPiece, so this equation is the base value of the
		// collection for this production.
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// When isDoubleComment holds, the result is a standalone entry for the parsed comment
			// followed by realDclDocs, so the item's own real docs are kept and this comment is
			// not attached to any one of them.
			return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem))) ? ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return silver.core.Pcons.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					return new silver.compiler.extension.doc.core.PstandaloneDclCommentItem(context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem));
				}}), common.ConsCell.nil);
			}}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null) : silver.core.Pcons.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				// Otherwise the result is a single entry attaching the comment to the item, and
				// any stub entries from the item are dropped. Its name is scopeName, then ".",
				// then the item's docForName. Example: scopeName "Foo" and docForName "bar" give
				// "Foo.bar".
				return new silver.compiler.extension.doc.core.PdclCommentItem(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.StringCatter("."), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem)}, null);
					}})}, null);
				}}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					return context.childDecorated(1).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
				}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					// The item's location is read from the location annotation of a fresh copy of
					// the decorated item made with new.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
				}}), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem));
			}}), common.ConsCell.nil);
		}});
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Contributes one warning only when isDoubleComment is true; otherwise it adds the
			// empty list.
			return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem))) ? silver.core.Pcons.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return new silver.langutil.Pwrn(new common.OriginContext(((common.Node)context.undecorate()), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					// The warning is placed at the location annotation of a copy of the parsed
					// comment, not at the item.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)))).getAnno_silver_core_location();
				}}), new common.StringCatter("Doc comment not immediately preceding ClassBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
			}}), common.ConsCell.nil) : common.ConsCell.nil;
		}});
	}

	/**
	 * Rebuilds this production from a reflected AST and exposes its metadata to runtime type
	 * information.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdocumentedClassBodyItem> {

		@Override
		public PdocumentedClassBodyItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are matched by position, so the two arrays must be
			// the same length.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
			// Rejects the AST when the requested result type cannot unify with ClassBodyItem.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +
					givenType.toString() + " production silver:compiler:extension:doc:core:documentedClassBodyItem AST.");

			// Arity check. Example: an AST with one child fails with "expected 2 child(ren), but
			// got 1."
			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected 2 child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires exactly the one location annotation; a missing, extra or
			// differently named annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_comment = null;
			try {
				// Each child is reified against its declared type; a failure is rewrapped with the
				// child's name, the total child count and its index (0 here).
				c_comment = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "comment", 2, 0, e);
			}

			Object c_item = null;
			try {
				// Same as for the comment, for the item at index 1.
				c_item = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "item", 2, 1, e);
			}

			Object a_silver_core_location = null;
			try {
				// The single location annotation is reified as a Location from annotationASTs[0].
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "silver:core:location", e);
			}

			return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);
		}

		@Override
		public PdocumentedClassBodyItem constructDirect(Object[] children, Object[] annos) {
			// Reads children by position: index 0 is the comment and index 1 is the item.
			int counter = 0;
			Object c_comment = children[counter];
			counter++;
			Object c_item = children[counter];
			counter++;

			// The counter restarts because annotations are read from their own array.
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;

			return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:documentedClassBodyItem";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
			return NClassBodyItem.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature shown for this production: a ClassBodyItem built from a DocComment_t and a
			// ClassBodyItem.
			return "top::ClassBodyItem ::= comment::DocComment_t item::ClassBodyItem ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and with the arity check in reify.
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PdocumentedClassBodyItem> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared Prodleton returned by every instance's getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PdocumentedClassBodyItem> prodleton = new Prodleton();

	public static final common.NodeFactory<silver.compiler.definition.core.NClassBodyItem> factory = new Factory();

	/**
	 * Builds instances from positional argument arrays when the production is called as a
	 * function.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NClassBodyItem> {

		@Override
		public final silver.compiler.definition.core.NClassBodyItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used. children[0] is the comment, children[1] is the item
			// and annotations[0] is the location.
			return new PdocumentedClassBodyItem(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: two positional parameters plus the named 'location', applied
			// in order to DocComment_t, ClassBodyItem and Location, and returning ClassBodyItem.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:documentedClassBodyItem";
		}
	}

}
