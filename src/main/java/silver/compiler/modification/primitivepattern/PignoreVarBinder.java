/*
 * Represents an underscore binder in a pattern: a node with one token child and a location
 * annotation that binds no name. Its initProductionAttributeDefinitions adds no equations, so the
 * production's own code leaves every synthesized and inherited table slot null. At runtime it only
 * stores, forces and reports its child. The nested Prodleton and Factory rebuild it from an AST or
 * from positional arrays.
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
 * Production {@code silver:compiler:modification:primitivepattern:ignoreVarBinder}: a binder that names nothing (an underscore).
 */
public final class PignoreVarBinder extends NVarBinder {
	/**
	 * The underscore token is child 0, the only child.
	 */
	public static final int i__G_1 = 0;
	/**
	 * A token child has no nonterminal type name, hence null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_ignoreVarBinder;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single row is never allocated, because the static block below is empty and a token takes
	 * no inherited attributes. getChildInheritedAttributes(0) therefore returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one -1 entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the token either unforced or, after getChild__G_1, as the forced value.
	 */
	private Object child__G_1;
	
	static {
	}
	/**
	 * The origin argument is not kept; only the location goes to the superclass.
	 */
	public PignoreVarBinder(final NOriginInfo origin, Object c__G_1, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_1 = c__G_1;
	}
	/**
	 * Same as the full constructor with a null origin; reify and both factories use this form.
	 */
	public PignoreVarBinder(Object c__G_1, Object a_silver_core_location) { this((NOriginInfo)null, c__G_1, a_silver_core_location); }
	public final silver.compiler.definition.core.TUnderScore_t getChild__G_1() {
		// Forces the child and caches the forced token; a value of another type fails with
		// ClassCastException.
		silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Any index other than 0 gives null, both here and in getChildLazy.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_1();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_1;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * No equations are installed here, so any index within the table gives null.
	 */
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
	 * The production never forwards; evalForward throws if it is reached anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:ignoreVarBinder erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:ignoreVarBinder";
	}
	/**
	 * Unlike a production with typed children, this returns VarBinder without forcing or checking
	 * the child.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder");
	}
	/**
	 * Left empty, so calling it installs nothing and the tables keep their null slots.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PignoreVarBinder> {
		/**
		 * Checks that the requested type unifies with VarBinder, that there is exactly one child,
		 * and that the annotation names equal exactly silver:core:location. Only then does it
		 * reify the token and the location.
		 */
		public PignoreVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:ignoreVarBinder AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:ignoreVarBinder expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:ignoreVarBinder expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_1 = null;
			try {
				// The token is reified as UnderScore_t. A failure is rethrown naming child _G_1,
				// the child count 1 and index 0.
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:ignoreVarBinder", "_G_1", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// A location that cannot be reified raises an AnnotationReifyTraceException naming
				// the production and silver:core:location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:ignoreVarBinder", "silver:core:location", e);
			}
			return new PignoreVarBinder(c__G_1, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0] with no length checks; empty arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PignoreVarBinder constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_1 = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PignoreVarBinder(c__G_1, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:ignoreVarBinder"; }
		
		public RTTIManager.Nonterminalton<NVarBinder> getNonterminalton() { return NVarBinder.nonterminalton; }
		public String getTypeUnparse() { return "top::VarBinder ::= _G_1::TUnderScore_t ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PignoreVarBinder> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PignoreVarBinder> getProdleton() { return prodleton; }
	public static final NodeFactory<NVarBinder> factory = new Factory();
	public static final class Factory extends NodeFactory<NVarBinder> {
		public final NVarBinder invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored, and arguments are taken by position as in
			// constructDirect.
			return new PignoreVarBinder(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function of one positional parameter and the named parameter location, applied to
			// UnderScore_t and Location, with VarBinder as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:ignoreVarBinder";
		}
	}
}
