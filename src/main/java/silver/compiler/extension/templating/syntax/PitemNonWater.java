/*
 * Builds and inspects the tree node for a template body item that wraps one escaped expression, a
 * NonWater child, and carries a location annotation. A node comes from a constructor, from
 * Factory.invoke, or from Prodleton.reify, which rebuilds it from an AST after checking the
 * expected type, the child count and the annotation names. The child is kept as passed in and is
 * resolved on first access through getChild_nw, which both getChild and getType go through. The
 * attribute tables are static, so every instance of this production shares them. hasForward
 * reports false, and evalForward throws if it is reached anyway.
 */
package silver.compiler.extension.templating.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A multi-line template item that is an escaped expression.
 */
public final class PitemNonWater extends silver.compiler.extension.templating.syntax.NTemplateStringBodyItem {
	/**
	 * Position of the nw child in getChild, getChildLazy and the per-child attribute tables.
	 */
	public static final int i_nw = 0;
	/**
	 * Declared type of each child, in child order; the Prodleton hands this same array out.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:templating:syntax:NonWater"};
	public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_itemNonWater;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all itemNonWater nodes share one copy, sized from the inherited,
	 * synthesized and local attribute counts; every entry starts null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; slot 0 gets its array in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the value as given to the constructor until getChild_nw runs, then the resolved
	 * NNonWater.
	 */
	private Object child_nw;
	
	static {
		// Gives the child one slot for each inherited attribute that NonWater declares.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.templating.syntax.NNonWater.num_inh_attrs];
	}
	/**
	 * The location goes to the superclass constructor, and the child is stored without being
	 * resolved.
	 */
	public PitemNonWater(final NOriginInfo origin, Object c_nw, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_nw = c_nw;
	}
	/**
	 * Passes a null origin; both Factory.invoke and Prodleton use this form.
	 */
	public PitemNonWater(Object c_nw, Object a_silver_core_location) { this((NOriginInfo)null, c_nw, a_silver_core_location); }
	public final silver.compiler.extension.templating.syntax.NNonWater getChild_nw() {
		// Util.demand resolves the stored child, and writing the result back into child_nw means
		// later calls skip that step and return the same node.
		silver.compiler.extension.templating.syntax.NNonWater result = (silver.compiler.extension.templating.syntax.NNonWater)Util.demand(child_nw);
		child_nw = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 is the only child; any other index yields null rather than an exception.
			case 0: return this.getChild_nw();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored, which stays unresolved until getChild_nw has run.
			case 0: return this.child_nw;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		// Plain lookups in the shared tables: an index outside a table throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No forward exists for this production, so evalForward below only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:itemNonWater erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:templating:syntax:itemNonWater";
	}
	public final TypeRep getType() {
		try {
			// Resolves the child and unifies its runtime type with NonWater; a mismatch, or any
			// SilverException raised here, surfaces as a TraceException naming child nw.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), Reflection.getType(this.getChild_nw())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nw' of production 'silver:compiler:extension:templating:syntax:itemNonWater'", e);
		}
		// Reached only after the child check passes, and the result type is fixed.
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PitemNonWater> {
		public PitemNonWater reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the code below reads annotationASTs[0] on
			// the strength of the name check.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
			// Rejects the AST before any child is reified when the caller's expected type cannot
			// unify with TemplateStringBodyItem.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:itemNonWater AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemNonWater expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so only the single name
			// silver:core:location passes; a missing or extra annotation throws.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemNonWater expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_nw = null;
			try {
				// In the exception, 1 is the child count and 0 is the index of the child that
				// failed.
				c_nw = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:itemNonWater", "nw", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Runs only after the child has reified, so a bad child is reported before a bad
				// location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:itemNonWater", "silver:core:location", e);
			}
			return new PitemNonWater(c_nw, a_silver_core_location);
		}
		public PitemNonWater constructDirect(final Object[] children, final Object[] annos) {
			// No checks here: children[0] must hold the child and annos[0] the location.
			return new PitemNonWater(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:templating:syntax:itemNonWater"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> getNonterminalton() { return silver.compiler.extension.templating.syntax.NTemplateStringBodyItem.nonterminalton; }
		public String getTypeUnparse() { return "top::TemplateStringBodyItem ::= nw::NonWater ";}
		/**
		 * Must agree with getNumberOfChildren and with the one annotation name required in reify.
		 */
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PitemNonWater> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PitemNonWater> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> {
		public final silver.compiler.extension.templating.syntax.NTemplateStringBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not read; the node gets a null origin through the two-argument
			// constructor.
			return new PitemNonWater(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds a curried type from the inside out: a function taking one child plus a named
			// location, applied to NonWater and then Location, yielding TemplateStringBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem"));
		}
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:itemNonWater";
		}
	}
}
