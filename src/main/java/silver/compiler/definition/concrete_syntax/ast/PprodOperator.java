/*
 * Wraps one lazily evaluated String child as a production modifier node, and each instance reads
 * its attributes from static tables shared by every instance. getChild_term forces the stored
 * child on first use and writes the result back. getChild and getType both go through it, while
 * getChildLazy returns the field untouched. The Prodleton rebuilds the node from an AST after
 * checking the type, child count and annotations, and reifies the child as String. Factory and
 * constructDirect build the node directly from the first array element.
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
 * Production {@code silver:compiler:definition:concrete_syntax:ast:prodOperator}: the terminal named term gives the production its precedence.
 */
public final class PprodOperator extends silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier {
	/**
	 * Child index of term, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_term = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for the term child's inherited attributes; it starts null and is not filled
	 * here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the value as passed in, possibly unevaluated, until getChild_term replaces it with the
	 * forced string.
	 */
	private Object child_term;
	
	static {
	}
	/**
	 * The child is stored without being evaluated; the origin argument is not kept.
	 */
	public PprodOperator(final NOriginInfo origin, Object c_term) {
		super();
		this.child_term = c_term;
	}
	public PprodOperator(Object c_term) { this((NOriginInfo)null, c_term); }
	public final common.StringCatter getChild_term() {
		// Strings are held at run time as StringCatter, so a demanded value of any other class
		// throws ClassCastException. Writing the result back makes later calls start from the
		// forced value.
		common.StringCatter result = (common.StringCatter)Util.demand(child_term);
		child_term = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Forces the child for index 0; every other index gives null.
			case 0: return this.getChild_term();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// May return an unevaluated value, unlike getChild.
			case 0: return this.child_term;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Returns null for any slot that no definition has filled, and this production fills none.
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
	 * hasForward returns false, so a caller that reaches this method has skipped that check and
	 * gets an exception instead of a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:prodOperator erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:prodOperator";
	}
	/**
	 * Forces term and checks that its runtime type unifies with String. Any SilverException,
	 * whether from forcing or from the check, is rethrown as a TraceException naming child term.
	 * The result is the same fixed type whenever the check passes.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_term())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'term' of production 'silver:compiler:definition:concrete_syntax:ast:prodOperator'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PprodOperator> {
		/**
		 * resultType must unify with SyntaxProductionModifier, there must be exactly 1 child AST,
		 * and there must be no annotation names. The first failure throws SilverError; for
		 * example, two child ASTs give "expected 1 child(ren), but got 2."
		 */
		public PprodOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:prodOperator AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodOperator expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodOperator expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_term = null;
			try {
				// Reifies the first child AST at type String. A failure becomes a
				// ChildReifyTraceException with child name term, 1 child in total and index 0, so
				// the trace identifies which child broke.
				c_term = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:prodOperator", "term", 1, 0, e);
			}
			return new PprodOperator(c_term);
		}
		public PprodOperator constructDirect(final Object[] children, final Object[] annos) {
			// Reads only children[0]; an empty children array throws
			// ArrayIndexOutOfBoundsException.
			return new PprodOperator(children[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:prodOperator"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier.nonterminalton; }
		/**
		 * Unparse text lists one child, term::String, matching getChildCount 1 and getAnnoCount 0
		 * below.
		 */
		public String getTypeUnparse() { return "top::SyntaxProductionModifier ::= term::String ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PprodOperator> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PprodOperator> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier> {
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations and stores children[0] unevaluated.
			return new PprodOperator(children[0]);
		}
		public final AppTypeRep getType() {
			// A one-argument function type taking String and returning SyntaxProductionModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:prodOperator";
		}
	}
}
