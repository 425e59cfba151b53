/*
 * Defines a tree node for the production passThruCommentBlocks. It wraps a single
 * DclCommentStrictBlocks child as a DclCommentBlocks, and it answers the otherBlocks, paramBlocks
 * and configArgs attributes by reading the same-named attribute off the decorated child. The child
 * is held unforced until getChild_blocks demands it and caches the result.
 * initProductionAttributeDefinitions fills the static synthesized-attribute table that
 * getSynthesized reads by index, so those entries stay null until it has run. Nodes are built
 * directly by the constructors, by Factory from positional arrays, or by Prodleton.reify from an
 * AST after checking its type, child count and annotation names.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpassThruCommentBlocks extends NDclCommentBlocks {
	public static final int i_blocks = 0;
	/**
	 * Type name of each child, indexed by child position; the only entry belongs to i_blocks.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_passThruCommentBlocks;
	/**
	 * Names of local attributes by index, read by getNameOfLocalAttr; its length is the Init count
	 * for this production.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute of DclCommentBlocks, read by getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlocks.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlocks.num_syn_attrs];
	/**
	 * The outer index is the child position, and there is only one child; the inner index is an
	 * inherited attribute of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes =  new Lazy[1][];
	static {
		// Sized by the child's nonterminal, DclCommentStrictBlocks, rather than by
		// DclCommentBlocks, because this row holds attributes supplied to the child.
		childInheritedAttributes[0] =  new Lazy[NDclCommentStrictBlocks.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =  new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed to the constructor, possibly unforced, or the forced
	 * DclCommentStrictBlocks once getChild_blocks has run.
	 */
	private Object child_blocks;

	/**
	 * The location annotation is handed to the superclass; this constructor does not keep the
	 * origin argument.
	 */
	public PpassThruCommentBlocks(final NOriginInfo origin, final Object c_blocks, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_blocks = c_blocks;
	}

	public PpassThruCommentBlocks(final Object c_blocks, final Object a_silver_core_location) {
		this(null, c_blocks, a_silver_core_location);
	}

	/**
	 * Forces the child via Util.demand and writes the result back over the field, so later calls
	 * reuse the forced node and getChildLazy also returns it.
	 */
	public final NDclCommentStrictBlocks getChild_blocks() {
		final NDclCommentStrictBlocks result = (NDclCommentStrictBlocks)Util.demand(child_blocks);
		child_blocks = result;
		return result;
	}


	@Override
	public Object getChild(final int index) {
		switch (index) {
		// Only index 0 exists; any other index yields null rather than throwing.
		case 0: return getChild_blocks();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field as stored, without forcing it.
		case 0: return child_blocks;
		default: return null;
		}
	}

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

	/**
	 * Reached only if a caller ignores hasForward, which returns false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:passThruCommentBlocks erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}


	@Override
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
		return "silver:compiler:extension:doc:core:doclang:passThruCommentBlocks";
	}

	/**
	 * Forces the child and checks that its type unifies with DclCommentStrictBlocks. Any failure,
	 * including one raised while forcing the child, is wrapped in a TraceException naming the
	 * child 'blocks'. On success it reports DclCommentBlocks.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), Reflection.getType(getChild_blocks())))
				throw new SilverInternalError("Unification failed.");

		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'blocks' of production 'silver:compiler:extension:doc:core:doclang:passThruCommentBlocks'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
	}

	/**
	 * Each entry reads the attribute of the same name from decorated child 0, so the three results
	 * are exactly the child's values. Slots are numbered by Init for DclCommentBlocks, while the
	 * reads use Init's numbers for DclCommentStrictBlocks.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpassThruCommentBlocks> {
		@Override
		public PpassThruCommentBlocks reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:passThruCommentBlocks AST.");
			}

			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:passThruCommentBlocks expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals compares length and each element in order, so no annotations, an extra
			// annotation or a different name all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:passThruCommentBlocks expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_core_location = null;
			Object c_blocks = null;
			try {
				c_blocks = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), childASTs[0]);
			} catch ( SilverException e ) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:passThruCommentBlocks", "blocks", 1, 0, e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch ( SilverException e ) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:passThruCommentBlocks", "silver:core:location", e);
			}

			return new PpassThruCommentBlocks(c_blocks, a_silver_core_location);
		}
		@Override
		public PpassThruCommentBlocks constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_blocks = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PpassThruCommentBlocks(c_blocks, a_silver_core_location);
		}
		public String getName() {return "silver:compiler:extension:doc:core:doclang:passThruCommentBlocks";}
		public RTTIManager.Nonterminalton<NDclCommentBlocks> getNonterminalton() {return NDclCommentBlocks.nonterminalton;}
		public String getTypeUnparse() {return "top::DclCommentBlocks ::= blocks::DclCommentStrictBlocks ";}
		public int getChildCount() {return 1;}
		public int getAnnoCount() {return 1;}
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final RTTIManager.Prodleton<PpassThruCommentBlocks> prodleton = new Prodleton();

	public RTTIManager.Prodleton<PpassThruCommentBlocks> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NDclCommentBlocks> {
		@Override
		public final NDclCommentBlocks invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpassThruCommentBlocks(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a function of one positional child plus the named location argument,
			// applied to the DclCommentStrictBlocks child type, then Location, and yielding
			// DclCommentBlocks.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:passThruCommentBlocks";
		}
	}

	public static final NodeFactory<NDclCommentBlocks> factory = new Factory();
}
