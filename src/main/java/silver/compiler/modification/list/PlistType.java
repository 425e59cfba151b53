/*
 * Represents a list type with one element-type child and leaves its meaning to a forward.
 * evalForward builds a type application of a fresh PlistCtrType to the element child, so
 * attributes such as the printed form and kind are computed on that application. The child is
 * stored lazily and cached when first demanded, and the attribute tables are static and shared by
 * all instances. This production adds no attribute definitions of its own. The Prodleton and
 * Factory rebuild the node from exactly one child and no annotations.
 */
package silver.compiler.modification.list;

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
 * Production {@code silver:compiler:modification:list:listType}: the type [el], which forwards to
 * the list constructor applied to el.
 */
public final class PlistType extends silver.compiler.definition.type.NType {
	/**
	 * Position of the element type, the only child.
	 */
	public static final int i_el = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single slot, filled in the static block with an array sized by the Type nonterminal's
	 * inherited attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 means the element child's inherited attributes do not depend on a context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the element type as passed, possibly a thunk, until getChild_el demands it and stores
	 * the value back.
	 */
	private Object child_el;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * The origin argument is not kept; the superclass takes no location because Type carries no
	 * location annotation here.
	 */
	public PlistType(final NOriginInfo origin, Object c_el) {
		super();
		this.child_el = c_el;
	}
	public PlistType(Object c_el) { this((NOriginInfo)null, c_el); }
	public final silver.compiler.definition.type.NType getChild_el() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_el);
		child_el = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_el();
			default: return null;
		}
	}
	/**
	 * Returns the element type without forcing it; any index other than 0 yields null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_el;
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
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Passes the element child as-is and lazily, so building the application does not force or
		// decorate it.
		return (Node)new silver.compiler.definition.type.PappType(new silver.compiler.modification.list.PlistCtrType(), context.childAsIsLazy(0));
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
		return "silver:compiler:modification:list:listType";
	}
	/**
	 * Checks that the demanded element child has runtime type Type, wrapping a failure with the
	 * child name, then reports Type for the node itself.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_el())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'el' of production 'silver:compiler:modification:list:listType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	/**
	 * Empty: each synthesized attribute is left to the forwarded type application.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PlistType> {
		/**
		 * Requires a Type result, exactly 1 child AST and no annotations, then reifies the child
		 * as a Type.
		 */
		public PlistType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listType AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:list:listType expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:list:listType expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_el = null;
			try {
				c_el = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(SilverException e) {
				// The failure is wrapped with the child name "el", child count 1 and index 0.
				throw new ChildReifyTraceException("silver:compiler:modification:list:listType", "el", 1, 0, e);
			}
			return new PlistType(c_el);
		}
		/**
		 * Reads the element from position 0; the annotation array is not read.
		 */
		public PlistType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_el = (Object)children[0+counter];
			counter = 0;
			return new PlistType(c_el);
		}
		public String getName() { return "silver:compiler:modification:list:listType"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() { return silver.compiler.definition.type.NType.nonterminalton; }
		public String getTypeUnparse() { return "top::Type ::= el::Type ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PlistType> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlistType> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used, because the production has one child and no annotations.
			return new PlistType(children[0]);
		}
		public final AppTypeRep getType() {
			// A function of 1 argument, taking a Type and producing a Type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		public final String toString() {
			return "silver:compiler:modification:list:listType";
		}
	}
}
