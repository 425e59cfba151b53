/*
 * Represents the empty case of NonterminalModifiers: a node with no children that carries only a
 * location annotation. Its one attribute defined here, unparse, always evaluates to the empty
 * string. That definition is placed in the shared static table by
 * initProductionAttributeDefinitions, which must run before unparse is demanded. The child
 * accessors return null for every index and the child tables are empty. The nested Prodleton
 * rebuilds the node from an AST that must have zero children and exactly the location annotation,
 * and Factory builds it from annotations[0].
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifiersNone extends NNonterminalModifiers {

	/**
	 * With no children, the child type list, childInheritedAttributes and childInhContextTypeVars
	 * are all empty arrays.
	 */
	public static final String[] childTypes = {  };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifiersNone;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifiers.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifiers.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = {  };

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static void initProductionAttributeDefinitions() {
		// Returns a new empty StringCatter whatever the context; nothing from the node is read.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("");
			}
		};
	}

	public static final int[] childInhContextTypeVars = {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Only the location reaches the superclass; the origin argument is not used in this body.
	 */
	public PnonterminalModifiersNone(final NOriginInfo origin, final Object a_silver_core_location) {
		super(a_silver_core_location);

	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public PnonterminalModifiersNone(final Object a_silver_core_location) {
		this(null, a_silver_core_location);
	}


	/**
	 * Every index falls to default and yields null, since this production has no children.
	 */
	public Object getChild(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 0;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * childInheritedAttributes has length 0, so any key throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Attributes are defined directly here, so evalForward must never be reached.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nonterminalModifiersNone erroneously claimed to forward");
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
		return "silver:compiler:definition:core:nonterminalModifiersNone";
	}

	/**
	 * No children exist to check, so the fixed NonterminalModifiers type is returned directly.
	 */
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
	}


	public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalModifiersNone> {

		// Constructor
		public Prodleton() {}

		/**
		 * Rejects the AST unless the requested type unifies with NonterminalModifiers, there are 0
		 * child ASTs and the annotation names are exactly silver:core:location. It then reifies
		 * only the location, rethrowing failures with the production and annotation names.
		 */
		@Override
		public PnonterminalModifiersNone reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifiersNone AST.");
			}

			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalModifiersNone expected 0 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares length and order, so any other annotation set fails.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalModifiersNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object a_silver_core_location = null;

			// Reify the annotations
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifiersNone", "silver:core:location", e);
			}


			return new PnonterminalModifiersNone(a_silver_core_location);
		}

		/**
		 * Reads only annos[0] for the location; the children array is not read.
		 */
		@Override
		public PnonterminalModifiersNone constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PnonterminalModifiersNone(a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:nonterminalModifiersNone";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NNonterminalModifiers> getNonterminalton() {
			return NNonterminalModifiers.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NonterminalModifiers ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PnonterminalModifiersNone.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnonterminalModifiersNone.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnonterminalModifiersNone.childInheritedAttributes;
		}

	}

	public common.RTTIManager.Prodleton<PnonterminalModifiersNone> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PnonterminalModifiersNone> prodleton = new Prodleton();

	// Factory class
	public static final class Factory extends common.NodeFactory<NNonterminalModifiers> {

		// Constructor
		public Factory() {
			
		}

		/**
		 * originCtx and children are not used; annotations must have at least one entry.
		 */
		@Override
		public final NNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnonterminalModifiersNone(annotations[0]);
		}
	
		/**
		 * A FunctionTypeRep with 0 positional parameters and the named location annotation,
		 * applied to Location and yielding NonterminalModifiers.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] { "location" }), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:nonterminalModifiersNone";
		}
	}

	/**
	 * Shared factory; it holds no state, so one instance serves every call.
	 */
	public static final common.NodeFactory<NNonterminalModifiers> factory = new Factory();
}
