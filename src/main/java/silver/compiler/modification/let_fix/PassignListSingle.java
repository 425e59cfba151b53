/*
 * Represents a LetAssigns list holding exactly one AssignExpr binding, plus a location annotation.
 * The single child is stored unevaluated and resolved by getChild_ae, which caches the result back
 * into its field. The production never forwards, and getType checks that the child's runtime type
 * unifies with AssignExpr. Its Prodleton rebuilds a node from an AST after checking the result
 * type, child count and annotation names. Its Factory builds one from argument arrays.
 */
package silver.compiler.modification.let_fix;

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
 * Production {@code silver:compiler:modification:let_fix:assignListSingle}: a list of one let
 * binding.
 */
public final class PassignListSingle extends NLetAssigns {
	public static final int i_ae = 0;
	/**
	 * Declared type name of the only child, returned by the Prodleton's getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:modification:let_fix:AssignExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignListSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single child slot, allocated in the static block with one entry per inherited attribute of
	 * AssignExpr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the raw constructor argument until getChild_ae replaces it with the resolved
	 * AssignExpr.
	 */
	private Object child_ae;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs];
	}
	public PassignListSingle(final NOriginInfo origin, Object c_ae, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_ae = c_ae;
	}
	public PassignListSingle(Object c_ae, Object a_silver_core_location) { this((NOriginInfo)null, c_ae, a_silver_core_location); }
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_ae() {
		// Resolves through Util.demand, casts to NAssignExpr and writes the result back, so
		// repeated calls and a later getChildLazy(0) see the resolved node.
		silver.compiler.modification.let_fix.NAssignExpr result = (silver.compiler.modification.let_fix.NAssignExpr)Util.demand(child_ae);
		child_ae = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces the child; every other index, negatives included, returns null.
			case 0: return this.getChild_ae();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored, resolved or not, without forcing it.
			case 0: return this.child_ae;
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
	 * Always false, so evalForward is never a valid call and throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:let_fix:assignListSingle erroneously claimed to forward");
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
		return "silver:compiler:modification:let_fix:assignListSingle";
	}
	public final TypeRep getType() {
		// Forces the child and unifies its runtime type with AssignExpr; a SilverException there
		// becomes a TraceException naming child 'ae'. Otherwise the node's type is LetAssigns.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), Reflection.getType(this.getChild_ae())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ae' of production 'silver:compiler:modification:let_fix:assignListSingle'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PassignListSingle> {
		/**
		 * Validates before reifying: the requested type must unify with LetAssigns, childASTs must
		 * have length 1, and annotationNames must equal exactly {"silver:core:location"}. For
		 * example, two child ASTs fail with 'expected 1 child(ren), but got 2'.
		 */
		public PassignListSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignListSingle AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_ae = null;
			try {
				// The child is reified as an AssignExpr; a failure is reported through
				// ChildReifyTraceException with child name 'ae', count 1 and index 0.
				c_ae = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "ae", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// The name check above guarantees one annotation, so index 0 is the location AST.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "silver:core:location", e);
			}
			return new PassignListSingle(c_ae, a_silver_core_location);
		}
		public PassignListSingle constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so child 0 and annotation 0 are read directly, with no length check
			// on either array.
			int counter = 0;
			Object c_ae = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PassignListSingle(c_ae, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:let_fix:assignListSingle"; }
		
		public RTTIManager.Nonterminalton<NLetAssigns> getNonterminalton() { return NLetAssigns.nonterminalton; }
		public String getTypeUnparse() { return "top::LetAssigns ::= ae::AssignExpr ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Shared singleton returned by every instance's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PassignListSingle> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PassignListSingle> getProdleton() { return prodleton; }
	public static final NodeFactory<NLetAssigns> factory = new Factory();
	public static final class Factory extends NodeFactory<NLetAssigns> {
		public final NLetAssigns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PassignListSingle(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(1, {"location"}) is applied to AssignExpr for the
			// child, then to Location for the named location argument, and last to LetAssigns as
			// the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"));
		}
		public final String toString() {
			return "silver:compiler:modification:let_fix:assignListSingle";
		}
	}
}
