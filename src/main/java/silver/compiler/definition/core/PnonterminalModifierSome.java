/*
 * Wraps a NonterminalModifierList as the single child of a NonterminalModifiers node, and the
 * node's unparse is the list's unparse passed through unchanged. The child field holds a possibly
 * lazy value until getChild_nm demands it and stores the result back. Every node of this
 * production reads its synthesized, local and inherited attribute definitions from static tables,
 * and initProductionAttributeDefinitions populates the synthesized table. Prodleton reconstructs
 * nodes from an AST or from plain arrays, Factory constructs them positionally, and forwarding is
 * never used because hasForward returns false.
 */
package silver.compiler.definition.core;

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

public final class PnonterminalModifierSome extends NNonterminalModifiers {
	/**
	 * Index of the only child, used by the child-access switches.
	 */
	public static final int i_nm = 0;

	// Constructor
	public PnonterminalModifierSome(final NOriginInfo origin, final Object nm, final Object location) {
		super(location);
		this.nm = nm;
	}

	public PnonterminalModifierSome(final Object nm, final Object location) {
		this(null, nm, location);
	}

	// Children
	private Object nm;

	/**
	 * Demands the stored list and caches it in nm, so the forcing work is done once per node.
	 */
	public final NNonterminalModifierList getChild_nm() { return (NNonterminalModifierList)(nm = Util.demand(nm)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_nm: return getChild_nm();
			// Indices other than 0 give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the raw field, which may still be lazy if getChild_nm has not yet been
			// called.
			case i_nm: return nm;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	// Synthesized Attributes

	@Override
	public Lazy getSynthesized(final int attrIndex){
		// A static table shared by all nodes of this production; per-node results depend on the
		// context handed to each Lazy.
		return synthesizedAttributes[attrIndex];
	}

	// Inherited Attributes

	@Override
	public Lazy[] getLocalInheritedAttributes(final int prodOccursIndex){
		return localInheritedAttributes[prodOccursIndex];
	}


	/**
	 * Type name of child 0, returned by the Prodleton's getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:NonterminalModifierList", };

	@Override
	public Lazy[] getChildInheritedAttributes(final int prodOccursIndex){
		return childInheritedAttributes[prodOccursIndex];
	}

	/**
	 * This production never forwards, and nothing here assigns entries of this table.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifiers.num_inh_attrs];

	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reachable by a caller that skips checking hasForward, which is false.
		throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalModifierSome erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int attrIndex) {
		return forwardInheritedAttributes[attrIndex];
	}

	@Override
	public Lazy getLocal(final int attrIndex){ return localAttributes[attrIndex]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "silver:compiler:definition:core:nonterminalModifierSome"; }

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with NonterminalModifierList. Any
			// SilverException is wrapped in a TraceException naming child 'nm' and this
			// production.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), Reflection.getType(getChild_nm()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child 'nm' of production 'silver:compiler:definition:core:nonterminalModifierSome'", e); }
		// Fixed result type, independent of the child's unification.
		return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
	}

	/**
	 * Local-attribute count from Init. It sizes the local tables below, and so it must be set
	 * before them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifierSome;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the one child, with its length taken from NonterminalModifierList's
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NNonterminalModifierList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Initialize synthesized attributes.
	static void initProductionAttributeDefinitions() {
		// Unparse of the modifiers node delegates to child 0's unparse as a list. For example, a
		// child list unparsing to text T makes this node unparse to T.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList);
			}
		};
	}

	// Initialize context type variables for child attributes.
	public static final int[] childInhContextTypeVars = new int[]{-1, };

	// Initialize context type variables for local attributes.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Shared singleton handed to the runtime by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnonterminalModifierSome> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalModifierSome> {
		@Override
		public PnonterminalModifierSome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
		                                 final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
			// Rejects a requested type that cannot unify with NonterminalModifiers before any
			// child work is done.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifierSome AST.");
			}
			Object location;
			// Exactly one child AST is accepted. An empty array yields "expected 1 child(ren), but
			// got 0."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSome expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location", };
			// The annotation names must match the one-element array exactly, in both count and
			// order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSome expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object nm = null;
			try {
				// The child is reified as a NonterminalModifierList, and failures are rethrown
				// naming child "nm".
				nm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifierSome", "nm", 1, 0, e);
			}
			try {
				// The location annotation is read from index 0, which matches the single name
				// accepted above.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifierSome", "silver:core:location", e);
			}
			return new PnonterminalModifierSome(nm, location);
		}
		@Override
		public PnonterminalModifierSome constructDirect(final Object[] children, final Object[] annos) {
			// The children and annos arrays are read independently, so counter goes back to 0
			// between them.
			int counter = 0;
			final Object nm = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnonterminalModifierSome(nm, location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:nonterminalModifierSome"; }

		@Override
		public RTTIManager.Nonterminalton<NNonterminalModifiers> getNonterminalton() { return NNonterminalModifiers.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::NonterminalModifiers ::= nm::NonterminalModifierList "; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 1; }

		@Override
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PnonterminalModifierSome> getProdleton() { return prodleton; }

	public static final NodeFactory<NNonterminalModifiers> factory = new Factory();

	public static final class Factory extends NodeFactory<NNonterminalModifiers> {
		@Override
		public final NNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes the list child and annotations[0] the location. The origin
			// context is not used.
			return new PnonterminalModifierSome(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Nested application of a one-argument function type with named parameter "location"
			// to NonterminalModifierList, then Location, giving NonterminalModifiers.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location", }), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:nonterminalModifierSome";
		}
	}

}
