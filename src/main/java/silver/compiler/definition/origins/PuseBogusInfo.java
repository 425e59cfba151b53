/*
 * Production useBogusInfo builds a ContextOriginInfoSource from one String child, name, which may
 * arrive unevaluated and is forced on first access. Nodes come from the constructor, from
 * Prodleton.reify working on an AST, from Prodleton.constructDirect working on a child array, or
 * from Factory.invoke; each passes only the name along. The production never forwards and sets no
 * attribute equations here. Its synthesized, local and inherited tables therefore start empty.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuseBogusInfo extends NContextOriginInfoSource {
	public PuseBogusInfo(final NOriginInfo origin, final Object c_name) {
		super();
		this.child_name = c_name;
	}
	public PuseBogusInfo(final Object c_name) {
		this(null, c_name);
	}
	public static final int i_name = 0;
	/**
	 * Holds either an unevaluated value or, once getChild_name has run, the StringCatter itself.
	 */
	private Object child_name; // String
	public final StringCatter getChild_name() {
		// Util.demand evaluates the stored value; writing the result back means later calls return
		// the cached StringCatter without evaluating again.
		final StringCatter result = (StringCatter) Util.demand(child_name);
		child_name = result;
		return result;
	}
	public static final String[] childTypes = {null};
	@Override
	public Object getChild(final int i) {
		switch(i) {
			// getChild forces the name, whereas getChildLazy below returns whatever is stored,
			// evaluated or not.
			case 0: return getChild_name();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_name;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useBogusInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child, left null, so getChildInheritedAttributes(0) returns null
	 * while the row is unset, and any index of 1 or more throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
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
	public static final int[] childInhContextTypeVars = {-1};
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
		throw new SilverInternalError("Production silver:compiler:definition:origins:useBogusInfo erroneously claimed to forward");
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
		return PuseBogusInfo.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:origins:useBogusInfo";
	}

	public final TypeRep getType() {
		try {
			// Forces the name child and requires its runtime type to unify with String. A failed
			// unification, or any SilverException raised while getting the type, is rethrown as a
			// TraceException naming the child.
			if(!TypeRep.unify(new BaseTypeRep( "String" ), Reflection.getType( getChild_name() ))) throw new SilverInternalError("Unification failed."); 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:origins:useBogusInfo'", e);
		}
		return new BaseTypeRep( "silver:compiler:definition:origins:ContextOriginInfoSource" );
	}

	// No attribute equations are defined on this production.
	static void initProductionAttributeDefinitions() {
	}
	
	/** Wrapper prodleton class that provides reflection. */
	public static final class Prodleton extends RTTIManager.Prodleton<PuseBogusInfo> {
		@Override public final PuseBogusInfo reify(NAST origAST,  ConsCell rules, TypeRep expected, NAST[] childASTs, String[] annotationNames, NAST[] annos) {
			assert annotationNames.length == annos.length;
			
			TypeRep givenType = new BaseTypeRep( "silver:compiler:definition:origins:ContextOriginInfoSource" );
			// Rejects input in this order: an expected type that does not unify with
			// ContextOriginInfoSource, a child count other than one, then any annotation names.
			// Only after these checks is the single child reified as a String.
			if(!TypeRep.unify( expected, givenType ))
				throw new SilverError("reify is constructing " + expected.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useBogusInfo AST." );
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:origins:useBogusInfo expected 1 child(ren), but got " + childASTs.length + "." );
			
			final String[] expectedAnnotations = {};
			if(!Arrays.equals(annotationNames, expectedAnnotations))
				throw new SilverError("Production silver:compiler:definition:origins:useBogusInfo expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );

			Object c_name = null;
			try {
				c_name = Reflection.reify( rules, new BaseTypeRep( "String" ), childASTs[0] );
			} catch (SilverException e) {
				// Wraps the child's failure with the production and child name, so the trace shows
				// where reification stopped.
				throw new ChildReifyTraceException("silver:compiler:definition:origins:useBogusInfo", "name", 1, 0, e);
			}
			return new PuseBogusInfo( c_name );
		}
		@Override
		public final PuseBogusInfo constructDirect(
			 Object[] children, Object[] annos) {
			// Children are read by position, with children[0] as the name. The annotation array is
			// not read because the production declares none.
			int _counter = 0;
			
			
			
			Object c_name = children[_counter];
			_counter++;
			
			_counter = 0;
			return new PuseBogusInfo( c_name );
		}
		@Override public final String getName() { return "silver:compiler:definition:origins:useBogusInfo"; }
		@Override public final RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton(){ return NContextOriginInfoSource.nonterminalton; }
		@Override public final String getTypeUnparse() { return "top::ContextOriginInfoSource ::= name::String "; }
		@Override public final int getChildCount() { return 1; }
		@Override public final int getAnnoCount() { return 0; }
		@Override public final String[] getOccursInh() { return PuseBogusInfo.occurs_inh; }
		@Override public final String[] getChildTypes() { return PuseBogusInfo.childTypes; }
		@Override public final Lazy[][] getChildInheritedAttributes() { return PuseBogusInfo.childInheritedAttributes; }
	}
	/** Wrapper prodleton instance. */
	public static final RTTIManager.Prodleton<PuseBogusInfo> prodleton = new Prodleton();
	@Override
	public final RTTIManager.Prodleton<PuseBogusInfo> getProdleton() { return prodleton; }

	/** Function factory NodeFactory.  */
	public final static class Factory extends NodeFactory<NContextOriginInfoSource> {
		@Override
		public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone, matching the single String argument in
			// getType below.
			return new PuseBogusInfo(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Built curried: the one-argument function constructor applied to String, then to the
			// result type, giving String -> ContextOriginInfoSource.
			return new AppTypeRep( new AppTypeRep ( new FunctionTypeRep( 1, new String[] {} ), new BaseTypeRep( "String" )), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:origins:useBogusInfo";
		}
	}
	public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();
}
