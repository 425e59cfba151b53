/*
 * Builds a RandomGen node that holds a single value of any type `a` and has the type RandomGen<a>.
 * This production does not forward, and its attribute-definition initializer is empty. The node's
 * type is computed by unifying a fresh type variable with the runtime type of the forced child.
 * `Prodleton` rebuilds the node from an AST only after checking that the result type unifies, that
 * there is exactly one child and that there are no annotations. `Factory` and `constructDirect`
 * build the node directly from a children array.
 */
package silver.core;

import common.Node;

import java.util.Arrays;

public final class PpureRandomGen extends NRandomGen {
	/**
	 * Position of the only child, named as it stands.
	 */
	public static final int i__G_0 = 0;
	/**
	 * One entry, null, for the single child.
	 */
	public static final String[] childTypes = new String[] { null,};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_pureRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These two arrays are sized by `num_inh_attrs` and `num_syn_attrs`, and each slot starts
	 * null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one slot for the single child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the argument as passed, possibly a thunk, until `getChild__G_0` forces it and caches
	 * the result.
	 */
	private Object child__G_0;
	
	/**
	 * `super()` receives no arguments and only the child is stored.
	 */
	public PpureRandomGen(final NOriginInfo origin, final Object c__G_0) {
		super();
		
		this.child__G_0 = c__G_0;
	}

	public PpureRandomGen(final Object c__G_0) {
		this(null, c__G_0);
	}
	
	
	public final Object getChild__G_0() {
		// Forces the child and caches it so that later calls skip evaluation.
		final Object result = common.Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 forces the child; any other index yields null.
		switch (index) {
		case 0: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child__G_0;
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		throw new common.exceptions.SilverInternalError("Production silver:core:pureRandomGen erroneously claimed to forward");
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
		return "silver:core:pureRandomGen";
	}
	
	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep freshTypeVar_68079 = new common.VarTypeRep();
		try {
		// If unification returns false, a SilverInternalError is thrown.
		if (!common.TypeRep.unify(freshTypeVar_68079, common.Reflection.getType(getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:pureRandomGen'", e);
		}
		 return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68079);
	}
	
	/**
	 * Empty, so no attribute equations are registered for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final common.RTTIManager.Prodleton<PpureRandomGen> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PpureRandomGen> {
		public Prodleton() { super(); }
		
		@Override
		public PpureRandomGen reify(final NAST origAST, final common.ConsCell rules,
			final common.TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
			// This is checked only when assertions are enabled; otherwise the two arrays are
			// assumed to have equal length.
			assert(annotationNames.length == annotationASTs.length);
			final common.VarTypeRep freshTypeVar_68079 = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68079);
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureRandomGen AST.");
			}
			// Exactly one child AST is required; zero or two gives a SilverError that reports the
			// count.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:pureRandomGen expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Only an empty name array matches, so any annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:pureRandomGen expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c__G_0 = null;
			try {
				// `freshTypeVar_68079` already carries the type bound by the unify step above.
				c__G_0 = common.Reflection.reify(rules, freshTypeVar_68079, childASTs[0]);
			} catch (common.exceptions.SilverException e) {
			// Reports the production, the child name, the expected count of 1 and the failing
			// index of 0.
			throw new common.exceptions.ChildReifyTraceException("silver:core:pureRandomGen", "_G_0", Integer.valueOf(1), Integer.valueOf(0), e);
			}
			return new PpureRandomGen(c__G_0);
		}
		
		@Override
		public PpureRandomGen constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c__G_0 = children[counter++];
			counter = 0;
			return new PpureRandomGen(c__G_0);
		}
		
		@Override
		public String getName() {
			return "silver:core:pureRandomGen";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
				 // The production's signature in source form.
				 return "top::RandomGen<a> ::= a ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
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
			return PpureRandomGen.childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PpureRandomGen.childInheritedAttributes;
		}
	}
	
	@Override
	public  common.RTTIManager.Prodleton<PpureRandomGen> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<NRandomGen> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NRandomGen> {
		public Factory() { super(); }
		
		@Override
		public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses `children[0]` only; `originCtx` and `annotations` are ignored.
			return new PpureRandomGen(children[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// The type is a -> RandomGen<a>, with one fresh variable shared by the argument and
			// the result so that their types are tied together.
			final common.VarTypeRep freshTypeVar_68079 = new common.VarTypeRep(); return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_68079), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68079));
		}
		
		@Override
		public final String toString() {
			return "silver:core:pureRandomGen";
		}
	}
}
