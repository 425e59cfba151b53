/*
 * Pairs a documentation comment token with the declaration that follows it, carries a location
 * annotation, and forwards to the declaration. A local, parsed, is produced by parseComment from
 * the inherited config and the raw token. parsed is decorated with parameter names, a fixed target
 * kind, the doc config and environment, the token's location and an empty indent. docs reads the
 * declaration's doc items through the items helper. It then either swaps the first stub for a full
 * item built with parsed, or puts a standalone item in front. upDocConfig and docErrors add pieces
 * to shared collection attributes. One docErrors piece emits a warning when isDoubleComment holds.
 */
package silver.compiler.extension.doc.core;

import silver.compiler.definition.core.NAGDcl;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnothing;

/**
 * A declaration with a documentation comment before it: the comment documents the declaration it
 * precedes (the named item that the declaration would otherwise list as undocumented). It forwards
 * to the declaration.
 */
public final class PdocumentedAGDcl extends NAGDcl {
	/**
	 * Child indices: 0 is the comment token and 1 the declaration. The equations below hard-code
	 * these numbers.
	 */
	public static final int i_comment = 0; 
	public static final int i_dcl = 1; 
	/**
	 * null for the terminal comment; only the declaration child names a nonterminal.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:AGDcl"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by AGDcl's inherited count. No entries are set in this file.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Only the declaration child (index 1) has inherited attributes; the comment is a terminal and needs
	 * none, so slot 0 stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the constructor argument until getChild_comment stores the forced token in its place;
	 * child_dcl works the same way.
	 */
	private Object child_comment;
	public final silver.compiler.extension.doc.core.TDocComment_t getChild_comment() {
		silver.compiler.extension.doc.core.TDocComment_t result = (silver.compiler.extension.doc.core.TDocComment_t) common.Util.demand(child_comment);
		child_comment = result;
		return result;
	}

	private Object child_dcl;
	public final silver.compiler.definition.core.NAGDcl getChild_dcl() {
		silver.compiler.definition.core.NAGDcl result = (silver.compiler.definition.core.NAGDcl) common.Util.demand(child_dcl);
		child_dcl = result;
		return result;
	}

	/**
	 * The location annotation goes to the NAGDcl constructor, and only the two children are stored
	 * here.
	 */
	public PdocumentedAGDcl(final NOriginInfo origin, final Object c_comment, final Object c_dcl, final Object a_silver_core_location) {
		super(a_silver_core_location);
	
		this.child_comment = c_comment;
		this.child_dcl = c_dcl;
	}

	public PdocumentedAGDcl(final Object c_comment, final Object c_dcl, final Object a_silver_core_location) {
		this(null, c_comment, c_dcl, a_silver_core_location);
	}

	/**
	 * Forces the child. Indices other than 0 and 1 give null.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_comment();
			case 1: return this.getChild_dcl();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_comment;
			case 1: return child_dcl;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int i) {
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

	/**
	 * This production forwards, unlike the other productions here; evalForward below supplies the
	 * target.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The production forwards to the wrapped declaration undecorated, so any attribute not defined here
	 * behaves as it does on the plain declaration.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Child 1 must be an AGDcl; the cast depends on the child order given by i_dcl.
		return (silver.compiler.definition.core.NAGDcl) context.childDecorated(1).undecorate();
	}

	/**
	 * Indexed by AGDcl inherited attribute number; this file sets none of these slots.
	 */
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
		return "silver:compiler:extension:doc:core:documentedAGDcl";
	}

	/**
	 * Forces both children and unifies the comment with DocComment_t and the declaration with
	 * AGDcl. A failure is wrapped in a TraceException naming the child. The result type is always
	 * AGDcl.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"),
					common.Reflection.getType(this.getChild_comment())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedAGDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"),
					common.Reflection.getType(this.getChild_dcl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dcl' of production 'silver:compiler:extension:doc:core:documentedAGDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Every equation below is a Lazy, so registration order does not decide evaluation order. For
	 * each collection attribute, the slot is created only when it is still null; otherwise the
	 * existing collection object is reused and this production's piece is added to it.
	 */
	static void initProductionAttributeDefinitions() {
		// local parsed = parseComment(top.config, comment); read only when docs, docErrors or
		// upDocConfig are asked for.
		localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Both arguments are passed lazily, so the config is not read and the token is not
			// forced until parseComment needs them.
			return silver.compiler.extension.doc.core.PparseComment.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl), context.childAsIsLazy(0));
		}};
		// getFirstAGDcl is applied to the decorated declaration. The instanceof tests on its
		// undecorated node pick the matching namedSignature attribute number: FunctionSignature's
		// for a functionDcl and ProductionSignature's for a productionDcl.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The parameters of the function or production that the comment documents.
			final common.DecoratedNode first = PgetFirstAGDcl.invoke(new common.OriginContext(((common.Node)context.undecorate()), null), context.childDecorated(1));
			final int sig = first.undecorate() instanceof silver.compiler.definition.core.PfunctionDcl ? silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature
				: first.undecorate() instanceof silver.compiler.definition.core.PproductionDcl ? silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature : -1;
			// Any other kind of declaration, such as one that is neither a function nor a
			// production, gets nothing instead of a list of names.
			if (sig < 0) return new Pnothing();
			// The same instanceof test picks the ns child index, so the chosen child always
			// matches the attribute number picked in sig.
			final common.DecoratedNode ns = first.childDecorated(first.undecorate() instanceof silver.compiler.definition.core.PfunctionDcl ? silver.compiler.definition.core.PfunctionDcl.i_ns : silver.compiler.definition.core.PproductionDcl.i_ns);
			// The named signature is decorated with this node as parent and no inherited
			// attributes, then its inputNames attribute is read and wrapped in just.
			return new silver.core.Pjust(((common.Node)ns.synthesized(sig)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature));
		}};
		// Fixed tag given to the parsed comment to say what kind of construct it documents.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return new common.StringCatter("agDcl");
		}};
		// Passes this node's own inherited downDocConfig on to the parsed comment unchanged;
		// docEnv below is passed on the same way.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		}};
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		}};
		// The comment token's own location, read from the raw child without decoration.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return ((silver.compiler.extension.doc.core.TDocComment_t) context.childAsIs(0)).location;
		}};
		// No indentation for comments on top-level declarations.
		localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return new common.StringCatter("");
		}};
		// dcl.downDocConfig = top.downDocConfig
		childInheritedAttributes[1][Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		}};
		// top.upDocConfig <- parsed.upDocConfig ++ dcl.upDocConfig
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// List append via the Semigroup instance for List: parsed's upDocConfig comes first,
			// then the declaration's. Both operands are lazy, so the comment is parsed only if the
			// appended list is walked that far.
			return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl)}, null);
		}});
		// realDclDocs: the declaration's own docs that are not stubs (a second comment nearer to it).
		localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_57_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The declaration's items whose stub attribute is false.
			return items(context, false);
		}};
		// isDoubleComment: the declaration has nothing undocumented left but already carries a real doc
		// (a second comment nearer to it), so this comment stands alone.
		localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_58_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Worked cases: for declaration docs of [real item], stubs are empty and realDclDocs
			// is not, so the result is true. For [stub] the first test fails, giving false. For an
			// empty list realDclDocs is empty, also giving false.
			return items(context, true).nil() && !((common.ConsCell)context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_57_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedAGDcl)).nil();
		}};
		// top.docs = the declaration's docs with its first undocumented item (the declaration's own)
		// documented by the comment; the comment standing alone before them if none is undocumented.
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The stubs are recomputed here through items rather than read from a local;
			// realDclDocs holds the non-stub items instead.
			final common.ConsCell stubs = items(context, true);
			final common.ConsCell docs = (common.ConsCell)context.childDecorated(1).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
			// With no stub to fill, the declaration's list is kept as is and a standalone item for
			// parsed is placed in front.
			if (stubs.nil()) {
				return new common.ConsCell(new silver.compiler.extension.doc.core.PstandaloneDclCommentItem(context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl)), docs);
			}
			// Only the first stub is replaced; any later stubs pass through unchanged.
			final common.Node stub = (common.Node)common.Util.demand(stubs.head());
			final java.util.List<Object> result = new java.util.ArrayList<Object>();
			for (final Object item : docs) {
				final Object it = common.Util.demand(item);
				// Reference equality: an item is replaced only if it is the very object found as
				// the first stub. The replacement keeps the stub's first four children lazily and
				// adds parsed as the fifth.
				result.add(it == stub ? new silver.compiler.extension.doc.core.PdclCommentItem(stub.getChildLazy(0), stub.getChildLazy(1), stub.getChildLazy(2), stub.getChildLazy(3), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl)) : it);
			}
			// The ConsCell is rebuilt back to front so order is kept. For [a, b, c], i=2 gives
			// c::nil, then b::c::nil, then a::b::c::nil.
			common.ConsCell list = common.ConsCell.nil;
			for (int i = result.size() - 1; i >= 0; i--) {
				list = new common.ConsCell(result.get(i), list);
			}
			return list;
		}});
		// top.docErrors <- parsed.errors ++ dcl.docErrors, and a warning for a comment that cannot be
		// given to the declaration.
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// parsed's errors come first, then the declaration's docErrors. The first operand is a
			// Thunk, so parsing happens only when that part of the list is demanded.
			return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(((common.Node)context.undecorate()), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}}), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl)}, null);
		}});
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// When isDoubleComment holds, this contributes one warning located at the comment
			// token; otherwise it contributes an empty list. The warning gets a fresh construction
			// origin from this node.
			return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_58_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl))) ? new common.ConsCell(new silver.langutil.Pwrn(new common.OriginContext(((common.Node)context.undecorate()), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return ((silver.compiler.extension.doc.core.TDocComment_t) context.childAsIs(0)).location;
			}}), new common.StringCatter("Doc comment not immediately preceding AGDcl, so association is ambiguous. Treating as standalone comment.")), common.ConsCell.nil) : common.ConsCell.nil;
		}});
	}

	/** The docs of the declaration (child 1) whose stub attribute equals stubs, in order. */
	private static common.ConsCell items(final common.DecoratedNode context, final boolean stubs) {
		// Demands each of the declaration's doc items in turn. Each item is decorated with this
		// node as parent and no inherited attributes, then its boolean stub attribute is read.
		// Items whose flag equals the argument are kept in order.
		final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
		for (final Object item : (common.ConsCell)context.childDecorated(1).synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl)) {
			final Object it = common.Util.demand(item);
			if (((Boolean)((common.Decorable)it).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)).booleanValue() == stubs) {
				kept.add(it);
			}
		}
		// Same back-to-front rebuild as in docs, so kept items stay in their original order; an
		// empty selection gives ConsCell.nil.
		common.ConsCell result = common.ConsCell.nil;
		for (int i = kept.size() - 1; i >= 0; i--) {
			result = new common.ConsCell(kept.get(i), result);
		}
		return result;
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PdocumentedAGDcl> {

		@Override
		public PdocumentedAGDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +
					givenType.toString() + " production silver:compiler:extension:doc:core:documentedAGDcl AST.");

			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedAGDcl expected 2 child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedAGDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_comment = null;
			try {
				c_comment = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "comment", 2, 0, e);
			}

			Object c_dcl = null;
			try {
				c_dcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "dcl", 2, 1, e);
			}

			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedAGDcl", "silver:core:location", e);
			}

			return new PdocumentedAGDcl(c_comment, c_dcl, a_silver_core_location);
		}

		@Override
		public PdocumentedAGDcl constructDirect(Object[] children, Object[] annos) {
			// Children and annotations are taken by position: comment at 0 and declaration at 1; the
			// counter is reset so location is read from annos[0].
			int counter = 0;
			Object c_comment = children[counter];
			counter++;
			Object c_dcl = children[counter];
			counter++;

			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;

			return new PdocumentedAGDcl(c_comment, c_dcl, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:documentedAGDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= comment::DocComment_t dcl::AGDcl ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// Matches the single location annotation checked in reify and read from annos[0] in
			// constructDirect.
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
	public common.RTTIManager.Prodleton<PdocumentedAGDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single Prodleton instance shared by all nodes and returned by getProdleton above.
	 */
	public static final common.RTTIManager.Prodleton<PdocumentedAGDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {

		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional: the comment, the declaration, then the location taken from
			// annotations[0]; originCtx is not used.
			return new PdocumentedAGDcl(children[0], children[1], annotations[0]);
		}

		/**
		 * FunctionTypeRep(2, {"location"}) marks two positional parameters plus one named location
		 * annotation.
		 */
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: DocComment_t, then AGDcl, then the location annotation, giving
			// an AGDcl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:documentedAGDcl";
		}
	}

}
