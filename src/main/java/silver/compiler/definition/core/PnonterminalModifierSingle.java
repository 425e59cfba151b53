/*
 * Wraps exactly one nonterminal modifier as a modifier list node, and its unparse is taken
 * straight from that child. The child is stored unevaluated and is forced on first use through
 * getChild_nm, which writes the forced value back into the field. Attribute lookups read static
 * tables that every instance of this production shares, and initProductionAttributeDefinitions
 * fills the synthesized table. The nested Prodleton rebuilds a node from an AST (reify) or from
 * raw arrays (constructDirect), and Factory builds one from positional arrays. The node does not
 * forward: hasForward is false and evalForward throws.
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

public final class PnonterminalModifierSingle extends NNonterminalModifierList {
	/**
	 * Position of the single child, matched by the switches in getChild and getChildLazy.
	 */
	public static final int i_nm = 0;

	// Constructor
	public PnonterminalModifierSingle(final NOriginInfo origin, final Object nm, final Object location) {
		super(location);
		this.nm = nm;
	}

	public PnonterminalModifierSingle(final Object nm, final Object location) {
		this(null, nm, location);
	}

	// Children
	private Object nm;

	/**
	 * Util.demand resolves the stored object, and the result is assigned back to nm, so later
	 * calls and getChildLazy see the resolved value instead of the original lazy one.
	 */
	public final NNonterminalModifier getChild_nm() { return (NNonterminalModifier)(nm = Util.demand(nm)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_nm: return getChild_nm();
			// Any index other than 0 returns null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns nm as stored without demanding it, so before getChild_nm runs this may still
			// be an unevaluated object.
			case i_nm: return nm;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	// Synthesized Attributes

	@Override
	public Lazy getSynthesized(final int attrIndex){
		// The table is static, so one definition serves every node of this production, and
		// per-node results come from the DecoratedNode passed to eval.
		return synthesizedAttributes[attrIndex];
	}

	// Inherited Attributes

	@Override
	public Lazy[] getLocalInheritedAttributes(final int prodOccursIndex){
		return localInheritedAttributes[prodOccursIndex];
	}


	/**
	 * Full Silver type name of each child, in child-index order.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:NonterminalModifier", };

	@Override
	public Lazy[] getChildInheritedAttributes(final int prodOccursIndex){
		return childInheritedAttributes[prodOccursIndex];
	}

	/**
	 * Nothing fills these entries in this code, which fits with hasForward returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifierList.num_inh_attrs];

	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which returns false.
		throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalModifierSingle erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:nonterminalModifierSingle"; }

	@Override
	public final TypeRep getType() {
		try {
			// Calling getChild_nm here forces the child. Its runtime type must unify with
			// NonterminalModifier, and any SilverException, including a failed unification, is
			// rethrown with a trace naming child 'nm'.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), Reflection.getType(getChild_nm()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child 'nm' of production 'silver:compiler:definition:core:nonterminalModifierSingle'", e); }
		// The result type is a fixed base type with no type variables, so nothing from the
		// unification above flows into it.
		return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
	}

	/**
	 * Init supplies the local-attribute count, which sizes occurs_local, localAttributes and
	 * localInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifierSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row because the production has one child, sized by that child's inherited-attribute
	 * count in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NNonterminalModifier.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Initialize synthesized attributes.
	static void initProductionAttributeDefinitions() {
		// The list's unparse is the unparse of the decorated child 0. For example, a list holding
		// one modifier whose unparse is some text S unparses to exactly S.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier);
			}
		};
	}

	// Initialize context type variables for child attributes.
	public static final int[] childInhContextTypeVars = new int[]{-1, };

	// Initialize context type variables for local attributes.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Single shared instance that the runtime type machinery uses for this production, also
	 * returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnonterminalModifierSingle> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalModifierSingle> {
		@Override
		public PnonterminalModifierSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
		                                 final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
			// The requested type must unify with NonterminalModifierList before any child is read,
			// otherwise reify fails with both type names in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifierSingle AST.");
			}
			Object location;
			// Exactly one child AST is required. Two children give "expected 1 child(ren), but got
			// 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSingle expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location", };
			// Arrays.equals requires the same names in the same order, so only the single location
			// annotation is accepted. With no annotations the message ends "but got none."
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSingle expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object nm = null;
			try {
				// The child is rebuilt as a NonterminalModifier, and any failure is rethrown with
				// the production and child name attached.
				nm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifierSingle", "nm", 1, 0, e);
			}
			try {
				// Index 0 lines up with the one annotation name checked above.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifierSingle", "silver:core:location", e);
			}
			return new PnonterminalModifierSingle(nm, location);
		}
		@Override
		public PnonterminalModifierSingle constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children and annotations are separate arrays, so counter restarts at 0 before
			// reading annos.
			final Object nm = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnonterminalModifierSingle(nm, location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:nonterminalModifierSingle"; }

		@Override
		public RTTIManager.Nonterminalton<NNonterminalModifierList> getNonterminalton() { return NNonterminalModifierList.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::NonterminalModifierList ::= nm::NonterminalModifier "; }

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
	public RTTIManager.Prodleton<PnonterminalModifierSingle> getProdleton() { return prodleton; }

	public static final NodeFactory<NNonterminalModifierList> factory = new Factory();

	public static final class Factory extends NodeFactory<NNonterminalModifierList> {
		@Override
		public final NNonterminalModifierList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are taken positionally: children[0] is the modifier and annotations[0] is
			// the location. originCtx is not forwarded to the constructor.
			return new PnonterminalModifierSingle(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type of the constructor: a one-parameter function type with named argument
			// "location", applied in turn to the child type, the Location type and the result
			// NonterminalModifierList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location", }), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:nonterminalModifierSingle";
		}
	}

}
