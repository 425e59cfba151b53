/*
 * Builds the cons node of an IDE statement list: a node holding a head statement h and a tail list
 * t, with a location annotation handed to the superclass. Both children are stored as possibly
 * unevaluated objects, and getChild_h and getChild_t demand and cache them on first access;
 * getChild, getType and reflection all reach the children through these getters. Attribute
 * equations live in static arrays shared by every instance and indexed by attribute number, and
 * the instance getters only look them up. The nested Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotation names, while Factory and constructDirect build one
 * straight from positional arrays with no checks.
 */
package silver.compiler.modification.impide;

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
 * An IDE statement, then the rest of the statement list.
 */
public final class PconsIdeStmtList extends silver.compiler.modification.impide.NIdeStmtList {
	/**
	 * Child indices: h is 0 and t is 1. They match the cases in getChild and getChildLazy and the
	 * order of childTypes and childInheritedAttributes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childTypes = {"silver:compiler:modification:impide:IdeStmt","silver:compiler:modification:impide:IdeStmtList"};
	/**
	 * Comes from Init and sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four stay the same length.
	 */
	public static final int num_local_attrs = silver.compiler.modification.impide.Init.count_local__ON__silver_compiler_modification_impide_consIdeStmtList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every consIdeStmtList node shares one set. A slot stays null
	 * until some code stores an equation in it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Until the getter demands a child, its field may hold an unevaluated value; after that it
	 * holds the result.
	 */
	private Object child_h;
	private Object child_t;
	
	static {
		// Each child's slot array is sized by the inherited-attribute count of that child's own
		// nonterminal, so h and t can have arrays of different lengths.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.impide.NIdeStmt.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.impide.NIdeStmtList.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the two children and the location are kept.
	 */
	public PconsIdeStmtList(final NOriginInfo origin, Object c_h, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsIdeStmtList(Object c_h, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c_t, a_silver_core_location); }
	public final silver.compiler.modification.impide.NIdeStmt getChild_h() {
		// Util.demand evaluates a pending child, and writing the result back means later calls
		// skip evaluation. The cast fails if the child is not an IdeStmt.
		silver.compiler.modification.impide.NIdeStmt result = (silver.compiler.modification.impide.NIdeStmt)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.modification.impide.NIdeStmtList getChild_t() {
		silver.compiler.modification.impide.NIdeStmtList result = (silver.compiler.modification.impide.NIdeStmtList)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Any index other than 0 or 1 gives null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which may still be unevaluated or may already be the demanded value,
	 * depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * An index past num_syn_attrs throws ArrayIndexOutOfBoundsException, and a slot with no
	 * equation returns null.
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
	 * Returning false tells callers not to forward, so evalForward is reached only if a caller
	 * ignores this answer, and then it throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:impide:consIdeStmtList erroneously claimed to forward");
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
		return "silver:compiler:modification:impide:consIdeStmtList";
	}
	/**
	 * Demands both children and unifies each one's runtime type with the declared child type. A
	 * mismatch, or any SilverException raised while demanding, is rethrown as a TraceException
	 * naming the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:impide:IdeStmt"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:modification:impide:consIdeStmtList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:impide:consIdeStmtList'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList");
	}
	/**
	 * The body is empty, so this adds no entries to the attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsIdeStmtList> {
		public PconsIdeStmtList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; the annotation lookups below depend on the
			// two arrays lining up.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList");
			// Unification can bind type variables in resultType as a side effect, and if it fails
			// the AST does not describe an IdeStmtList.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:impide:consIdeStmtList AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:impide:consIdeStmtList expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing or extra annotation
			// fails. For example, empty annotationNames gives the message "...but got none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:impide:consIdeStmtList expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				// Children are reified in order h, t, then location, and the first failure stops
				// the rest. The trace exception records the child count 2 and the failing index.
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:impide:IdeStmt"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:consIdeStmtList", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:consIdeStmtList", "t", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:impide:consIdeStmtList", "silver:core:location", e);
			}
			return new PconsIdeStmtList(c_h, c_t, a_silver_core_location);
		}
		/**
		 * Takes children and annotations by position with no count or type checks; a short array
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public PconsIdeStmtList constructDirect(final Object[] children, final Object[] annos) {
			return new PconsIdeStmtList(children[0], children[1], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:impide:consIdeStmtList"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.impide.NIdeStmtList> getNonterminalton() { return silver.compiler.modification.impide.NIdeStmtList.nonterminalton; }
		public String getTypeUnparse() { return "top::IdeStmtList ::= h::IdeStmt t::IdeStmtList ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsIdeStmtList> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsIdeStmtList> getProdleton() { return prodleton; }
	/**
	 * A shared factory instance; invoke ignores originCtx and, like constructDirect, reads the
	 * arrays by position.
	 */
	public static final NodeFactory<silver.compiler.modification.impide.NIdeStmtList> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.impide.NIdeStmtList> {
		public final silver.compiler.modification.impide.NIdeStmtList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsIdeStmtList(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type with two positional parameters, IdeStmt and IdeStmtList, and
			// one named parameter, location of type Location, that returns an IdeStmtList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:impide:IdeStmt")), new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:impide:IdeStmtList"));
		}
		public final String toString() {
			return "silver:compiler:modification:impide:consIdeStmtList";
		}
	}
}
