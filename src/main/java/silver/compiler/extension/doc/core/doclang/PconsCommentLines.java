/*
 * Represents one line of a declaration doc comment followed by the remaining lines. The node holds
 * a parts child, a newline token, a rest-of-lines child and a location annotation. Children arrive
 * as possibly unevaluated values and are forced and cached on first access through the typed
 * getters. initProductionAttributeDefinitions fills the shared static attribute tables, and its
 * one rule here builds the body string by joining this line's body, a newline and the rest's body.
 * Prodleton rebuilds the node from an AST after checking type, arity and annotations, while
 * Factory and constructDirect build it from plain arrays in child order.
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

public final class PconsCommentLines extends NDclCommentLines {
/**
 * Child slot indices; getChild, getChildLazy and childInheritedAttributes all index by these, so
 * they must match the constructor's argument order of body, newline, rest.
 */
public static final int i_body = 0;
public static final int i__G_1 = 1;
public static final int i_rest = 2;
/**
 * Nonterminal type name per child, in slot order; the newline slot is null because it holds a
 * terminal token, not a decorable nonterminal.
 */
public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentParts", null, "silver:compiler:extension:doc:core:doclang:DclCommentLines"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentLines;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row of inherited attribute rules per child; rows are allocated in the static block only for
 * the two nonterminal children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Each row is sized by that child's own nonterminal inherited attribute count; slot 1, the
	// terminal, gets no row and stays null.
	childInheritedAttributes[i_body] = new Lazy[NDclCommentParts.num_inh_attrs];
	childInheritedAttributes[i_rest] = new Lazy[NDclCommentLines.num_inh_attrs];
	
}
	private Object child_body;
	public final NDclCommentParts getChild_body() {
		// demand forces the stored value if it is still lazy; writing the result back into the
		// field means later calls skip the forcing and the cast always sees an evaluated node.
		NDclCommentParts result = (NDclCommentParts)common.Util.demand(child_body);
		child_body = result;
		return result;
	}
	private Object child_newline;
	/**
	 * Accessor for child _G_1, backed by the child_newline field; forced and cached the same way
	 * as the body child.
	 */
	public final TNewline_t getChild__G_1() {
		TNewline_t result = (TNewline_t)common.Util.demand(child_newline);
		child_newline = result;
		return result;
	}
	private Object child_rest;
	public final NDclCommentLines getChild_rest() {
		NDclCommentLines result = (NDclCommentLines)common.Util.demand(child_rest);
		child_rest = result;
		return result;
	}
	
	/**
	 * Stores the children without evaluating them and passes location up to the superclass, so a
	 * faulty child only fails when first demanded.
	 */
	public PconsCommentLines(final NOriginInfo origin, final Object a_body, final Object a_newline, final Object a_rest, final Object a_location) {
		super(a_location);
		
		this.child_body = a_body;
		this.child_newline = a_newline;
		this.child_rest = a_rest;
	}
	
	/**
	 * Form used by reify, constructDirect and Factory, which pass no origin.
	 */
	public PconsCommentLines(final Object a_body, final Object a_newline, final Object a_rest, final Object a_location) {
		this(null, a_body, a_newline, a_rest, a_location);
	}
	
	@Override
	public Object getChild(final int num) {
		// Returns forced children; any index outside 0 to 2 yields null instead of throwing.
		switch (num) {
			case i_body:
				return getChild_body();
			case i__G_1:
				return getChild__G_1();
			case i_rest:
				return getChild_rest();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int num) {
		// Same index mapping as getChild, but returns the stored value as is, which may still be
		// unevaluated if no getter has run yet.
		switch (num) {
			case i_body:
				return child_body;
			case i__G_1:
				return child_newline;
			case i_rest:
				return child_rest;
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;	}
	
	/**
	 * index is an attribute slot of DclCommentLines; slots this production sets no rule for hold
	 * null.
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
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward returning false, so it reports an internal error
	 * rather than returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:consCommentLines erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:consCommentLines";
	}
	
	/**
	 * Forces all three children and checks each runtime type against its declared type before
	 * returning the fixed result type; a failed unification or any error inside a child is
	 * rethrown as a TraceException naming that child.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), Reflection.getType(getChild_body()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:doclang:consCommentLines'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Newline_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:consCommentLines'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:core:doclang:consCommentLines'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
	}
	
	/**
	 * Installs the body rule into the static synthesizedAttributes table shared by every node of
	 * this production, so it must run before any node is asked for body.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = 
			new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				// Result is append(body of child body, append("\n", body of child rest)); for
				// example a line body "x" with a rest body "y" gives "x\ny". The inner append sits
				// in a Thunk, so it is evaluated only when forced.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_body, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("\n"), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines)}, null);
					}
				})}, null);
			}
		};
	}
	
	public final static class Prodleton extends RTTIManager.Prodleton<PconsCommentLines> {
		public PconsCommentLines reify(
				final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// annotationASTs[i] is paired with annotationNames[i], so both arrays must have the
			// same length; checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int ia_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines");
			// Unifying with the requested type first means a request for another type fails with a
			// clear message before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:consCommentLines AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentLines expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// Annotation names must equal this one-element array exactly; extra, missing or
			// differently named annotations are rejected.
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentLines expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object child_body = null; // This is initialized for definite assignment
			Object child_newline = null; // This is initialized for definite assignment
			Object child_rest = null; // This is initialized for definite assignment
			Object anno_location = null; // This is initialized for definite assignment
			
			try {
				// Each child is reified against its declared type; on failure the exception
				// records the production, child name, child count 3 and the zero-based position.
				child_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentLines", "body", 3, 0, se);
			}
			try {
				child_newline = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Newline_t"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentLines", "_G_1", 3, 1, se);
			}
			try {
				child_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[2]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentLines", "rest", 3, 2, se);
			}
			
			try {
				// The name check above guarantees annotationASTs[0] is the location annotation.
				anno_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentLines", "silver:core:location", se);
			}
			
			PconsCommentLines result = new PconsCommentLines(child_body, child_newline, child_rest, anno_location);
			return result;
		}
		
		/**
		 * Reads children in slot order and the single annotation from annos[0]; counter is reset
		 * to 0 because annotations are a separate array. Neither array's length is checked here.
		 */
		public PconsCommentLines constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child_body = children[counter];
			counter++;
			final Object child_newline = children[counter];
			counter++;
			final Object child_rest = children[counter];
			counter++;
			counter = 0;
			final Object anno_location = annos[counter];
			counter++;
			return new PconsCommentLines(child_body, child_newline, child_rest, anno_location);
		}
		
		public String getName() { return "silver:compiler:extension:doc:core:doclang:consCommentLines"; }
		public common.RTTIManager.Nonterminalton<NDclCommentLines> getNonterminalton() { return NDclCommentLines.nonterminalton; }
		public String getTypeUnparse() { return "top::DclCommentLines ::= body::DclCommentParts Newline_t rest::DclCommentLines "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public RTTIManager.Prodleton<PconsCommentLines> getProdleton() { return prodleton; }
	
	public final static RTTIManager.Prodleton<PconsCommentLines> prodleton = new Prodleton();
	public final static class Factory extends NodeFactory<NDclCommentLines> {
		/**
		 * Builds the node from positional children 0 to 2 and annotation 0; originCtx is not used.
		 */
		public final NDclCommentLines invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsCommentLines(children[0], children[1], children[2], annotations[0]); }
		/**
		 * A function type with three positional parameters and the named location parameter,
		 * applied in order to the three child types, Location, and the DclCommentLines result.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Newline_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")); }
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:consCommentLines"; }
	}
	
	public final static NodeFactory<NDclCommentLines> factory = new Factory();
	
}
