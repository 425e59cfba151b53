/*
 * Represents the childless randomInteger production of the RandomGen nonterminal at run time; it
 * reports its type as RandomGen<Integer>. Its attribute tables are static arrays shared by every
 * instance, and the override methods read from them by index without any bounds checks of their
 * own. Two static singletons build instances. Prodleton reconstructs a node from an AST once the
 * requested type, the empty child list and the empty annotation list all check out. Factory
 * returns a new node whatever arguments it is given.
 */
package silver.core;

import common.DecoratedNode;

public final class PrandomInteger extends silver.core.NRandomGen {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_randomInteger ;
	/**
	 * The origin parameter is discarded, so an instance holds nothing beyond the superclass state.
	 */
	public static final String[] childTypes = {};public PrandomInteger(final NOriginInfo __origin) {
		super();
	}
	public PrandomInteger() {
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index falls to the default branch and yields null.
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
	 * One slot per synthesized attribute of the nonterminal, shared across all instances of this
	 * production; an index out of range throws.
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
	 * This array is empty, so any key passed to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:randomInteger erroneously claimed to forward");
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
		return "silver:core:randomInteger";
	}
	@Override
	public final common.TypeRep getType() {
		// Builds a fresh RandomGen<Integer> type on each call; no children have to be inspected.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
	}

	
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];;
	public final static int[] childInhContextTypeVars = {};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static void initProductionAttributeDefinitions() {
		
	}

	
	public static final common.RTTIManager.Prodleton<silver.core.PrandomInteger> prodleton = new silver.core.PrandomInteger.Prodleton();
	
	

	
	public static final common.NodeFactory<silver.core.NRandomGen> factory = new silver.core.PrandomInteger.Factory();
	public common.RTTIManager.Prodleton<silver.core.PrandomInteger> getProdleton() {
		return prodleton;
	}
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PrandomInteger> {
		public silver.core.PrandomInteger reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Validation order matters for error messages: a type mismatch is reported before a
			// wrong child count, and a wrong child count before unexpected annotations.
			assert(annotationNames.length == annotationASTs.length);

			final common.TypeRep __givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
			// For example, a request for RandomGen<Float> does not unify with the given
			// RandomGen<Integer>, so reify throws SilverError naming both types.
			if(!common.TypeRep.unify(resultType, __givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + __givenType.toString() + " production silver:core:randomInteger AST.");
			}

			if(childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:randomInteger expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so a single annotation name is enough to make
			// Arrays.equals false and raise the error.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:randomInteger expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			return new PrandomInteger();
		}
		/**
		 * The children and annotation arrays are not read, since the production has neither.
		 */
		public silver.core.PrandomInteger constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			
			return new PrandomInteger();
		}
		public common.RTTIManager.Nonterminalton<silver.core.NRandomGen> getNonterminalton() {
			return silver.core.NRandomGen.nonterminalton;
		}
		public String getName() {
			return "silver:core:randomInteger";
		}
		public String getTypeUnparse() {
			return "top::RandomGen<Integer> ::= ";
		}
		public int getChildCount() {
			return 0;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return silver.core.PrandomInteger.occurs_inh;
		}
		public String[] getChildTypes() {
			return silver.core.PrandomInteger.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PrandomInteger.childInheritedAttributes;
		}
	}
	public static final class Factory extends common.NodeFactory<silver.core.NRandomGen> {
		/**
		 * The arguments are not examined, so an array of any length produces the same childless
		 * node.
		 */
		public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomInteger();
		}
		
		public final common.AppTypeRep getType() {
			// The result type of a function that takes no arguments and returns
			// RandomGen<Integer>.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), 
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer")));
		}
		
		public final String toString() {
			return "silver:core:randomInteger";
		}
	}
}
