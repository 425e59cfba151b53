/*
 * Defines the tree node for a documentation comment made of one comment part, and is the only
 * variant here that holds a single `DclCommentPart` child plus a `silver:core:location`
 * annotation. A node is built in one of three ways: by `Prodleton.reify` from a generic AST, by
 * `constructDirect` or `Factory.invoke` from positional arrays, or by a constructor directly. The
 * shared static equation tables are filled by `initProductionAttributeDefinitions`. Its one
 * equation makes this node's `body` the same value as its child's `body`. The child is stored
 * unevaluated and forced on first access through `getChild_part`.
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

public final class PfirstCommentParts extends NDclCommentParts {
	public static final int i_part = 0;
	/**
	 * Child type names indexed by child position, so entry `i_part` (0) names the sort of the
	 * single child.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentPart"};
	/**
	 * The local-attribute count comes from `Init`, and it sizes `occurs_local`, `localAttributes`,
	 * `localInheritedAttributes` and `localInhContextTypeVars` alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_firstCommentParts;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These equation tables are static, so every instance of this production shares them. They are
	 * indexed by the attribute numbers kept in `Init`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentParts.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentParts.num_syn_attrs];
	/**
	 * Holds one row per child. The row for child 0 is allocated in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
			-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the inherited-attribute count of `DclCommentPart`, so the part child's
		// inherited equations can be stored by that nonterminal's attribute index.
		childInheritedAttributes[0] = new Lazy[NDclCommentPart.num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated value or the forced child. `getChild_part` overwrites it with
	 * the forced result.
	 */
	private Object child_part;
	/**
	 * The origin argument is accepted but not stored. Only the location annotation reaches the
	 * superclass.
	 */
	public PfirstCommentParts(final NOriginInfo origin, Object c_part, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_part = c_part;
	}
	public PfirstCommentParts(Object c_part, Object a_silver_core_location) {
		this((NOriginInfo)null, c_part, a_silver_core_location);
	}
	public static final RTTIManager.Prodleton<PfirstCommentParts> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PfirstCommentParts> {
		/**
		 * Rebuilds a node from an AST. It requires that the expected result type unify with
		 * `DclCommentParts`, that there be exactly one child AST, and that the annotation names be
		 * exactly `silver:core:location`. It then reifies the child as `DclCommentPart` and the
		 * annotation as `Location`. Any reify failure is rethrown with the production and child or
		 * annotation name attached.
		 */
		public PfirstCommentParts reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production" + " silver:compiler:extension:doc:core:doclang:firstCommentParts" + " AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts" + " expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// `Arrays.equals` compares length and order, so a missing or extra annotation name
			// fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_part = null;
			Object a_silver_core_location = null;

			try {
				c_part = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), childASTs[i_part]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:firstCommentParts", "part", 1, i_part, e);
			}

			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:firstCommentParts", "silver:core:location", e);
			}
			return new PfirstCommentParts(c_part, a_silver_core_location);
		}
		/**
		 * Builds a node straight from arrays, without type checks. The counter is reset to 0
		 * because annotations come in their own array, separate from the children.
		 */
		public PfirstCommentParts constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_part = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PfirstCommentParts(c_part, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:firstCommentParts";
		}
	
		public RTTIManager.Nonterminalton<NDclCommentParts> getNonterminalton() {
			return NDclCommentParts.nonterminalton;
		}
	
		public String getTypeUnparse() {
			return "top::DclCommentParts ::= part::DclCommentPart ";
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
	
		public  Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	
	}
	public RTTIManager.Prodleton<PfirstCommentParts> getProdleton(){
		return prodleton;
	}
	public static final NodeFactory<NDclCommentParts> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclCommentParts> {
		/**
		 * Children and annotations are taken by position. Here `originCtx` is not used.
		 */
		public final NDclCommentParts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations){
			return new PfirstCommentParts(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Gives the type in curried form: a function with one positional parameter and a named
			// `location` parameter, applied to `DclCommentPart` and then `Location`, producing
			// `DclCommentParts`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:firstCommentParts";
		}
	}
	/**
	 * `Util.demand` forces a lazy child. Writing the result back into `child_part` means later
	 * calls skip the evaluation.
	 */
	public final NDclCommentPart getChild_part() {
		final NDclCommentPart undecoratedResult = (NDclCommentPart)((Util.demand(child_part)));
		child_part = undecoratedResult;
		return undecoratedResult;
	}
	/**
	 * An index other than 0 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_part: {
				return getChild_part();
			}
		default:
			return null;
		}

	}
	/**
	 * Returns the stored child as it is, which may still be unevaluated, unlike `getChild`.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_part: {
				return this.child_part;
			}
		default:
			return null;
		}

	}
	public final int getNumberOfChildren() {
		return 1;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reached if a caller ignores `hasForward()` returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:firstCommentParts erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:firstCommentParts";
	}
	/**
	 * Forcing the child here means a bad child surfaces as a `TraceException` naming the child
	 * `part`. Otherwise the result is `DclCommentParts`.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), Reflection.getType(getChild_part()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:firstCommentParts'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
	}
	/**
	 * Must run before any decorated instance demands `body`, since until then that table slot is
	 * empty.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes `body` straight through: this list's `body` is child 0's `body`, demanded
				// on the decorated child.
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
			}
		};
	}
}
