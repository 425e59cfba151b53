/*
 * Defines the zero-child production that builds a random-generator node of type
 * RandomGen<RandomToken>. It keeps no per-node state, does not forward, and defines no local or
 * synthesized attributes, so its attribute tables stay at their default empty entries unless
 * filled elsewhere. Nodes come from three entry points, which all return a fresh instance with
 * nothing to wire: the constructors, the Prodleton (reify from an AST, or constructDirect), and
 * the Factory.
 */
package silver.core;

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
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PrandomToken_ extends NRandomGen {
	/**
	 * Empty because the production has no children; getChildTypes hands back this same array.
	 */
	public static final String[] childTypes = {
		
	};
	/**
	 * The local-attribute count comes from the shared Init counter, and occurs_local and the local
	 * tables below are sized from it, so all three agree on the valid key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_randomToken_;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * Sized to the nonterminal's inherited-attribute count, but nothing here fills it, because
	 * hasForward reports no forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];
	
	/**
	 * Indexed by NRandomGen synthesized-attribute index; initProductionAttributeDefinitions adds
	 * nothing, so getSynthesized returns whatever this file leaves in the slot, which is null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
	
	/**
	 * Has no rows, since there are no children to pass inherited attributes to.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][]{
		
	};
	public static final Lazy[] localAttributes = new Lazy[PrandomToken_.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PrandomToken_.num_local_attrs][];
	
	// For each child, the set of inh. attribute contextTypeVars we must wire the decorated child to
	public static final int[] childInhContextTypeVars = new int[] {
		
	};
	
	public static final int[] localInhContextTypeVars = new int[PrandomToken_.num_local_attrs];
	

	/**
	 * The origin argument is accepted but not stored, so every instance is interchangeable.
	 */
	public PrandomToken_(final NOriginInfo origin) {
		
	}

	public PrandomToken_() {
		this(null);
	}
	
	/**
	 * With no children, every index falls to the default and yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 0;
	}
	
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false, so it throws instead of
	 * producing a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:randomToken_ erroneously claimed to forward");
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
		return "silver:core:randomToken_";
	}
	/**
	 * The type is constant, with no child types to unify against, unlike productions that take
	 * children.
	 */
	public final TypeRep getType() {
		return new AppTypeRep(
			new BaseTypeRep(
				"silver:core:RandomGen"
			),
			new BaseTypeRep(
				"silver:core:RandomToken"
			)
		);
	}
	static void initProductionAttributeDefinitions() {
		
		
	}
	
	public static final RTTIManager.Prodleton<PrandomToken_> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PrandomToken_> {
		
		/**
		 * Validates in a fixed order: result type first, then child count, then annotation names.
		 * For example, a resultType of RandomGen<Integer> fails unification and throws before the
		 * children are looked at.
		 */
		@Override
		public PrandomToken_ reify(
			final NAST origAST,
			final ConsCell rules,
			
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new AppTypeRep(
				new BaseTypeRep(
					"silver:core:RandomGen"
				),
				new BaseTypeRep(
					"silver:core:RandomToken"
				)
			);
			
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomToken_ AST.");
			}
			
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:randomToken_ expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[]{};
			// Arrays.equals against an empty array accepts only a zero-length annotationNames; any
			// name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:randomToken_ expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			return new PrandomToken_();
			
		}
		@Override
		public PrandomToken_ constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PrandomToken_();
		}
		public String getName() {
			return "silver:core:randomToken_";
		}
		public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::RandomGen<RandomToken> ::= " ;
		}
		
		public int getChildCount() {
			return 0;
		}
		
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return PrandomToken_.occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PrandomToken_> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NRandomGen> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NRandomGen> {
		@Override
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomToken_();
		}
		@Override
		public final AppTypeRep getType() {
			// Arity 0 with no named parameters, applied to the result type RandomGen<RandomToken>.
			return new AppTypeRep(
				new FunctionTypeRep(
					0,
					new String[] {
						
					}
				),
				new AppTypeRep(
					new BaseTypeRep(
						"silver:core:RandomGen"
					),
					new BaseTypeRep(
						"silver:core:RandomToken"
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:randomToken_";
		}
	}


}
