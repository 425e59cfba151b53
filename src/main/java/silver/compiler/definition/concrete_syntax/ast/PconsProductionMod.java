/*
 * Represents one cell of a list of production modifiers, pairing a head modifier h with a tail tl
 * of the same list type this class extends. Each child is kept as given until its getter runs
 * Util.demand on it, after which the resolved value replaces the stored one. Attribute tables are
 * static and shared by all nodes of the production, and initProductionAttributeDefinitions leaves
 * them unchanged. Nodes come from the constructors directly, from Prodleton.reify after it
 * validates an AST's type, arity and annotations, or from Factory.invoke given a children array.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
 * Production {@code silver:compiler:definition:concrete_syntax:ast:consProductionMod}: a production modifier and the rest.
 */
public final class PconsProductionMod extends silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers {
	/**
	 * Positions of the children as used by getChild and getChildLazy.
	 */
	public static final int i_h = 0;
	public static final int i_tl = 1;
	/**
	 * Child type names in the same order as the indices above.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier","silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"};
	/**
	 * This count fixes the length of occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, keeping the four in step.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consProductionMod;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every node of this production reads the same attribute definitions; node-specific
	 * values live elsewhere.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child, set by the static block that follows.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as the constructor argument and is overwritten by the demanded value on the first
	 * getter call.
	 */
	private Object child_h;
	private Object child_tl;
	
	static {
		// Each row's length is the inherited-attribute count of that child's nonterminal: the
		// single modifier for h and the modifier list for tl.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.num_inh_attrs];
	}
	/**
	 * Keeps only the children; origin is not used by this class.
	 */
	public PconsProductionMod(final NOriginInfo origin, Object c_h, Object c_tl) {
		super();
		this.child_h = c_h;
		this.child_tl = c_tl;
	}
	/**
	 * Supplies a null origin; every construction path in this class uses this form.
	 */
	public PconsProductionMod(Object c_h, Object c_tl) { this((NOriginInfo)null, c_h, c_tl); }
	/**
	 * Casts the demanded value to the modifier type and caches it in the field, so repeated calls
	 * do not demand again; a value of another type raises ClassCastException.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier getChild_h() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers getChild_tl() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	/**
	 * Demands the child through its getter; indices other than 0 and 1 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_tl();
			default: return null;
		}
	}
	/**
	 * Skips Util.demand and hands back the raw field, which is the cached result only if a getter
	 * has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_tl;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * No bounds check beyond Java's own: an index past num_syn_attrs throws, and an unset slot
	 * returns null.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Paired with hasForward returning false; a call here throws SilverInternalError.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:consProductionMod erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:consProductionMod";
	}
	/**
	 * Demands each child and unifies its type with the declared one, h first and then tl. A
	 * SilverException on either child is rethrown as a TraceException naming it, so a bad h is
	 * reported before tl is ever demanded.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:ast:consProductionMod'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:concrete_syntax:ast:consProductionMod'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers");
	}
	/**
	 * Empty, so no attribute equations are attached to this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	/**
	 * Runtime type handle giving reification, direct construction and arity and type queries for
	 * the production.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsProductionMod> {
		/**
		 * Validates in order the result type, the presence of exactly two children and the absence
		 * of annotations, then reifies h and tl in turn. A child failure becomes a
		 * ChildReifyTraceException with the child name, arity 2 and index, and a failure in h
		 * means tl is never tried.
		 */
		public PconsProductionMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Effective only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers");
			// A resultType that does not unify with the list type raises a SilverError naming
			// both.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consProductionMod AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consProductionMod expected 2 child(ren), but got " + childASTs.length + ".");
			// The empty expected list makes Arrays.equals fail for any supplied annotation name.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consProductionMod expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consProductionMod", "h", 2, 0, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consProductionMod", "tl", 2, 1, e);
			}
			return new PconsProductionMod(c_h, c_tl);
		}
		/**
		 * Reads children[0] and children[1] without checks and ignores annos; fewer than two
		 * elements throws ArrayIndexOutOfBoundsException.
		 */
		public PconsProductionMod constructDirect(final Object[] children, final Object[] annos) {
			return new PconsProductionMod(children[0], children[1]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consProductionMod"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxProductionModifiers ::= h::SyntaxProductionModifier tl::SyntaxProductionModifiers ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton, returned by getProdleton on every node.
	 */
	public static final RTTIManager.Prodleton<PconsProductionMod> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsProductionMod> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers> factory = new Factory();
	/**
	 * Builds nodes positionally from children; originCtx and annotations are not read, so the node
	 * has a null origin.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers> {
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsProductionMod(children[0], children[1]);
		}
		/**
		 * Two-argument function type applied to the head type, then the tail type, then the result
		 * type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:consProductionMod";
		}
	}
}
