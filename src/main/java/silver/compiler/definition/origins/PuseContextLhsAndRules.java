/*
 * Production useContextLhsAndRules builds a ContextOriginInfoSource with no children and no
 * annotations; Init's equation returns it as originsContextSource for production contexts. It
 * never forwards and sets no attribute equations here, so a node carries nothing beyond its
 * production identity. Reflection reaches it through the static Prodleton and function-style
 * construction through Factory. Both end in the no-argument constructor, after reify's checks
 * where those apply.
 */
package silver.compiler.definition.origins;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuseContextLhsAndRules extends NContextOriginInfoSource {
	public PuseContextLhsAndRules(final NOriginInfo origin) {
		super();
	}
	public PuseContextLhsAndRules() {
		this(null);
	}
	public static final String[] childTypes = {};
	@Override
	public Object getChild(final int i) {
		// With no children, every index falls to the default and yields null, both here and in
		// getChildLazy.
		switch(i) {
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useContextLhsAndRules;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for
	 * every index instead of returning null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:origins:useContextLhsAndRules erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public final Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PuseContextLhsAndRules.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:origins:useContextLhsAndRules";
	}

	/**
	 * With no child to check, the type is the nonterminal itself and needs no unification step.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep( "silver:compiler:definition:origins:ContextOriginInfoSource" );
	}

	// No attribute equations are defined on this production.
	static void initProductionAttributeDefinitions() {
	}
	
	/** Wrapper prodleton class that provides reflection. */
	public static final class Prodleton extends RTTIManager.Prodleton<PuseContextLhsAndRules> {
		@Override public final PuseContextLhsAndRules reify(NAST origAST,  ConsCell rules, TypeRep expected, NAST[] childASTs, String[] annotationNames, NAST[] annos) {
			assert annotationNames.length == annos.length;
			
			TypeRep givenType = new BaseTypeRep( "silver:compiler:definition:origins:ContextOriginInfoSource" );
			// Checks run in order: the expected type must unify with ContextOriginInfoSource, the
			// child array must be empty, and the annotation names must be empty. For example, one
			// child AST fails the second check with "expected 0 child(ren), but got 1".
			if(!TypeRep.unify( expected, givenType ))
				throw new SilverError("reify is constructing " + expected.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useContextLhsAndRules AST." );
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:origins:useContextLhsAndRules expected 0 child(ren), but got " + childASTs.length + "." );
			
			final String[] expectedAnnotations = {};
			if(!Arrays.equals(annotationNames, expectedAnnotations))
				throw new SilverError("Production silver:compiler:definition:origins:useContextLhsAndRules expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );

			return new PuseContextLhsAndRules( );
		}
		@Override
		public final PuseContextLhsAndRules constructDirect(
			 Object[] children, Object[] annos) {
			// Neither input array is read: with no children or annotations there is nothing to
			// take, and the counter stays at zero.
			int _counter = 0;
			
			
			
			
			_counter = 0;
			return new PuseContextLhsAndRules( );
		}
		@Override public final String getName() { return "silver:compiler:definition:origins:useContextLhsAndRules"; }
		@Override public final RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton(){ return NContextOriginInfoSource.nonterminalton; }
		@Override public final String getTypeUnparse() { return "top::ContextOriginInfoSource ::= "; }
		@Override public final int getChildCount() { return 0; }
		@Override public final int getAnnoCount() { return 0; }
		@Override public final String[] getOccursInh() { return PuseContextLhsAndRules.occurs_inh; }
		@Override public final String[] getChildTypes() { return PuseContextLhsAndRules.childTypes; }
		@Override public final Lazy[][] getChildInheritedAttributes() { return PuseContextLhsAndRules.childInheritedAttributes; }
	}
	/** Wrapper prodleton instance. */
	public static final RTTIManager.Prodleton<PuseContextLhsAndRules> prodleton = new Prodleton();
	@Override
	public final RTTIManager.Prodleton<PuseContextLhsAndRules> getProdleton() { return prodleton; }

	/** Function factory NodeFactory.  */
	public final static class Factory extends NodeFactory<NContextOriginInfoSource> {
		@Override
		public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PuseContextLhsAndRules();
		}
		@Override
		public final AppTypeRep getType() {
			// Only one level of application, a zero-argument function type applied to the result
			// type, giving a nullary constructor that yields ContextOriginInfoSource.
			return new AppTypeRep( new FunctionTypeRep( 0, new String[] {} ), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:origins:useContextLhsAndRules";
		}
	}
	public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();
}
