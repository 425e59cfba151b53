/*
 * Defines the apRandomGen production of the RandomGen nonterminal: a node with two children, a
 * RandomGen of functions from a to b and a RandomGen of a, whose own type is RandomGen of b. The
 * node never forwards, and initProductionAttributeDefinitions adds no attribute equations. getType
 * infers the result by unifying fresh type variables with the children's actual types. Nodes are
 * built either through Factory from a child array or through Prodleton, which rebuilds one from an
 * AST (reify) or from plain arrays (constructDirect). Both paths keep the child order: function
 * generator first, argument generator second.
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
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PapRandomGen extends NRandomGen {
	/**
	 * Despite the names, _G_1 is child 0 (the function generator) and _G_0 is child 1 (the
	 * argument generator); reify, constructDirect and Factory all rely on this order.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_apRandomGen;
	public static final String[] occurs_local = new String[PapRandomGen.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PapRandomGen.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PapRandomGen.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PapRandomGen.num_local_attrs];
	static {
		// Each child gets a slot array sized to the nonterminal's inherited attributes; entries
		// stay null unless filled elsewhere.
		childInheritedAttributes[i__G_1] = new Lazy[NRandomGen.num_inh_attrs];
		childInheritedAttributes[i__G_0] = new Lazy[NRandomGen.num_inh_attrs];
	}
	private Object child__G_1;
	private Object child__G_0;
	public PapRandomGen(final NOriginInfo origin, final Object c__G_1, final Object c__G_0) {
		super();
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Builds the node with a null origin.
	 */
	public PapRandomGen(final Object c__G_1, final Object c__G_0) {
		this(null, c__G_1, c__G_0);
	}
	public final NRandomGen getChild__G_1() {
		// The cast throws ClassCastException if the demanded child is not an NRandomGen.
		NRandomGen undecorated = (NRandomGen)Util.demand(child__G_1);
		child__G_1 = undecorated;
		return undecorated;
	}
	public final NRandomGen getChild__G_0() {
		NRandomGen undecorated = (NRandomGen)Util.demand(child__G_0);
		child__G_0 = undecorated;
		return undecorated;
	}
	public Object getChild(final int i) {
		switch(i) {
			case i__G_1: return getChild__G_1();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch(i) {
			case i__G_1: return child__G_1;
			case i__G_0: return child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * Returning false means evalForward is not expected to be called; if it is, it throws
	 * SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:core:apRandomGen" + " erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() { return "silver:core:apRandomGen"; }
	/**
	 * Variable 68072 stands for a and 68073 for b; both children are demanded to read their types.
	 */
	public final TypeRep getType() {
		VarTypeRep freshTypeVar_68072 = new VarTypeRep();
		VarTypeRep freshTypeVar_68073 = new VarTypeRep();
		// Child 0 is unified first, binding a and b. For example, RandomGen<(Integer ::= String)>
		// gives a = String and b = Integer, so child 1 must then unify with RandomGen<String>, and
		// the result is RandomGen<Integer>. A SilverException here is rethrown as a TraceException
		// that names the child.
		try { if (!TypeRep.unify(
			new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_68072), freshTypeVar_68073))), 
			Reflection.getType(getChild__G_1()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production '" + "silver:core:apRandomGen" + "'", e); }try { if (!TypeRep.unify(
			new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68072), 
			Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production '" + "silver:core:apRandomGen" + "'", e); }
		return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68073);
	}
	/**
	 * Empty body: this production defines no synthesized or local attribute equations.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PapRandomGen> {
		/**
		 * Rebuilds a node from an AST after checking its result type, child count and annotations,
		 * and only then reifies the two children in order.
		 */
		public PapRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			VarTypeRep freshTypeVar_68072 = new VarTypeRep();
			VarTypeRep freshTypeVar_68073 = new VarTypeRep();
			// Make sure the type we expect to be building matches the type that Reflection.reify() says we should build
			final TypeRep expectedType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68073);
			// Unifying first binds b from the requested result type, and the same variable then
			// constrains the type child 0 is reified at.
			if (!TypeRep.unify(resultType, expectedType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:core:apRandomGen AST."); }
			// Make sure we got the right number of children
			if (childASTs.length != 2) { throw new SilverError("Production " + "silver:core:apRandomGen" + " expected " + 2 + " child(ren), but got " + childASTs.length + "."); }
			// Make sure we got the right annotations (must be none)
			final String[] expectedAnnotationNames = new String[] {  };
			// Only an empty annotation list is accepted, since the expected list has no names.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:core:apRandomGen" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c__G_1 = null;
			Object c__G_0 = null;
			// Child 0 is reified at RandomGen<(a ::= b)> using the same fresh variables, so once
			// it binds a, child 1 is reified at RandomGen of that a. A failure names the
			// production, the child, the child count 2 and the index.
			try { c__G_1 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_68072), freshTypeVar_68073))), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:core:apRandomGen", "_G_1", 2, 0, e); } 
			try { c__G_0 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68072), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:core:apRandomGen", "_G_0", 2, 1, e); } 
			return new PapRandomGen(c__G_1, c__G_0);
		}
		/**
		 * Takes children from the array in order (function generator, then argument generator) and
		 * ignores annos; the array must hold at least two entries.
		 */
		public PapRandomGen constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_1 = children[counter];
			++counter;
			Object c__G_0 = children[counter];
			++counter;
			counter = 0;
			return new PapRandomGen(null, c__G_1, c__G_0);
		}
		public String getName() { return "silver:core:apRandomGen"; }
		public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() { return NRandomGen.nonterminalton; }
		/**
		 * Human-readable signature matching the types that getType and reify check.
		 */
		public String getTypeUnparse() { return "top::RandomGen<b> ::= RandomGen<(b ::= a)> RandomGen<a> "; }
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PapRandomGen> getProdleton() { return prodleton; }
	/**
	 * One shared Prodleton instance serves every node of this production through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PapRandomGen> prodleton = new Prodleton();
	public static final NodeFactory<NRandomGen> factory = new Factory();
	public final static class Factory extends NodeFactory<NRandomGen> {
		public Factory() {
			super();
		}
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node directly with a null origin; originCtx and annotations are not used.
			return new PapRandomGen(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_68072 = new VarTypeRep();
			VarTypeRep freshTypeVar_68073 = new VarTypeRep();
			// Fresh a (68072) and b (68073) give the function type (RandomGen<(b ::= a)>,
			// RandomGen<a>) -> RandomGen<b>, created anew on each call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
					new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_68072), freshTypeVar_68073)))),
					(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68072))),
					(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_68073)));
		}
		public final String toString() { return "silver:core:apRandomGen"; }
	}
}
