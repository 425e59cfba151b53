/*
 * Represents a syntax-terminal modifier node whose single String child, prettyName, is stored
 * lazily and evaluated on first demand. getChild_prettyName forces the value through Util.demand
 * and caches the StringCatter in the field, while getChildLazy returns the field without forcing
 * it. initProductionAttributeDefinitions sets the base of a collection attribute kept in the
 * shared static synthesizedAttributes table; until it runs, getSynthesized returns null for that
 * slot. Prodleton reconstructs nodes from an AST after validating the result type, the child count
 * and the absence of annotations, and Factory builds them from a positional children array.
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PtermPrettyName extends NSyntaxTerminalModifier {
	public static final int i_prettyName = 0;
	public static final String[] childTypes = new String[] { null };
	/**
	 * The count comes from Init and sets the length of all three local-attribute tables declared
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrettyName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every instance and indexed by attribute number; the values for a
	 * particular node are computed through the DecoratedNode passed to each Lazy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Contains the unevaluated child until getChild_prettyName replaces it with the demanded
	 * StringCatter.
	 */
	private Object prettyName;
	public PtermPrettyName(final NOriginInfo __origin, final Object __prettyName) {
		super();
		prettyName = __prettyName;
	}
	public PtermPrettyName(final Object __prettyName) {
		super();
		prettyName = __prettyName;
	}
	/**
	 * If the demanded value is not a StringCatter, the cast throws a ClassCastException. Writing
	 * the result back makes later calls skip evaluation.
	 */
	public final StringCatter getChild_prettyName() {
		StringCatter returnValue = (StringCatter)Util.demand(prettyName);
		prettyName = returnValue;
		return returnValue;
	}
	/**
	 * Only index 0 is a child; every other index returns null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_prettyName: return getChild_prettyName();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, which is still lazy before the first getChild_prettyName call
	 * and is the forced string afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_prettyName: return prettyName;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * There is no forward, so evalForward only throws a SilverInternalError.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrettyName"; }
	/**
	 * Forcing prettyName here means computing the type evaluates the child. A runtime type that
	 * does not unify with String surfaces as a TraceException naming the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep( "String" )	, Reflection.getType(getChild_prettyName()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'prettyName' of production 'silver:compiler:definition:concrete_syntax:ast:termPrettyName'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	
	static void initProductionAttributeDefinitions() {
		{
			// The slot is filled only when empty, so an existing collection attribute is reused
			// and then given its base below.
			if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprettyName(Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
			}
			((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy(){
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						// The base value is just(prettyName), built from the context's child 0
						// through childAsIsLazy.
						return new Pjust(context.childAsIsLazy(i_prettyName));
					}
				});
		}
	}
	
	
	
	public static final RTTIManager.Prodleton<PtermPrettyName> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtermPrettyName> {
		/**
		 * Validates the result type first, then requires exactly one child AST, for example
		 * rejecting three with "expected 1 child(ren), but got 3."
		 */
		public PtermPrettyName reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType;
			givenType = new BaseTypeRep( "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier" );
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()+ " production silver:compiler:definition:concrete_syntax:ast:termPrettyName AST.");
			if(childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName expected 1 child(ren), but got " + childASTs.length + ".");
			// Because the expected list is empty, any annotation name makes Arrays.equals false
			// and raises a SilverError.
			String[] expectedAnnotationNames = new String[0];
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			Object prettyName = null;
			try {
				// Reifies the child as a String; a SilverException is rethrown as a
				// ChildReifyTraceException carrying the child name "prettyName", count 1 and index
				// 0.
				prettyName = Reflection.reify(rules, new BaseTypeRep( "String" ), childASTs[i_prettyName]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrettyName", "prettyName", 1, i_prettyName, e);
			}
			return new PtermPrettyName(prettyName);
		}
		/**
		 * Reads children[0] as prettyName and ignores annos.
		 */
		public PtermPrettyName constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object prettyName = children[counter++];
			counter = 0;
			return new PtermPrettyName(prettyName);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrettyName"; }
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::= prettyName::String "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PtermPrettyName> getProdleton() { return prodleton; }
	
	
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used to build the node.
			return new PtermPrettyName(children[0]);
		}
		public final AppTypeRep getType() {
			// Encodes the constructor type as one String parameter, with no annotation names,
			// returning SyntaxTerminalModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep( "String" )), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termPrettyName";
		}
	}
	
	
}
