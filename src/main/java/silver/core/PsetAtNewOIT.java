/*
 * Defines a node variant of OriginInfoType with no children and no annotations, whose one defined
 * synthesized attribute, isBogus, evaluates to false. The attribute tables are static, so every
 * instance shares them and the instance getters simply index into them.
 * initProductionAttributeDefinitions fills the isBogus slot, and until it runs getSynthesized
 * returns null for that index. Nodes are made in three ways, and each ignores its inputs. The
 * Prodleton's reify builds a node only after it checks an AST. The Prodleton's constructDirect and
 * the Factory's invoke build one directly.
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

public final class PsetAtNewOIT extends NOriginInfoType {


	/**
	 * This array is empty because the production takes no children, and getChildTypes returns this
	 * same array.
	 */
	public static final String[] childTypes = new String[] {
		
	};
	
	/**
	 * The local-attribute count comes from Init and sizes occurs_local and both local tables
	 * below, whose entries start as null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtNewOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not declared in this class, so they are inherited from a
	 * supertype.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has zero length, so any key passed to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Declare inherited attribute context type variables
	public static final int[] childInhContextTypeVars = new int[] {
		
	};	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	public PsetAtNewOIT(final NOriginInfo origin) {
		super();
		
		
	}
	
	// Empty constructor for reification
	public PsetAtNewOIT() { this(null); }

	@Override
	public Object getChild(final int index) {
		// The switch has no case labels, so every index, negative ones included, yields null.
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
	public Lazy getSynthesized(final int index) {
		// Any slot that initProductionAttributeDefinitions left unset returns null, and only the
		// isBogus index is filled here.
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
		// This must stay false while evalForward throws, because a caller that checks it first
		// never reaches the throw.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
			"Production silver:core:setAtNewOIT erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int key) {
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
	public String getName() { return "silver:core:setAtNewOIT"; }
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	/**
	 * It writes into the shared static table, so one call covers all instances, and a second call
	 * just swaps in an equivalent Lazy.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// The result is a constant and ignores the decorated context, so isBogus is false
				// for every node of this production.
				return false;
			}
		};
		
		
	}
	

	public static final RTTIManager.Prodleton<PsetAtNewOIT> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetAtNewOIT> {


		@Override
		public PsetAtNewOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs ) {
			// This runs only when assertions are enabled, and it requires the annotation names and
			// ASTs to pair up index by index.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// The type check comes first, so a wrong result type is reported even when the child
			// or annotation counts are also wrong.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:core:setAtNewOIT AST.");
			}
			
			// For example, one child AST produces "expected 0 child(ren), but got 1."
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:setAtNewOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {
				
			};
			// The comparison with an empty array passes only when annotationNames has zero length,
			// so any supplied name fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setAtNewOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// origAST and rules are not read, and a fresh node is returned once every check
			// passes.
			return new PsetAtNewOIT();
		}

		@Override
		public PsetAtNewOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			// Unlike reify, this performs no checks, and children and annos are ignored whatever
			// their length.
			return new PsetAtNewOIT();
		}

		@Override
		public String getName() { return "silver:core:setAtNewOIT"; }
		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Nothing follows "::=" because the signature has no parameters.
			return "top::OriginInfoType ::= ";	
		}
		@Override
		public int getChildCount() { return 0; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return PsetAtNewOIT.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PsetAtNewOIT.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PsetAtNewOIT.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PsetAtNewOIT> getProdleton() {
		return prodleton;
	}

	
	public static final NodeFactory<NOriginInfoType> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginInfoType> {

		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx, children and annotations are all ignored, and each call returns a new
			// node.
			return new PsetAtNewOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// This is a function type with zero parameters returning OriginInfoType, which matches
			// getTypeUnparse.
			return new AppTypeRep(
				new FunctionTypeRep(0, new String[] {
					
				}),
				new BaseTypeRep("silver:core:OriginInfoType")
			);
		}

		@Override
		public final String toString() { return "silver:core:setAtNewOIT"; }
	}

}
