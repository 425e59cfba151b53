/*
 * Represents a production modifier that carries one Integer child, kept lazy until it is first
 * read. getChild_i forces and caches the child, and getChild and getType depend on it, while
 * getChildLazy exposes the raw field. The Prodleton checks a reflected AST against the expected
 * type, child count and annotations before reifying the child as Integer. Factory and
 * constructDirect wrap the first element of their argument array without evaluating it. No
 * attribute definitions are installed, so the shared synthesized and local tables stay as they
 * were.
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
 * Production {@code silver:compiler:definition:concrete_syntax:ast:prodPrecedence}: the production has precedence i.
 */
public final class PprodPrecedence extends silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier {
	/**
	 * Child index of i, the one index getChild and getChildLazy map to the child.
	 */
	public static final int i_i = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodPrecedence;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the integer child; it starts null and nothing here fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, matching the child count of 1.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the argument as given, possibly unevaluated, until getChild_i overwrites it with the
	 * forced Integer.
	 */
	private Object child_i;
	
	static {
	}
	/**
	 * The origin argument is dropped; only the child is stored, unevaluated.
	 */
	public PprodPrecedence(final NOriginInfo origin, Object c_i) {
		super();
		this.child_i = c_i;
	}
	public PprodPrecedence(Object c_i) { this((NOriginInfo)null, c_i); }
	public final Integer getChild_i() {
		// A demanded value that is not an Integer throws ClassCastException. Storing it back means
		// a constructDirect(new Object[]{5}, null) node returns 5 here on every call after the
		// first, without going back to the original argument.
		Integer result = (Integer)Util.demand(child_i);
		child_i = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces and returns the Integer; other indexes return null.
			case 0: return this.getChild_i();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored field directly, which may still be unevaluated.
			case 0: return this.child_i;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Slots no definition filled come back null; this production fills none.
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
	 * Only reachable if a caller ignores hasForward returning false, and it throws rather than
	 * returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence";
	}
	/**
	 * Forcing the child is part of computing the type. Its runtime type must unify with Integer;
	 * otherwise, or on any SilverException while forcing, a TraceException names child i. The
	 * returned type is fixed.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_i())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:concrete_syntax:ast:prodPrecedence'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PprodPrecedence> {
		/**
		 * Rejects, in order, a resultType that does not unify with SyntaxProductionModifier, a
		 * child AST count other than 1, and any annotation. Each case throws SilverError; for
		 * example, three child ASTs give "expected 1 child(ren), but got 3."
		 */
		public PprodPrecedence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:prodPrecedence AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_i = null;
			try {
				// Reifies the single child AST at type Integer. A SilverException is rewrapped as
				// a ChildReifyTraceException naming child i, 1 child in total and index 0.
				c_i = (Object)Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:prodPrecedence", "i", 1, 0, e);
			}
			return new PprodPrecedence(c_i);
		}
		public PprodPrecedence constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] as the child without evaluating it; an empty array throws
			// ArrayIndexOutOfBoundsException.
			return new PprodPrecedence(children[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier.nonterminalton; }
		/**
		 * Unparse text names the single child i::Integer, agreeing with getChildCount and
		 * getAnnoCount below.
		 */
		public String getTypeUnparse() { return "top::SyntaxProductionModifier ::= i::Integer ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PprodPrecedence> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PprodPrecedence> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> {
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only children[0]; originCtx and annotations are ignored.
			return new PprodPrecedence(children[0]);
		}
		public final AppTypeRep getType() {
			// A one-argument function type from Integer to SyntaxProductionModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence";
		}
	}
}
