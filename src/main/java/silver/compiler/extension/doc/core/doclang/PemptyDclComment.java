/*
 * Represents a declaration comment made only of a marker token, carrying a location annotation and
 * no text. Its attribute rules give a neutral value for every attribute it defines: an empty
 * errors list, an empty body string, an empty upDocConfig list and a doEmit flag of false. The
 * marker is stored possibly unevaluated and forced on first access. Prodleton rebuilds the node
 * from an AST after checking the type, the single child and the location annotation, and Factory
 * and constructDirect build it from plain arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PemptyDclComment extends NDclComment {
public static final int i__G_0 = 0;
/**
 * The lone child is a terminal token, so its type entry is null and row 0 of
 * childInheritedAttributes is never allocated, which is why the static block is empty.
 */
public static final String[] childTypes = {null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_emptyDclComment;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	
}
	private Object child_marker;
	public final TEmptyDclComment_t getChild__G_0() {
		// Forces a lazily stored marker once and writes the evaluated token back, so later calls
		// skip the forcing.
		TEmptyDclComment_t result = (TEmptyDclComment_t)common.Util.demand(child_marker);
		child_marker = result;
		return result;
	}
	
	/**
	 * Stores the marker unevaluated and hands location to the superclass.
	 */
	public PemptyDclComment(final NOriginInfo origin, final Object a_marker, final Object a_location) {
		super(a_location);
		
		this.child_marker = a_marker;
	}
	
	public PemptyDclComment(final Object a_marker, final Object a_location) {
		this(null, a_marker, a_location);
	}
	
	@Override
	public Object getChild(final int num) {
		// Only index 0 exists; any other index returns null.
		switch (num) {
			case i__G_0:
				return getChild__G_0();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int num) {
		switch (num) {
			case i__G_0:
				return child_marker;
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;	}
	
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:emptyDclComment";
	}
	
	/**
	 * Forces the marker and checks that its runtime type unifies with EmptyDclComment_t, wrapping
	 * any failure in a TraceException naming child _G_0; the returned type is DclComment.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:emptyDclComment'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}
	
	static void initProductionAttributeDefinitions() {
		// errors is a collection attribute: a new CAerrors is placed only if the slot is still
		// empty, so an object already there is kept and only its base value is set below.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(
			new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				// The base value of errors is the empty list.
				return ConsCell.nil;
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				// body is the empty string.
				return new common.StringCatter("");
			}
		};
		// Same pattern as errors: the collection object for upDocConfig is created only when the
		// slot is empty, then its base is set.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(
			new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				// The base value of upDocConfig is the empty list.
				return ConsCell.nil;
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				// doEmit is false for this production.
				return false;
			}
		};
	}
	
	public final static class Prodleton extends RTTIManager.Prodleton<PemptyDclComment> {
		public PemptyDclComment reify(
				final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// annotationASTs[i] is paired with annotationNames[i]; the equal-length check runs
			// only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int ia_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			// Unifying with the requested type first rejects a request for another nonterminal
			// before the child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:emptyDclComment AST.");
			}
			// Exactly one child AST is accepted, the marker token.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Annotation names must equal this one-element array exactly, in order.
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object child_marker = null; // This is initialized for definite assignment
			Object anno_location = null; // This is initialized for definite assignment
			
			try {
				// The marker is reified as an EmptyDclComment_t token; a failure is rethrown with
				// the production, child name _G_0, count 1 and position 0.
				child_marker = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:emptyDclComment", "_G_0", 1, 0, se);
			}
			
			try {
				// The name check above guarantees annotationASTs[0] is the location annotation.
				anno_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:emptyDclComment", "silver:core:location", se);
			}
			
			PemptyDclComment result = new PemptyDclComment(child_marker, anno_location);
			return result;
		}
		
		/**
		 * Reads the marker from children[0] and location from annos[0]; counter is reset because
		 * annotations are indexed separately, and neither array's length is checked.
		 */
		public PemptyDclComment constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child_marker = children[counter];
			counter++;
			counter = 0;
			final Object anno_location = annos[counter];
			counter++;
			return new PemptyDclComment(child_marker, anno_location);
		}
		
		public String getName() { return "silver:compiler:extension:doc:core:doclang:emptyDclComment"; }
		public common.RTTIManager.Nonterminalton<NDclComment> getNonterminalton() { return NDclComment.nonterminalton; }
		public String getTypeUnparse() { return "top::DclComment ::= EmptyDclComment_t "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public RTTIManager.Prodleton<PemptyDclComment> getProdleton() { return prodleton; }
	
	public final static RTTIManager.Prodleton<PemptyDclComment> prodleton = new Prodleton();
	public final static class Factory extends NodeFactory<NDclComment> {
		/**
		 * Builds the node from children[0] and annotations[0]; originCtx is not used.
		 */
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PemptyDclComment(children[0], annotations[0]); }
		/**
		 * A function type with one positional parameter and the named location parameter, applied
		 * in order to the marker type, Location, and the DclComment result.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")); }
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:emptyDclComment"; }
	}
	
	public final static NodeFactory<NDclComment> factory = new Factory();
	
}
