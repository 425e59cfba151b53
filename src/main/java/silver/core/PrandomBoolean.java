/*
 * Builds a RandomGen<Boolean> node that has no children and no annotations. This production does
 * not forward, and its attribute-definition initializer is empty. Its type is fixed, so `getType`
 * needs no unification. `Prodleton.reify` checks that the requested result type unifies with
 * RandomGen<Boolean>, that there are zero child ASTs and that there are no annotations, and only
 * then builds the node. `Factory` and `constructDirect` ignore their inputs and return a new node.
 */
package silver.core;

import common.Node;

import java.util.Arrays;

public final class PrandomBoolean extends NRandomGen {
	/**
	 * These are zero-length because the production has no children.
	 */
	public static final String[] childTypes = new String[] { };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_randomBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These two arrays are sized by `num_inh_attrs` and `num_syn_attrs`, and each slot starts
	 * null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * `super()` receives no arguments and nothing is stored.
	 */
	public PrandomBoolean(final NOriginInfo origin) {
		super();
		
	}

	public PrandomBoolean() {
		this(null);
	}
	
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:randomBoolean erroneously claimed to forward");
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:randomBoolean";
	}
	
	@Override
	public final common.TypeRep getType() {
		 return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Boolean"));
	}
	
	/**
	 * Empty, so no attribute equations are registered for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final common.RTTIManager.Prodleton<PrandomBoolean> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomBoolean> {
		public Prodleton() { super(); }
		
		@Override
		public PrandomBoolean reify(final NAST origAST, final common.ConsCell rules,
			final common.TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
			// This is checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Boolean"));
			// A requested type such as RandomGen<Integer> does not unify with RandomGen<Boolean>,
			// and the error message then shows both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomBoolean AST.");
			}
			// Any child AST is rejected; a single child yields "expected 0 child(ren), but got 1."
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:randomBoolean expected " + 0 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Only an empty name array matches the empty expected list, so any annotation fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:randomBoolean expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			return new PrandomBoolean();
		}
		
		@Override
		public PrandomBoolean constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PrandomBoolean();
		}
		
		@Override
		public String getName() {
			return "silver:core:randomBoolean";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
				 // The production's signature in source form; the right-hand side is empty because
				 // there are no children.
				 return "top::RandomGen<Boolean> ::= ";
		}
		
		@Override
		public int getChildCount() {
			// Matches the zero-length `childTypes`.
			return 0;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PrandomBoolean.childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PrandomBoolean.childInheritedAttributes;
		}
	}
	
	@Override
	public  common.RTTIManager.Prodleton<PrandomBoolean> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<NRandomGen> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NRandomGen> {
		public Factory() { super(); }
		
		@Override
		public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomBoolean();
		}
		
		@Override
		public final common.AppTypeRep getType() {
			 // A zero-argument function type applied straight to RandomGen<Boolean>, which is the
			 // result type.
			 return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Boolean")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:randomBoolean";
		}
	}
}
