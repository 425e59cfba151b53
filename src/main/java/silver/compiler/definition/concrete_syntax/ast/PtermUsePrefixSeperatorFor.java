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
 * Marks a terminal as using the prefix separator for the given terminals and grammars.
 */
public final class PtermUsePrefixSeperatorFor extends NSyntaxTerminalModifier {
	/**
	 * Child order is terms at index 0, then grams at index 1. reify, constructDirect,
	 * Factory.invoke and getChild all depend on it.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	public static final String[] childTypes = {null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, so the length 2 must match getNumberOfChildren and
	 * childInhContextTypeVars.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an undemanded value or the list its getter has already forced
	 * and cached.
	 */
	private Object child_terms;
	private Object child_grams;
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, Object c_terms, Object c_grams) {
		super();
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}
	public PtermUsePrefixSeperatorFor(Object c_terms, Object c_grams) { this((NOriginInfo)null, c_terms, c_grams); }
	/**
	 * Forces terms once and stores the result for later calls. A non-list value fails with a
	 * ClassCastException.
	 */
	public final common.ConsCell getChild_terms() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	public final common.ConsCell getChild_grams() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_grams);
		child_grams = result;
		return result;
	}
	/**
	 * Forces the child. Indexes outside 0 and 1 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_terms();
			case 1: return this.getChild_grams();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_terms;
			case 1: return this.child_grams;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * No forwarding, so evalForward is only reached if a caller ignores hasForward.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
	}
	/**
	 * Checks terms before grams. A failure in terms therefore stops before grams is ever forced.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_terms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_grams())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'grams' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	/**
	 * Only cstErrors gets a base here. The null check creates the attribute object on the first
	 * call only.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The base is the empty list, so on its own this modifier reports no errors.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> {
		public PtermUsePrefixSeperatorFor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor AST.");
			// Exactly two child ASTs are required, given in the order terms, grams.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_terms = null;
			try {
				// Both children are rebuilt as [String]. The trace arguments 2, 0 and 2, 1 give
				// the child count and the failing index.
				c_terms = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			Object c_grams = null;
			try {
				c_grams = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "grams", 2, 1, e);
			}
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		/**
		 * Takes children[0] as terms and children[1] as grams without any checks. A shorter array
		 * throws an out-of-bounds exception.
		 */
		public PtermUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_terms = (Object)children[0+counter];
			Object c_grams = (Object)children[1+counter];
			counter = 0;
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor"; }
		
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::= terms::[String] grams::[String] ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermUsePrefixSeperatorFor(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type [String] -> [String] -> SyntaxTerminalModifier, applied in the order
			// terms, grams.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
		}
	}
}
