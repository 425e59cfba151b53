/*
 * Represents the two-child randomRangeInteger production of RandomGen, whose children min and max
 * are Integers held lazily until first demanded. Child index 0 is min, named _G_1, and index 1 is
 * max, named _G_0. getChild forces a child and caches its value, while getChildLazy returns the
 * field as stored. getType forces both children and checks that each unifies with Integer before
 * reporting RandomGen<Integer>. Prodleton rebuilds a node from an AST by reifying both children as
 * Integers in order, and Factory and constructDirect take them by position from an array.
 */
package silver.core;

import common.DecoratedNode;

public final class PrandomRangeInteger extends silver.core.NRandomGen {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_randomRangeInteger ;
	/**
	 * The name _G_1 maps to position 0 and _G_0 maps to position 1, matching both the getChild
	 * switch and the order in which reify reads the children.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	/**
	 * Each of min and max holds either an unevaluated value or, once its getter has run, the
	 * Integer it produced.
	 */
	public static final String[] childTypes = {null, null};private Object min;
	private Object max;

	/**
	 * The children are stored without being evaluated, and the origin is not kept.
	 */
	public PrandomRangeInteger(final NOriginInfo __origin, final Object p1, final Object p2) {
		super();
		this.min = p1;
		this.max = p2;
	}
	public PrandomRangeInteger(final Object p1, final Object p2) {
		this(null, p1, p2);
	}

	public final Integer getChild__G_1() {
		// demand evaluates the stored value, and writing the result back means later calls skip
		// that evaluation. A result that is not an Integer throws ClassCastException here.
		final Integer result = (Integer) common.Util.demand(min);
		min = result;
		return result;

	}
	public final Integer getChild__G_0() {
		// Same force-and-cache step as for min; after the first call the max field holds a plain
		// Integer.
		final Integer result = (Integer) common.Util.demand(max);
		max = result;
		return result;

	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 and 1 return null instead of throwing.
		switch (index) {
			case 0: return getChild__G_1();
			case 1: return getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// The field is returned as stored, so before getChild has run the caller may get an
			// unevaluated value, and afterwards the cached Integer.
			case 0: return min;
			case 1: return max;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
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
	 * Two slots, one per child, shared by all instances, so only keys 0 and 1 are valid.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:randomRangeInteger erroneously claimed to forward");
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
		return "silver:core:randomRangeInteger";
	}
	@Override
	public final common.TypeRep getType() {
		// Calling the getter here forces min, so asking for the type evaluates both children. A
		// failed unification, or any SilverException raised while evaluating, is rewrapped so the
		// trace names the child.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild__G_1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:core:randomRangeInteger'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:randomRangeInteger'", e);
		}
		
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
	}

	
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];;
	public final static int[] childInhContextTypeVars = {-1, -1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static void initProductionAttributeDefinitions() {
		
	}

	
	public static final common.RTTIManager.Prodleton<silver.core.PrandomRangeInteger> prodleton = new silver.core.PrandomRangeInteger.Prodleton();
	
	

	
	public static final common.NodeFactory<silver.core.NRandomGen> factory = new silver.core.PrandomRangeInteger.Factory();
	public common.RTTIManager.Prodleton<silver.core.PrandomRangeInteger> getProdleton() {
		return prodleton;
	}
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PrandomRangeInteger> {
		public silver.core.PrandomRangeInteger reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final common.TypeRep __givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
			if(!common.TypeRep.unify(resultType, __givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + __givenType.toString() + " production silver:core:randomRangeInteger AST.");
			}

			// Exactly two child ASTs are required; both fewer and more are rejected before either
			// child is reified.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:randomRangeInteger expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:randomRangeInteger expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object min,
			       max;
			// counter holds the position of the child being reified, so an error reports which of
			// the 2 positions failed.
			int counter = 0;
			try {
				// Each child is reified against Integer, so an AST node of another type fails here
				// and is rewrapped with its child name.
				min = (Object) common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[counter]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:randomRangeInteger", "_G_1", 2, counter, e);
			}
			counter++;
			try {
				max = (Object) common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[counter]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:randomRangeInteger", "_G_0", 2, counter, e);
			}
			counter++;
			
			return new PrandomRangeInteger(min, max);
		}
		public silver.core.PrandomRangeInteger constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are taken by position: an array with fewer than two entries throws
			// ArrayIndexOutOfBoundsException, and any extra entries are ignored.
			final Object min = children[counter];
			counter++;
			final Object max = children[counter];
			counter++;
			counter = 0;
			
			return new PrandomRangeInteger(min, max);
		}
		public common.RTTIManager.Nonterminalton<silver.core.NRandomGen> getNonterminalton() {
			return silver.core.NRandomGen.nonterminalton;
		}
		public String getName() {
			return "silver:core:randomRangeInteger";
		}
		public String getTypeUnparse() {
			return "top::RandomGen<Integer> ::= Integer Integer ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return silver.core.PrandomRangeInteger.occurs_inh;
		}
		public String[] getChildTypes() {
			return silver.core.PrandomRangeInteger.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PrandomRangeInteger.childInheritedAttributes;
		}
	}
	public static final class Factory extends common.NodeFactory<silver.core.NRandomGen> {
		public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// No type check happens here; the values stay unforced until getChild or getType
			// demands them.
			return new PrandomRangeInteger(children[0], children[1]);
		}
		
		public final common.AppTypeRep getType() {
			// The type is built in curried form: a function type of arity 2 applied to Integer,
			// then to Integer, with RandomGen<Integer> as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), 
					new common.BaseTypeRep("Integer")), 
					new common.BaseTypeRep("Integer")), 
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer")));
		}
		
		public final String toString() {
			return "silver:core:randomRangeInteger";
		}
	}
}
