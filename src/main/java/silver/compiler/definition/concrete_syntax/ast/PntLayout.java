/*
 * Holds one list-of-strings child as a nonterminal modifier node, with attribute lookups going to
 * static tables shared by every instance. The child may be stored unevaluated. getChild_terms
 * forces it on first use and caches the result in the same field, and getChild and getType both go
 * through it. The Prodleton rebuilds the node from an AST by reifying its single child as
 * [String], while Factory builds it from the first element of an argument array.
 * initProductionAttributeDefinitions adds nothing to the shared tables.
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
 * Gives a nonterminal its own layout terminals.
 */
public final class PntLayout extends NSyntaxNonterminalModifier {
	/**
	 * Index of the terms child, the only index that getChild and getChildLazy answer with a value.
	 */
	public static final int i_terms = 0;
	/**
	 * One entry per child, for the reflection code that reads child types through getChildTypes.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; the row starts null and nothing here fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the value exactly as it was passed in, possibly unevaluated, until getChild_terms
	 * replaces it with the forced list.
	 */
	private Object child_terms;
	public PntLayout(final NOriginInfo origin, Object c_terms) {
		super();
		// Stores the argument without evaluating it, so construction stays lazy; the origin
		// argument is not kept.
		this.child_terms = c_terms;
	}
	public PntLayout(Object c_terms) { this((NOriginInfo)null, c_terms); }
	public final common.ConsCell getChild_terms() {
		// The cast throws ClassCastException if the demanded value is not a ConsCell. Writing the
		// result back means later calls demand the stored list rather than the original argument.
		common.ConsCell result = (common.ConsCell)Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	/**
	 * Index 0 forces the child; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_terms();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, so the caller may receive a value that has not been evaluated
	 * yet, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_terms;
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
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
	}
	/**
	 * Computing the type forces the child, then checks at run time that its type unifies with
	 * [String]. Any SilverException, whether from forcing or from the check, is rethrown as a
	 * TraceException that names child terms. The returned type does not depend on the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_terms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:ntLayout'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
	}
	/**
	 * Installs nothing, so getSynthesized and getLocal return whatever the static tables already
	 * hold.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PntLayout> {
		/**
		 * Checks run in a fixed order: the type, then exactly 1 child AST, then no annotations.
		 * The first failure throws SilverError; for example, zero child ASTs give "expected 1
		 * child(ren), but got 0."
		 */
		public PntLayout reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:ntLayout AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_terms = null;
			try {
				// Reifies the only child AST at type [String]. A SilverException becomes a
				// ChildReifyTraceException carrying the production name, child name terms, 1 child
				// in total and index 0, so the error trace points at this child.
				c_terms = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:ntLayout", "terms", 1, 0, e);
			}
			return new PntLayout(c_terms);
		}
		public PntLayout constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// counter is 0 here, so this reads children[0]; an empty children array throws
			// ArrayIndexOutOfBoundsException.
			Object c_terms = (Object)children[0+counter];
			counter = 0;
			return new PntLayout(c_terms);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:ntLayout"; }
		
		public RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> getNonterminalton() { return NSyntaxNonterminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxNonterminalModifier ::= terms::[String] ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PntLayout> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PntLayout> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxNonterminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxNonterminalModifier> {
		public final NSyntaxNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and annotations are ignored, and extra
			// elements are never read.
			return new PntLayout(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a one-argument function from [String] to SyntaxNonterminalModifier: the
			// function type is applied first to the argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
		}
	}
}
