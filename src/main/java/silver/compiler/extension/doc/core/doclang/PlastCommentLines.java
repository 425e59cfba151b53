/*
 * Represents the last group of lines in a declaration doc comment, as a tree node with one child
 * of type DclCommentParts. The node has no local attributes and no forwarding; its only
 * synthesized attribute, body, is read straight from the decorated child's own body, so the result
 * depends entirely on how DclCommentParts computes it. The static tables are shared by every
 * instance and are indexed by attribute numbers from Init. The nested Prodleton validates an AST's
 * type, child count and annotation names before rebuilding a node, and Factory constructs one from
 * argument arrays.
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

public final class PlastCommentLines extends NDclCommentLines {
	public static final int i_body = 0;
	// Internal lookup table for children
	public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentParts"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_lastCommentLines;
	public static final String[] occurs_local = new String[PlastCommentLines.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes =  new Lazy[NDclCommentLines.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes =       new Lazy[NDclCommentLines.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes =  new Lazy[1][];
	public static final Lazy[] localAttributes =             new Lazy[PlastCommentLines.num_local_attrs];
	/**
	 * Sized by the local attribute count, which is matched by occurs_local and localAttributes.
	 */
	public static final Lazy[][] localInheritedAttributes =  new Lazy[PlastCommentLines.num_local_attrs][];
	static {
		// Initialize the appropriate slots in those arrays.
		childInheritedAttributes[0] = new Lazy[NDclCommentParts.num_inh_attrs];
	}
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PlastCommentLines.num_local_attrs];


	// Children
	private Object child_body;

	/**
	 * Stores c_body unevaluated and passes the location annotation to NDclCommentLines; origin is
	 * not kept.
	 */
	public PlastCommentLines(final NOriginInfo origin, final Object c_body, final Object a_silver_core_location) {
		super(a_silver_core_location);

		child_body = c_body;
	}

	/**
	 * Same as above with a null origin.
	 */
	public PlastCommentLines(final Object c_body, final Object a_silver_core_location) {
		this(null, c_body, a_silver_core_location);
	}

	/**
	 * Forces the child once and caches the result in child_body; a value that is not a
	 * DclCommentParts fails the cast.
	 */
	public final NDclCommentParts getChild_body() {
		final NDclCommentParts result = (NDclCommentParts)Util.demand(child_body);
		child_body = result;
		return result;
	}

	/**
	 * Only index 0 is valid; other indices give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_body();
			default: return null;
		}
	}

	/**
	 * Gives the raw stored value without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_body;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Returns null for an attribute index that has no definition here.
	 */
	public Lazy getSynthesized(final int index){
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Always throws, since hasForward says this production never forwards.
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:lastCommentLines erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key){
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index){
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:extension:doc:core:doclang:lastCommentLines"; }

	/**
	 * Forces the child, unifies its runtime type with DclCommentParts and wraps any failure in a
	 * TraceException naming child 'body'; the returned type is always DclCommentLines.
	 */
	@SuppressWarnings("unchecked")
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), Reflection.getType(getChild_body()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:doclang:lastCommentLines'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
	}

	static void initProductionAttributeDefinitions() {
		// No local attributes for this production

		synthesizedAttributes[Init.
		  silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines
		]= new Lazy() { public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
		    // body is passed up from the child's body
		    return context.childDecorated(0).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		}};
	}

	/**
	 * Shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PlastCommentLines> prodleton =
	new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlastCommentLines> {
		@Override
		public PlastCommentLines reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
			// Rejects the AST when the requested type does not unify with DclCommentLines.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
					"reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString()
					+ " production silver:compiler:extension:doc:core:doclang:lastCommentLines AST.");
			}
			// Verify the appropriate number of children showed up
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:lastCommentLines expected 1 child(ren), but got " + childASTs.length + ".");
			// Verify exactly the appropriate annotations showed up
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Annotation names must equal the single expected name in the same order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:lastCommentLines expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Make the children!
			Object c_body = null;
			Object a_silver_core_location_mut;
			try {
				// Rebuilds the body as DclCommentParts; failures carry child name, count 1 and
				// index 0.
				c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[0]);
				a_silver_core_location_mut = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:lastCommentLines", "body", 1, 0, e);
			}
			try {
				// Location is reified on its own so a failure is reported as an annotation error.
				a_silver_core_location_mut = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:lastCommentLines", "silver:core:location", e);
			}

			return new PlastCommentLines(c_body,a_silver_core_location_mut);
		} 

		/**
		 * Takes children[0] as body and annos[0] as location; the counter restarts at 0 for the
		 * second array.
		 */
		@Override
		public PlastCommentLines constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			final Object c_body;
			counter = 0;
			c_body = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PlastCommentLines(c_body,a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:lastCommentLines"; }

		@Override
		public RTTIManager.Nonterminalton<NDclCommentLines> getNonterminalton() {
			return NDclCommentLines.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
				// Signature text: one DclCommentParts child named body producing DclCommentLines.
				return 
				    "top::DclCommentLines ::= body::DclCommentParts "
				    ;
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			// Resolves to the occurs_inh field inherited from a supertype.
			return PlastCommentLines.occurs_inh;
		}


		@Override
		public String[] getChildTypes() { return PlastCommentLines.childTypes; }

		/**
		 * Returns the table whose row 0 the static block allocated.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PlastCommentLines.childInheritedAttributes; }

	}
	@Override
	public RTTIManager.Prodleton<PlastCommentLines> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NDclCommentLines> factory =
	new Factory();

	public static final class Factory extends NodeFactory<NDclCommentLines> {
		@Override
		public final NDclCommentLines invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; the node is built from children[0] and annotations[0].
			return new PlastCommentLines(children[0],annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// One positional argument and the named "location" annotation, applied to
			// DclCommentParts and then Location, result DclCommentLines.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }),new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:lastCommentLines"; }
	}
}
