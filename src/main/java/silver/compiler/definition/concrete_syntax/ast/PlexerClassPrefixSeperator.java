/*
 * Represents a lexer-class modifier node with one String child, sep, plus sourceGrammar and
 * location annotations that go to the superclass. The child is stored lazily and forced by
 * getChild_sep, which writes the demanded value back into the field so later reads see the
 * evaluated string. Attribute tables are static, so every instance shares them;
 * initProductionAttributeDefinitions sets base equations for two collection attributes: cstErrors
 * starts as an empty list and prefixSeperator starts as a just wrapping the child. Nodes are built
 * either by the Prodleton, which reifies an AST after checking its type, child count and
 * annotation names, or by the Factory from positional arrays; both go through the three-argument
 * constructor.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PlexerClassPrefixSeperator extends NSyntaxLexerClassModifier {
	/**
	 * Position of sep among the children; getChild and getChildLazy switch on it, and reify,
	 * constructDirect and the Factory all read the child from index 0.
	 */
	public static final int i_sep = 0;
	public static final String childTypes[] = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassPrefixSeperator;
	public static final String[] occurs_local = new String [PlexerClassPrefixSeperator.num_local_attrs];
	public static final Lazy forwardInheritedAttributes[] = new Lazy [NSyntaxLexerClassModifier.num_inh_attrs];
	public static final Lazy synthesizedAttributes[] = new Lazy [NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * One row for the single child, left null here; getChildInheritedAttributes returns the row
	 * chosen by the caller's key.
	 */
	public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
	public static final Lazy localAttributes[] = new Lazy [PlexerClassPrefixSeperator.num_local_attrs];
	public static final Lazy localInheritedAttributes[][] = new Lazy[PlexerClassPrefixSeperator.num_local_attrs][];
	/**
	 * Holds -1 for the sole child, one entry per child as with childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PlexerClassPrefixSeperator.num_local_attrs];

	/**
	 * Holds the unevaluated child until getChild_sep runs, then the demanded StringCatter, which
	 * is why the field is not final.
	 */
	private Object sep;
	/**
	 * The origin argument is accepted but not stored; only sourceGrammar and location reach the
	 * superclass.
	 */
	public PlexerClassPrefixSeperator(final NOriginInfo origin, final Object sep, final Object sourceGrammar, final Object location) {
		super(sourceGrammar, location);
		this.sep = sep;
	}

	public PlexerClassPrefixSeperator(final Object sep, final Object sourceGrammar, final Object location) {
		this(null, sep, sourceGrammar, location);
	}


	// Demands the child and caches the evaluated value
	public final StringCatter getChild_sep() {
		// The cast requires the demanded value to be a StringCatter; any other value throws
		// ClassCastException here.
		final StringCatter result = (common.StringCatter)Util.demand(sep);
		// Writing the result back means a second call passes the already evaluated StringCatter to
		// Util.demand instead of the original thunk.
		sep = result;
		return result;
	}


/**
 * Standard methods and fields
 * 
 */
	public Object getChild(final int index) {
		// Any index other than i_sep yields null instead of throwing.
		switch(index) {
// children
			case i_sep : return getChild_sep();
// end children
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		// Unlike getChild this does not force anything, so it returns whatever the field holds:
		// the thunk before getChild_sep has run, the value after.
		switch(index) {
// children
			case i_sep : return sep;
// end children
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so reaching this method is treated as an internal error.
	 */
	public Node evalForward(final DecoratedNode contextNode) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
	}
	@SuppressWarnings("unchecked")
	public final TypeRep getType() {
		try {
			// Forces the child to check that its runtime type unifies with String; a
			// SilverException from evaluation or unification is rethrown as a TraceException
			// naming the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sep()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __e) {
			throw new TraceException("While constructing type of child 'sep' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator'", __e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	// Initialize attribute definitions for this production
	static void initProductionAttributeDefinitions() {

		// The collection attribute object is allocated only when its slot is empty, but setBase
		// runs on every call and replaces the base equation.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
		new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value of cstErrors for this production is the empty list.
				return ConsCell.nil;
			}
		});

		// Same pattern as cstErrors: allocate the slot once, then install the base equation.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
		new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIsLazy(0) hands the sep child to Pjust without forcing it, so the string
				// is evaluated only when the just is inspected.
				return new Pjust(context.childAsIsLazy(0));
			}
		});

	}


	public static final RTTIManager.Prodleton<PlexerClassPrefixSeperator> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassPrefixSeperator> {


		@Override
		public PlexerClassPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; otherwise mismatched arrays surface later
			// as an index or name error.
			assert(annotationNames.length == annotationASTs.length);
			// Record where each annotation sits in annotationASTs: sourceGrammar first, location
			// second.
			int sourceGrammarIndex = 0;
			int locationIndex = 1;

			// Verify result type is that of this production's
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			// For example, a resultType of String fails to unify with SyntaxLexerClassModifier and
			// raises a SilverError naming both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator AST.");

			// Verify correct number of child ASTs
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
			// Verify correct names of annotation ASTs
			final String expectedAnnotationNames[] =  new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:core:location" };
			// Arrays.equals compares in order, so the names must be exactly sourceGrammar then
			// location; the same two names reversed are rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// reify the children
			Object sep = null;
			try {
				// The single child AST is reified as a String; a failure is wrapped with the
				// production and child name so the error shows which part of the tree failed.
				sep = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "sep", 1, 0, e);
			}

			// reify the annotations
			Object sourceGrammar = null;
			try {
				// Annotations are reified in the checked order, sourceGrammar as String and
				// location as silver:core:Location.
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object location = null;
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:core:location", e);
			}

			// actually construct the node
			final PlexerClassPrefixSeperator retNode;
			// The three-argument constructor passes a null origin.
			retNode = new PlexerClassPrefixSeperator(sep, sourceGrammar, location);
			return retNode;
		}

		@Override
		public PlexerClassPrefixSeperator constructDirect(Object[] children, Object[] annos) {
			int k = 0;
			// children[0] is sep; k is reset before reading annos so annos[0] is sourceGrammar and
			// annos[1] is location.
			Object sep = children[k++];
			k = 0;
			Object sourceGrammar = annos[k++];
			Object location = annos[k++];

			return new PlexerClassPrefixSeperator(sep, sourceGrammar, location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator"; }
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() { return NSyntaxLexerClassModifier.nonterminalton; }
		/**
		 * Production signature as text: one String child producing a SyntaxLexerClassModifier.
		 */
		public String getTypeUnparse() { return "top::SyntaxLexerClassModifier ::= sep::String "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return PlexerClassPrefixSeperator.occurs_inh; }
		public String[] getChildTypes() { return PlexerClassPrefixSeperator.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PlexerClassPrefixSeperator.childInheritedAttributes; }
	}
	/**
	 * Lets code holding an instance reach the shared static Prodleton.
	 */
	public RTTIManager.Prodleton<PlexerClassPrefixSeperator> getProdleton() { return prodleton; }


/**
 * Node factory.
 * 
 */
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		@Override
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect; originCtx is not passed to the
			// node.
			return new PlexerClassPrefixSeperator(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the type as nested applications: a function type with one positional
			// parameter and named sourceGrammar and location, applied in turn to String for sep,
			// String for sourceGrammar, Location, and finally the SyntaxLexerClassModifier result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar", "location" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}
		public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator"; }
	}
}
