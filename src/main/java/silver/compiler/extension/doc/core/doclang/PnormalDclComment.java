/*
 * Defines the documentation-comment node whose single child is its list of blocks. It computes
 * four synthesized attributes and one local from what that child synthesizes: body, doEmit,
 * errors, upDocConfig and the local config. initProductionAttributeDefinitions stores the
 * equations once in static tables, and they are evaluated lazily against a decorated node, so
 * paramBlocks, otherBlocks and configArgs are read only when an attribute is demanded. The local
 * config, built by processConfigOptions, is a pair that two equations share: its first element
 * feeds the warnings in errors and its second is the base of upDocConfig. The nested Prodleton and
 * Factory build instances from a reified AST or from plain arrays of children and annotations.
 */
package silver.compiler.extension.doc.core.doclang;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A documentation comment as written: its blocks (a description, then @param, @return and the
 * other blocks). The opening and closing delimiters and blank lines are layout. Its body is the
 * description, then the parameters, then the other blocks; a @hide block stops it from being
 * emitted; parameters named out of the declared order and bad @config options are reported as
 * warnings.
 */
public final class PnormalDclComment extends NDclComment {
	/**
	 * Index of the blocks child in getChild, getChildLazy and childInheritedAttributes; it is the
	 * only child, so the index is 0.
	 */
	public static final int i_blocks = 0;
	/**
	 * Type names of the children by index, one entry per child; the Prodleton hands this array out
	 * through getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentBlocks"};
	/**
	 * Number of local attribute slots, read from the counter in this package's Init when the class
	 * initializes; every per-local table below is sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; row 0 is filled in the static block below with one slot for each
	 * inherited attribute of DclCommentBlocks.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a not-yet-evaluated value or, after the first getChild_blocks call, the
	 * DclCommentBlocks node itself.
	 */
	private Object child_blocks;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.num_inh_attrs];
	}
	/**
	 * The location annotation goes to the superclass; the blocks child is kept as given, possibly
	 * unevaluated, and forced on first use.
	 */
	public PnormalDclComment(final NOriginInfo origin, Object c_blocks, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_blocks = c_blocks;
	}
	public PnormalDclComment(Object c_blocks, Object a_silver_core_location) { this((NOriginInfo)null, c_blocks, a_silver_core_location); }
	public final silver.compiler.extension.doc.core.doclang.NDclCommentBlocks getChild_blocks() {
		// Util.demand forces the stored value if it is still unevaluated; writing the result back
		// means later calls return the node without evaluating it again.
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks result = (silver.compiler.extension.doc.core.doclang.NDclCommentBlocks)Util.demand(child_blocks);
		child_blocks = result;
		return result;
	}
	public Object getChild(final int index) {
		// Only index 0 exists; any other index gives null rather than an exception.
		switch(index) {
			case 0: return this.getChild_blocks();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored value without forcing it, so the result may still
	 * be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_blocks;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward is false, so the runtime should never call this; reaching it is reported as an
	 * internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:normalDclComment erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:normalDclComment";
	}
	/**
	 * Checking the type forces the blocks child and unifies its runtime type with
	 * DclCommentBlocks; a failure is wrapped in a TraceException that names the child, and on
	 * success the type is always DclComment.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), Reflection.getType(this.getChild_blocks())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'blocks' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}
	/**
	 * Installs every attribute equation of this production in the static tables, once for all
	 * instances; each Lazy receives the decorated node and reads the blocks child as child 0.
	 */
	static void initProductionAttributeDefinitions() {
		// body passes the child's paramBlocks and otherBlocks to bodyOf, which joins them into one
		// text.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return bodyOf((ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), (ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
			}
		};
		// doEmit is true unless some hide value among the child's configArgs is true, so a comment
		// with no config blocks is emitted.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return !hidden((ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
			}
		};
		// The config local passes the child's configArgs lazily, between two empty lists, to
		// processConfigOptions; errors reads the first element of the resulting pair as the list
		// of config messages, and upDocConfig uses the second element as its base.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_0_0_config__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.extension.doc.core.doclang.PprocessConfigOptions.invoke(new OriginContext(context.undecorate(), null), ConsCell.nil, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), ConsCell.nil);
			}
		};
		// The errors collection is created only while the slot is still empty, so a collection
		// already placed there is kept and gains this base and piece instead of being replaced.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Parameter-order messages come first, then the config messages taken from the
				// first element of the config pair, and every one becomes a warning at this
				// comment's location.
				return warnings(context, paramOrderErrors(context, (ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)), (ConsCell)((DecoratedNode)((silver.core.NPair)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_0_0_config__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)).decorate(context, (Lazy[])null)).childAsIs(0));
			}
		});
		// The comment's errors also hold those of its parts, such as a broken link.
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks); } });
		// As with errors, the upDocConfig collection is made only if absent; its base is the
		// second element of the config pair.
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.compiler.extension.doc.core.CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) { return ((silver.core.NPair)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_0_0_config__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)).decorate(context, (Lazy[])null).childAsIs(1); } });
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnormalDclComment> {
		/**
		 * Builds the node from an AST under three rules: the requested type must unify with
		 * DclComment, there must be exactly one child, and the annotation names must be exactly
		 * silver:core:location, because Arrays.equals also compares length and order. Each failure
		 * raises a SilverError.
		 */
		public PnormalDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:normalDclComment AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_blocks = null;
			try {
				// A failure while reifying the child is rewrapped with the production name, the
				// child name, the child count 1 and the index 0, so the trace shows where in the
				// tree it happened.
				c_blocks = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "blocks", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified as silver:core:Location, and a failure is
				// rewrapped with the annotation's name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "silver:core:location", e);
			}
			return new PnormalDclComment(c_blocks, a_silver_core_location);
		}
		public PnormalDclComment constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so this reads the blocks child from children[0] and the location
			// from annos[0].
			int counter = 0;
			Object c_blocks = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PnormalDclComment(c_blocks, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:doc:core:doclang:normalDclComment"; }
		
		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() { return NDclComment.nonterminalton; }
		public String getTypeUnparse() { return "top::DclComment ::= blocks::DclCommentBlocks ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * The single Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnormalDclComment> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnormalDclComment> getProdleton() { return prodleton; }
	public static final NodeFactory<NDclComment> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclComment> {
		/**
		 * Builds the node from the first child and the first annotation; the origin context is not
		 * passed on.
		 */
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnormalDclComment(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type is a function of one positional child and the named argument
			// location, applied in turn to DclCommentBlocks and Location, which gives DclComment.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}
	}

	/**
	 * The markdown of the whole comment: the description blocks first, then the parameter blocks,
	 * then the production attribute, return, forward and warning blocks, separated by blank lines.
	 * Hide blocks add nothing.
	 */
	static StringCatter bodyOf(final ConsCell params, final ConsCell others) {
		// Starts with the blocks named normal from the other blocks, copied into a mutable list so
		// that more texts can be appended.
		final java.util.List<Object> texts = new java.util.ArrayList<Object>(PgetBlocksNamed.invoke(OriginContext.GLOBAL_CONTEXT, others, new StringCatter("normal")).toList());
		for (final Object o : params) {
			// Each parameter block is a pair whose second element is the text, so the name in its
			// first element does not appear in the body.
			texts.add(((silver.core.NPair)Util.demand(o)).decorate(common.TopNode.singleton, (Lazy[])null).childAsIs(1));
		}
		// The remaining kinds follow in this fixed order, and blocks of any kind not listed here
		// add nothing to the body.
		for (final String kind : new String[] {"prodAttr", "return", "forward", "warning"}) {
			texts.addAll(PgetBlocksNamed.invoke(OriginContext.GLOBAL_CONTEXT, others, new StringCatter(kind)).toList());
		}
		final StringBuilder all = new StringBuilder();
		for (final Object t : texts) {
			// The separator goes only between texts, so an empty list gives an empty string. For
			// example, texts A and B give A, two newlines, then B.
			if (all.length() > 0) all.append("\n\n");
			all.append(Util.demand(t).toString());
		}
		return new StringCatter(all.toString());
	}

	/** Whether a 'hide' config (@hide, or @config hide) is switched on. */
	static boolean hidden(final ConsCell configArgs) {
		// Each value named hide is decorated and asked for asBool, and the first just(true)
		// returns true at once. nothing and just(false) are skipped, and an empty list gives
		// false; for example, hide values false then true give true.
		for (final Object v : PgetBlocksNamed.invoke(OriginContext.GLOBAL_CONTEXT, configArgs, new StringCatter("hide"))) {
			final Object b = ((Node)Util.demand(v)).decorate(common.TopNode.singleton, (Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
			if (b instanceof silver.core.Pjust && (Boolean)Util.demand(((silver.core.Pjust)b).getChild_v())) return true;
		}
		return false;
	}

	/**
	 * The messages for parameters documented out of the order of the declaration, when the
	 * declaration's parameter names are known.
	 */
	static ConsCell paramOrderErrors(final DecoratedNode context, final ConsCell params) {
		// paramNames is a Maybe; when it is nothing, no order check is made and the result is the
		// empty list.
		final DecoratedNode names = ((silver.core.NMaybe)context.inherited(Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment)).decorate(context, (Lazy[])null);
		if (!(names.undecorate() instanceof silver.core.Pjust)) return ConsCell.nil;
		ConsCell documented = ConsCell.nil;
		final java.util.List<Object> ps = params.toList();
		// Building the list from the back keeps the names in the order the parameters were
		// written; each name is the first element of its pair.
		for (int i = ps.size() - 1; i >= 0; i--) {
			documented = new ConsCell(((silver.core.NPair)Util.demand(ps.get(i))).decorate(common.TopNode.singleton, (Lazy[])null).childAsIs(0), documented);
		}
		// checkParams compares the written names with the declared names, which it receives lazily
		// as the child of the just.
		return PcheckParams.invoke(new OriginContext(context.undecorate(), null), documented, names.childAsIsLazy(0));
	}

	/**
	 * Each message text as a warning at this comment's location, placed in the source file by the
	 * comment's offsetLocation.
	 */
	static ConsCell warnings(final DecoratedNode context, final ConsCell a, final ConsCell b) {
		// Messages from a come before those from b.
		final java.util.List<Object> texts = new java.util.ArrayList<Object>(a.toList());
		texts.addAll(b.toList());
		ConsCell result = ConsCell.nil;
		// Walking from the last text to the first and consing keeps the original order; for
		// example, texts x and y give wrn(x) then wrn(y).
		for (int i = texts.size() - 1; i >= 0; i--) {
			// Every warning gets the same location, which childParserLoc builds from
			// offsetLocation and this node's location annotation, with four zero arguments.
			result = new ConsCell(new silver.langutil.Pwrn(silver.core.PchildParserLoc.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), 0, 0, 0, 0), texts.get(i)), result);
		}
		return result;
	}
}
