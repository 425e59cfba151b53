/*
 * Defines a child-less production of RandomVal<a> that carries a CRandom dictionary for the
 * element type. It turns an inherited randomIn token into a random value plus a follow-up token.
 * initProductionAttributeDefinitions fills the shared static tables. The local result calls the
 * dictionary's randomT factory on randomIn, and the synthesized randomValue and randomOut read the
 * first and second components of that pair. Nodes come from the constructors or from Factory,
 * which supplies the dictionary. The reflective Prodleton paths cannot build one, because the
 * dictionary cannot be recovered at runtime.
 */
package silver.util.random;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrandomVal extends NRandomVal {
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomVal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NRandomVal's attribute counts, so Init indices for RandomVal attributes map
	 * directly into these tables.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomVal.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRandomVal.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Dictionary for the Random constraint on a. result reads its randomT member, so this must be
	 * non-null whenever result is demanded.
	 */
	public final CRandom d_silver_util_random_Random_a0;
	public PrandomVal(final NOriginInfo origin, final CRandom d_silver_util_random_Random_a0) {
		super();
		this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0;
	}
	public PrandomVal(final CRandom d_silver_util_random_Random_a0) {
		this(null, d_silver_util_random_Random_a0);
	}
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
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * With no forward, evalForward is not expected to run and throws if it is reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:util:random:randomVal erroneously claimed to forward");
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
		return "silver:util:random:randomVal";
	}
	/**
	 * Each call makes a new type variable, so unifying one returned type does not bind the
	 * parameter in another.
	 */
	public final TypeRep getType() {
		VarTypeRep freshTypeVar_72 = new VarTypeRep();
		return new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_72);
	}
	
	/**
	 * Must run before any instance is decorated. Until then, the slots it fills are null, and
	 * getLocal or getSynthesized return null for them.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomVal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Unchecked cast: the dictionary's randomT member is treated as a NodeFactory. It
				// is invoked with one child, the lazy randomIn inherited from the context, and
				// yields a Pair node.
				return ((NodeFactory) (common.Util.<NodeFactory>uncheckedCast(((PrandomVal) ((PrandomVal) (context.undecorate()))).d_silver_util_random_Random_a0.getMember_randomT()))).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
			}
		};
		synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Reads fst from the decorated result and passes it through attrAccessCopyPoly,
				// using an origin context built from the undecorated node.
				return new common.OriginContext(context.undecorate(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomVal).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		};
		synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// snd of the same pair is the token for the next draw. It is returned directly,
				// without the copy step applied to randomValue.
				return context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomVal).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
			}
		};
	}
	
	public static final RTTIManager.Prodleton<PrandomVal> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PrandomVal> {
		public Prodleton() { super(); }
		/**
		 * Checks run in order: result type, child count, then annotations, so a malformed AST
		 * reports its specific mismatch. An AST that passes all three still reaches the final
		 * throw, so this method never returns a node.
		 */
		public PrandomVal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			{
				VarTypeRep freshTypeVar_72 = new VarTypeRep();
				TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_72);
				// Example: a requested RandomVal<Integer> unifies with RandomVal<fresh> by binding
				// the fresh variable. A different nonterminal type fails to unify and raises here.
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:randomVal AST.");
				}
			}
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:util:random:randomVal expected 0 child(ren), but got " + childASTs.length + ".");
			}
			{
				String[] expectedAnnotationNames = new String[] {};
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:util:random:randomVal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			throw new SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
		}
		/**
		 * Always throws, for the same reason as reify; children and annotations are not read.
		 */
		public PrandomVal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			throw new SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
		}
		public String getName() {
			return "silver:util:random:randomVal";
		}
		public RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
			return NRandomVal.nonterminalton;
		}
		public String getTypeUnparse() {
			// The Random a constraint in this signature is the context whose dictionary reify and
			// constructDirect cannot supply.
			return "Random a => top::RandomVal<a> ::= ";
		}
		public int getChildCount() {
			return 0;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PrandomVal> getProdleton() {
		return prodleton;
	}
	
	public static final class Factory extends NodeFactory<NRandomVal> {
		public final CRandom d_silver_util_random_Random_a0;
		public Factory(final CRandom d_silver_util_random_Random_a0) { super(); this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0; }
		/**
		 * Children and annotations are ignored; every call builds a new node around the dictionary
		 * held by this factory.
		 */
		public final NRandomVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomVal(d_silver_util_random_Random_a0);
		}
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_72 = new VarTypeRep();
			// A zero-argument function type returning RandomVal, with a fresh element type
			// variable on each call.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_72));
		}
		public final String toString() {
			return "silver:util:random:randomVal";
		}
	}
}
