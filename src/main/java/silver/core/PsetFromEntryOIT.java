/*
 * Defines a childless, annotation-free node variant of OriginInfoType for the attribute-grammar
 * runtime, and its isBogus attribute evaluates to false. Per-production behaviour lives in static
 * tables that all instances share, so instance methods such as getSynthesized and getLocal only
 * look up array slots. initProductionAttributeDefinitions must store the isBogus Lazy before that
 * attribute is demanded, and before then its slot holds null. The Prodleton creates nodes through
 * reify, which first validates the AST's type, child count and annotation names, or through
 * constructDirect. The Factory creates nodes through invoke, and neither constructDirect nor
 * invoke reads its arguments.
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

public final class PsetFromEntryOIT extends NOriginInfoType {


	/**
	 * No entries are listed because the signature has no children, which agrees with getChildCount
	 * returning 0.
	 */
	public static final String[] childTypes = new String[] {
		
	};
	
	/**
	 * Init supplies the number of locals, and every local table below is allocated with this
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromEntryOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The lengths num_inh_attrs and num_syn_attrs are not declared here, so they come from a
	 * supertype.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With zero outer entries, every key given to getChildInheritedAttributes is out of bounds and
	 * throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Declare inherited attribute context type variables
	public static final int[] childInhContextTypeVars = new int[] {
		
	};	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	public PsetFromEntryOIT(final NOriginInfo origin) {
		super();
		
		
	}
	
	// Empty constructor for reification
	public PsetFromEntryOIT() { this(null); }

	@Override
	public Object getChild(final int index) {
		// The switch has no cases, so every index falls to default and yields null.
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
		// Only the isBogus slot is assigned in this class, so every other index returns null.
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
		// evalForward throws unconditionally, so this has to report false for callers that check
		// before forwarding.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
			"Production silver:core:setFromEntryOIT erroneously claimed to forward");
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
	public String getName() { return "silver:core:setFromEntryOIT"; }
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	/**
	 * The method mutates the static synthesizedAttributes table, so its effect is shared by all
	 * nodes of this production, and repeating the call only replaces the stored Lazy.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// The method returns a fixed value without reading the context, so isBogus is
				// false for any node built here.
				return false;
			}
		};
		
		
	}
	

	public static final RTTIManager.Prodleton<PsetFromEntryOIT> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetFromEntryOIT> {


		@Override
		public PsetFromEntryOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs ) {
			// This is checked only with assertions enabled, and each annotation name needs a
			// matching AST at the same index.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// Unification with the fixed OriginInfoType runs before the count checks, so a type
			// mismatch is reported first.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:core:setFromEntryOIT AST.");
			}
			
			// Any non-empty childASTs is rejected, and for example two child ASTs give "expected 0
			// child(ren), but got 2."
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:setFromEntryOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {
				
			};
			// Only a zero-length annotationNames equals the empty expected array, so one or more
			// names raise the error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setFromEntryOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// origAST and rules are not used, and the validated AST only gates creation of a new
			// node.
			return new PsetFromEntryOIT();
		}

		@Override
		public PsetFromEntryOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			// This path skips every check that reify makes and returns a new node whatever
			// children and annos hold.
			return new PsetFromEntryOIT();
		}

		@Override
		public String getName() { return "silver:core:setFromEntryOIT"; }
		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The text after "::=" is empty because the production takes no parameters.
			return "top::OriginInfoType ::= ";	
		}
		@Override
		public int getChildCount() { return 0; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return PsetFromEntryOIT.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PsetFromEntryOIT.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PsetFromEntryOIT.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PsetFromEntryOIT> getProdleton() {
		return prodleton;
	}

	
	public static final NodeFactory<NOriginInfoType> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginInfoType> {

		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call builds a new node, and the origin context and both arrays are ignored.
			return new PsetFromEntryOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// The declared type is a zero-parameter function yielding OriginInfoType.
			return new AppTypeRep(
				new FunctionTypeRep(0, new String[] {
					
				}),
				new BaseTypeRep("silver:core:OriginInfoType")
			);
		}

		@Override
		public final String toString() { return "silver:core:setFromEntryOIT"; }
	}

}
