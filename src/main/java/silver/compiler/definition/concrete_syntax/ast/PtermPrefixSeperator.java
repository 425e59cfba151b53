/*
 * Models a syntax-terminal modifier node with one String child, sep, which is held lazily until
 * something demands it. getChild_sep forces the stored value through Util.demand and writes the
 * result back into the field, while getChildLazy hands back whatever the field holds at that
 * moment. initProductionAttributeDefinitions fills a slot of the static synthesizedAttributes
 * table that all instances share; until it runs, getSynthesized returns null for that index.
 * Prodleton rebuilds a node from an AST after checking the result type, the child count and that
 * there are no annotations, and Factory builds one from a positional children array.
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

public final class PtermPrefixSeperator extends NSyntaxTerminalModifier {
	public static final int i_sep = 0;
	public static final String[] childTypes = new String[] { null };
	/**
	 * Sizes the local-attribute tables from a count kept in Init, so occurs_local, localAttributes
	 * and localInheritedAttributes all have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of attribute definitions, and each
	 * table is indexed by the attribute's index number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated child or, once getChild_sep has run, the StringCatter it
	 * produced.
	 */
	private Object sep;
	public PtermPrefixSeperator(final NOriginInfo __origin, final Object __sep) {
		super();
		sep = __sep;
	}
	public PtermPrefixSeperator(final Object __sep) {
		super();
		sep = __sep;
	}
	/**
	 * The cast fails with a ClassCastException if the demanded value is not a StringCatter.
	 * Storing the result back means later calls skip evaluation.
	 */
	public final StringCatter getChild_sep() {
		StringCatter returnValue = (StringCatter)Util.demand(sep);
		sep = returnValue;
		return returnValue;
	}
	/**
	 * Index 0 yields the forced string, and any other index yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_sep: return getChild_sep();
			default: return null;
		}
	}
	/**
	 * Does not force the child, so the result is the original lazy value before the first
	 * getChild_sep call and the StringCatter after it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_sep: return sep;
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
	 * This production never forwards, and evalForward throws a SilverInternalError if it is
	 * reached anyway.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"; }
	/**
	 * Forces sep and checks that its runtime type unifies with String. A failure is rethrown as a
	 * TraceException naming the child, and on success the result is always SyntaxTerminalModifier.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep( "String" )	, Reflection.getType(getChild_sep()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sep' of production 'silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	
	static void initProductionAttributeDefinitions() {
		{
			// The slot is created only when empty, so a collection attribute already placed there
			// is kept and only its base is set below.
			if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
			}
			((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy(){
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						// The base contribution is just(sep), built from the context's child 0 as
						// obtained through childAsIsLazy.
						return new Pjust(context.childAsIsLazy(i_sep));
					}
				});
		}
	}
	
	
	
	public static final RTTIManager.Prodleton<PtermPrefixSeperator> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtermPrefixSeperator> {
		/**
		 * Checks run in order: result type, child count, annotations, then the child itself. For
		 * example, two child ASTs fail with "expected 1 child(ren), but got 2."
		 */
		public PtermPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType;
			givenType = new BaseTypeRep( "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier" );
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()+ " production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator AST.");
			if(childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
			// An empty expected array means any supplied annotation fails the comparison; for
			// example, names ["x"] against [] raise a SilverError.
			String[] expectedAnnotationNames = new String[0];
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			Object sep = null;
			try {
				// The child is reified as a String; a SilverException is wrapped with the
				// production name, child name "sep", child count 1 and index 0.
				sep = Reflection.reify(rules, new BaseTypeRep( "String" ), childASTs[i_sep]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator", "sep", 1, i_sep, e);
			}
			return new PtermPrefixSeperator(sep);
		}
		/**
		 * Takes children[0] as sep, and annos is not read.
		 */
		public PtermPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object sep = children[counter++];
			counter = 0;
			return new PtermPrefixSeperator(sep);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"; }
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::= sep::String "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PtermPrefixSeperator> getProdleton() { return prodleton; }
	
	
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] only.
			return new PtermPrefixSeperator(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one String argument with no annotation names, yielding
			// SyntaxTerminalModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep( "String" )), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
		}
	}
	
	
}
