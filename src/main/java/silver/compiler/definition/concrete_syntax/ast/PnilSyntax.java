/*
 * Represents an empty sequence of syntax declarations as a node with no children and no forward.
 * initProductionAttributeDefinitions gives both the cstDcls and the cstErrors collection
 * attributes the empty list as their base, so this node adds no declarations and no errors. Those
 * two entries live in a static table shared by every instance. The Prodleton rebuilds the node
 * from a reflected AST after checking the requested type, the child count and the annotation
 * names, while constructDirect and Factory.invoke just create a new node.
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
 * No syntax declarations.
 */
public final class PnilSyntax extends NSyntax {
	/**
	 * Empty: the production has no children.
	 */
	public static final String[] childTypes = {};
	/**
	 * Local attribute count from Init; it sizes occurs_local and the local attribute tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilSyntax;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute of Syntax, indexed by getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * One slot per synthesized attribute of Syntax; initProductionAttributeDefinitions fills the
	 * cstDcls and cstErrors slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows since there are no children; any key passed to getChildInheritedAttributes is out
	 * of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public PnilSyntax(final NOriginInfo origin) {
		super();
	}
	public PnilSyntax() { this((NOriginInfo)null); }
	/**
	 * There are no children, so every index falls through to null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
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
	 * False means callers do not forward from this node; evalForward only throws
	 * SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:nilSyntax";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
	}
	static void initProductionAttributeDefinitions() {
		// Creates the CAcstDcls holder only when the slot is still null, so an object put there
		// earlier is kept and just gets the base below.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			// The declarations base is the empty list ConsCell.nil for every decorated node.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// Same guard for cstErrors: a CAcstErrors holder is made only if the slot is empty, then
		// the base is set.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			// The errors base is also the empty list, whatever node is being decorated.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnilSyntax> {
		public PnilSyntax reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only with Java assertions enabled; each annotation name must have a matching
			// AST.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
			// The caller's requested type must unify with Syntax; otherwise a SilverError quotes
			// both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:nilSyntax AST.");
			// Any child AST is an error; with two children, for example, the message ends
			// 'expected 0 child(ren), but got 2.'
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			// Only an empty annotationNames array equals the empty expected array, so any
			// annotation name fails, and the message lists the names found.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			return new PnilSyntax();
		}
		/**
		 * Neither array is read; every call returns a new node.
		 */
		public PnilSyntax constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PnilSyntax();
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:nilSyntax"; }
		
		public RTTIManager.Nonterminalton<NSyntax> getNonterminalton() { return NSyntax.nonterminalton; }
		/**
		 * Readable signature for Syntax with an empty right-hand side.
		 */
		public String getTypeUnparse() { return "top::Syntax ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One Prodleton shared by all instances, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilSyntax> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnilSyntax> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntax> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntax> {
		/**
		 * Children and annotations are ignored because the production takes none.
		 */
		public final NSyntax invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilSyntax();
		}
		public final AppTypeRep getType() {
			// Type of a zero-argument function that produces a Syntax.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:nilSyntax";
		}
	}
}
