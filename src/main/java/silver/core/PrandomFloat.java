/*
 * Represents the childless randomFloat production of the RandomGen nonterminal at run time; it
 * reports its type as RandomGen<Float>. The tables of attribute thunks are static, so every
 * instance shares them, and each accessor override just indexes into one of those tables. Two
 * static singletons build instances without calling a constructor directly. Prodleton rebuilds a
 * node from an AST after checking its type, child count and annotations. Factory builds a node
 * from an argument array and ignores what the array holds.
 */
package silver.core;

import common.DecoratedNode;

public final class PrandomFloat extends silver.core.NRandomGen {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_randomFloat ;
	/**
	 * The origin argument is accepted but not stored, and super() receives nothing, so every
	 * instance carries the same data.
	 */
	public static final String[] childTypes = {};public PrandomFloat(final NOriginInfo __origin) {
		super();
	}
	public PrandomFloat() {
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		// There are no children, so every index, even a negative one, yields null instead of
		// throwing.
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
	/**
	 * Shared by all instances and sized by the nonterminal's synthesized-attribute count, so an
	 * index at or beyond NRandomGen.num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NRandomGen.num_syn_attrs];
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This array has zero length, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:randomFloat erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRandomGen.num_inh_attrs];
	
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public final static String[] occurs_local = new String[num_local_attrs];
	@Override
	public String getName() {
		return "silver:core:randomFloat";
	}
	@Override
	public final common.TypeRep getType() {
		// A new type object is built on every call: RandomGen applied to Float.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Float"));
	}

	
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];;
	public final static int[] childInhContextTypeVars = {};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static void initProductionAttributeDefinitions() {
		
	}

	
	public static final common.RTTIManager.Prodleton<silver.core.PrandomFloat> prodleton = new silver.core.PrandomFloat.Prodleton();
	
	

	
	public static final common.NodeFactory<silver.core.NRandomGen> factory = new silver.core.PrandomFloat.Factory();
	public common.RTTIManager.Prodleton<silver.core.PrandomFloat> getProdleton() {
		return prodleton;
	}
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PrandomFloat> {
		public silver.core.PrandomFloat reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in a fixed order: result type, then child count, then annotations, so
			// an AST of the wrong type fails before its shape is examined.
			assert(annotationNames.length == annotationASTs.length);

			final common.TypeRep __givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Float"));
			// A requested type that does not unify with RandomGen<Float>, such as
			// RandomGen<Integer>, is rejected with a message showing both types.
			if(!common.TypeRep.unify(resultType, __givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + __givenType.toString() + " production silver:core:randomFloat AST.");
			}

			if(childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:randomFloat expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The comparison is against an empty array, so any annotation name at all makes reify
			// fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:randomFloat expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			return new PrandomFloat();
		}
		/**
		 * Both arrays are ignored because the production takes no children or annotations.
		 */
		public silver.core.PrandomFloat constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			
			return new PrandomFloat();
		}
		public common.RTTIManager.Nonterminalton<silver.core.NRandomGen> getNonterminalton() {
			return silver.core.NRandomGen.nonterminalton;
		}
		public String getName() {
			return "silver:core:randomFloat";
		}
		public String getTypeUnparse() {
			return "top::RandomGen<Float> ::= ";
		}
		public int getChildCount() {
			return 0;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return silver.core.PrandomFloat.occurs_inh;
		}
		public String[] getChildTypes() {
			return silver.core.PrandomFloat.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PrandomFloat.childInheritedAttributes;
		}
	}
	public static final class Factory extends common.NodeFactory<silver.core.NRandomGen> {
		/**
		 * The origin context and both arrays are ignored, so each call returns a fresh childless
		 * node.
		 */
		public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomFloat();
		}
		
		public final common.AppTypeRep getType() {
			// A zero-arity function type whose result is RandomGen<Float>, which describes calling
			// this production with no arguments.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]),
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Float")));
		}
		
		public final String toString() {
			return "silver:core:randomFloat";
		}
	}
}
