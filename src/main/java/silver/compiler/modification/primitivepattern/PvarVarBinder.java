/*
 * Represents one syntax-tree node of the varVarBinder production, whose single child is a Name and
 * whose single annotation is a location. Each instance keeps its child as a possibly delayed value
 * and forces it on first access. Attribute definitions live in static tables that every instance
 * shares. The nested Prodleton rebuilds a node in one of two ways: reify checks the result type,
 * child count and annotation names before reifying each part, and constructDirect reads
 * already-built arrays. The Factory builds nodes from the same positional arrays and reports the
 * production's function type.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:varVarBinder}: a binder naming the child it matches.
 */
public final class PvarVarBinder extends NVarBinder {
	/**
	 * Position of child n in childTypes, childInheritedAttributes and the getChild switch.
	 */
	public static final int i_n = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_varVarBinder;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every PvarVarBinder reads the same entries;
	 * initProductionAttributeDefinitions adds nothing to them here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the child value or a delayed value for it, until getChild_n replaces it with
	 * the forced result.
	 */
	private Object child_n;
	
	static {
		// Only child 0 exists, and its row is sized by the number of inherited attributes on Name,
		// so it can be indexed the same way as Name's own tables.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; the location annotation goes to the superclass and the
	 * child goes to child_n.
	 */
	public PvarVarBinder(final NOriginInfo origin, Object c_n, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_n = c_n;
	}
	public PvarVarBinder(Object c_n, Object a_silver_core_location) { this((NOriginInfo)null, c_n, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_n() {
		// Util.demand yields the child's value; writing it back means later calls, and
		// getChildLazy, see the forced value and skip the work. A value that is not an NName fails
		// the cast.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_n);
		child_n = result;
		return result;
	}
	/**
	 * Any index other than 0 gives null rather than an exception, here and in getChildLazy.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_n();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as it is, which may still be unforced.
			case 0: return this.child_n;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * With no forward, evalForward is never meant to run; reaching it throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:varVarBinder erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:varVarBinder";
	}
	public final TypeRep getType() {
		try {
			// The child's runtime type must unify with Name; a SilverException raised inside this
			// try is rethrown as a TraceException naming child 'n'.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:primitivepattern:varVarBinder'", e);
		}
		// On success the result is always the plain VarBinder base type, whatever the child is.
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PvarVarBinder> {
		/**
		 * Checks run in order (result type, child count, then annotation names), so a shape
		 * mismatch is reported before any part is reified.
		 */
		public PvarVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only active with Java assertions enabled; the names and ASTs must pair up index by
			// index.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder");
			// Any resultType that does not unify with VarBinder is rejected with a SilverError.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:varVarBinder AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:varVarBinder expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so an empty array or a repeated
			// location both fail; an empty array is printed as "none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:varVarBinder expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_n = null;
			try {
				// A failure here is reported with the production name, child name n, child count 1
				// and child index 0.
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:varVarBinder", "n", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Position 0 is the location AST, which the names check above guarantees.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:varVarBinder", "silver:core:location", e);
			}
			return new PvarVarBinder(c_n, a_silver_core_location);
		}
		/**
		 * Both arrays are read by position, so they must follow signature order: the Name first in
		 * children, the location first in annos.
		 */
		public PvarVarBinder constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_n = (Object)children[0+counter];
			// Annotations are counted from 0 again, independent of the child array.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PvarVarBinder(c_n, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:varVarBinder"; }
		
		public RTTIManager.Nonterminalton<NVarBinder> getNonterminalton() { return NVarBinder.nonterminalton; }
		/**
		 * Printable signature for display, naming the result top and the child n.
		 */
		public String getTypeUnparse() { return "top::VarBinder ::= n::Name ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton instance; getProdleton returns it from every node.
	 */
	public static final RTTIManager.Prodleton<PvarVarBinder> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PvarVarBinder> getProdleton() { return prodleton; }
	public static final NodeFactory<NVarBinder> factory = new Factory();
	public static final class Factory extends NodeFactory<NVarBinder> {
		public final NVarBinder invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on; the two-argument constructor supplies a null origin.
			return new PvarVarBinder(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried shape: a function with one positional parameter and the named parameter
			// location, applied first to Name, then to Location, giving VarBinder.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:varVarBinder";
		}
	}
}
