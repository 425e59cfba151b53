/*
 * Defines a node variant of OriginInfoType that has no children and no annotations, and its
 * isBogus attribute evaluates to true. All behaviour comes from static attribute tables shared by
 * every instance, and the instance getters return entries from those tables by index.
 * initProductionAttributeDefinitions installs the isBogus definition, and before it runs that slot
 * is null. New nodes come from the Prodleton's reify after it checks the result type, a zero child
 * count and an empty annotation list, from the Prodleton's constructDirect, or from the Factory's
 * invoke. Like reify once its checks pass, constructDirect and invoke ignore their arguments.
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

public final class PsetFromFFIOIT extends NOriginInfoType {


	/**
	 * The array is empty because the production has zero children, and getChildTypes hands out
	 * this array.
	 */
	public static final String[] childTypes = new String[] {
		
	};
	
	/**
	 * This count from Init sets the length of occurs_local and the local tables, whose entries are
	 * initially null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromFFIOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs have no declaration in this class, so they are inherited
	 * from a supertype.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A zero-length outer array means any call to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Declare inherited attribute context type variables
	public static final int[] childInhContextTypeVars = new int[] {
		
	};	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	public PsetFromFFIOIT(final NOriginInfo origin) {
		super();
		
		
	}
	
	// Empty constructor for reification
	public PsetFromFFIOIT() { this(null); }

	@Override
	public Object getChild(final int index) {
		// With no case labels, every index reaches default and yields null.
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
		// Unassigned slots hold null, and this class assigns only the isBogus index.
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
		// This stays false so that callers checking it never invoke evalForward, which always
		// throws.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
			"Production silver:core:setFromFFIOIT erroneously claimed to forward");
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
	public String getName() { return "silver:core:setFromFFIOIT"; }
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	/**
	 * The Lazy is stored in the shared static table, so one call serves every instance, and
	 * calling again swaps in an equivalent object.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// Unlike the other two variants, this constant is true, and the context plays no
				// part in the result.
				return true;
			}
		};
		
		
	}
	

	public static final RTTIManager.Prodleton<PsetFromFFIOIT> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetFromFFIOIT> {


		@Override
		public PsetFromFFIOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs ) {
			// This runs only with assertions enabled, and annotation names and ASTs must have
			// equal lengths so they match by index.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// The type is checked before the counts, so a wrong result type is the error reported
			// even if the counts are also off.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:core:setFromFFIOIT AST.");
			}
			
			// For example, three child ASTs produce "expected 0 child(ren), but got 3."
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:setFromFFIOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {
				
			};
			// An empty annotationNames is the only input equal to the empty expected array, and
			// any supplied name fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setFromFFIOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// origAST and rules are not read, and a new node is returned after validation.
			return new PsetFromFFIOIT();
		}

		@Override
		public PsetFromFFIOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			// No checks run on this path, so inputs of any length still produce a new node.
			return new PsetFromFFIOIT();
		}

		@Override
		public String getName() { return "silver:core:setFromFFIOIT"; }
		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Nothing follows "::=" because the production takes no arguments.
			return "top::OriginInfoType ::= ";	
		}
		@Override
		public int getChildCount() { return 0; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return PsetFromFFIOIT.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PsetFromFFIOIT.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PsetFromFFIOIT.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PsetFromFFIOIT> getProdleton() {
		return prodleton;
	}

	
	public static final NodeFactory<NOriginInfoType> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginInfoType> {

		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The arguments are never read, and a fresh node is built on every call.
			return new PsetFromFFIOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// The declared type is a function of zero parameters producing OriginInfoType, which
			// matches getTypeUnparse.
			return new AppTypeRep(
				new FunctionTypeRep(0, new String[] {
					
				}),
				new BaseTypeRep("silver:core:OriginInfoType")
			);
		}

		@Override
		public final String toString() { return "silver:core:setFromFFIOIT"; }
	}

}
