/*
 * Defines the lexer-class modifier that attaches a disambiguation action, given as a string of
 * code, to a lexer class. When a node is decorated, local attributes look up the class's terminals
 * in the inherited class-terminal tree and derive a function name from the class name. They then
 * build a disambiguation-group declaration that wraps the code with a prelude. That declaration is
 * decorated with inherited values that are either passed through or set to empty maps, and it
 * becomes the single base element of the disambiguationClasses collection. The nested Prodleton
 * rebuilds instances from reflected ASTs after checking the type, child count and annotation
 * names, while Factory builds them from positional arrays, both taking one child and then the
 * sourceGrammar and location annotations in that order.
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
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.util.treemap.Pempty;

public final class PlexerClassDisambiguate extends NSyntaxLexerClassModifier {
/**
 * Index of the only child, acode; getChild, getChildLazy and childAsIs(0) in the local definitions
 * all rely on it being 0.
 */
public static final int i_acode = 0;

/**
 * One entry per child, so its length must stay equal to getNumberOfChildren.
 */
public static final String[] childTypes = {null};

/**
 * Sizes every per-local table below, so each local attribute index used in
 * initProductionAttributeDefinitions must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * The outer array has exactly one slot, for the single child; getChildInheritedAttributes
	 * indexes it by child number.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Indexed first by local attribute and then by the inherited attribute being supplied to that
	 * local; initProductionAttributeDefinitions fills the row for syntaxDcl.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, matching the single acode child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either the unevaluated child as passed in or, after the first getChild_acode call, the
	 * forced StringCatter.
	 */
	private Object child_acode;
	
	
	/**
	 * Annotations go to the superclass, and the child is stored as given without being evaluated.
	 */
	public PlexerClassDisambiguate(final NOriginInfo origin, final Object c_acode, final Object a_sourceGrammar, final Object a_location) {
		super(a_sourceGrammar, a_location);
		
		this.child_acode = c_acode;
		
	}
	
	/**
	 * Delegates with a null origin, so both constructors store the same child and annotations.
	 */
	public PlexerClassDisambiguate(final Object c_acode, final Object a_sourceGrammar, final Object a_location) {
		this(null, c_acode, a_sourceGrammar, a_location);
	}
	
	/**
	 * Forces the child through Util.demand and writes the result back into the field, so later
	 * calls return the cached value instead of evaluating again; the cast fails if the forced
	 * value is not a StringCatter.
	 */
	public final StringCatter getChild_acode() {
	StringCatter tmp_child_acode = (StringCatter)Util.demand(child_acode);
		child_acode = tmp_child_acode;
		return tmp_child_acode;
	}
	
	
	/**
	 * Returns the forced child for index 0, and null for any other index instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_acode();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this hands back the stored object as is, which may still be unevaluated.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_acode;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() { return 1; }
	
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	
	
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	/**
	 * Always false, so evalForward must never be reached; the definitions here supply attributes
	 * directly rather than through a forward.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }
	/**
	 * Forces the acode child and checks that its runtime type unifies with String, wrapping any
	 * Silver failure in a trace that names the child and this production. It then returns the
	 * fixed nonterminal type, which does not depend on the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_acode())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}
	
	/**
	 * Installs the lazy definitions for this production's locals, the inherited attributes given
	 * to the syntaxDcl local, and its contribution to disambiguationClasses; each Lazy runs only
	 * when the attribute is demanded on a decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		// terms is the result of searching the inherited classTerminals tree for the inherited
		// className; both are passed lazily, so neither is evaluated until the search needs it.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
		}};
		// funName prefixes "disambiguate_" to the Copper-style name made from the inherited
		// className, so two lexer classes with different names get different function names.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new StringCatter(new StringCatter("disambiguate_"), silver.compiler.definition.concrete_syntax.ast.PmakeCopperName.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)));
		}};
		// syntaxDcl builds a disambiguation group from funName and terms, both read as is from the
		// locals above, with the flag true and the action code. That code is the prelude, then the
		// acode child, then a newline, so the user's code runs after shiftableList is declared.
		// Because the prelude conses each visited index onto the front, shiftableList holds the
		// indices in reverse of visiting order; for example, visiting 2 then 5 gives 5 then 2.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup(context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), Boolean.valueOf(true), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
	// generated Java prelude builds shiftableList from the shiftable set, followed by the user's code
	return new StringCatter(
				new StringCatter("\ncommon.ConsCell tempShiftableList = common.ConsCell.nil;\nfor (int i = nextMember(0, shiftable); i >= 0; i = nextMember(i+1, shiftable)) {\n\ttempShiftableList = new common.ConsCell(i, tempShiftableList);\n}\nfinal common.ConsCell shiftableList = tempShiftableList;\n"),
				new StringCatter(((StringCatter)context.childAsIs(0)),
				new StringCatter("\n")));
}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Reads this node's own sourceGrammar annotation from the undecorated copy returned by Pnew,
	// so the declaration carries the same source grammar as the modifier.
	return ((AsourceGrammar)(Object)Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_definition_env_sourceGrammar();
}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
	// Likewise copies this node's location annotation, so any error reported on the declaration
	// points at the modifier's location.
	return ((Alocation)(Object)Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
}}));
		}};
		// The next five definitions pass cstEnv, containingGrammar, classTerminals, superClasses
		// and subClasses unchanged from this modifier's inherited values to the syntaxDcl local.
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}};
		// The remaining five inherited attributes of syntaxDcl are each given a fresh empty tree
		// map keyed by String ordering, so any lookup the declaration makes in them finds nothing.
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pempty.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String());
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pempty.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String());
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pempty.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String());
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pempty.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String());
		}};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pempty.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String());
		}};
		// Creates the collection-attribute holder only when the slot is empty, so an existing
		// holder is reused rather than replaced before the base value is set.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAdisambiguationClasses(Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// The base value is a one-element list holding the decorated syntaxDcl local,
			// decorated with the inherited attributes defined above.
			return Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), ConsCell.nil);
		}});
	}
	
	/**
	 * Shared reflection handle that rebuilds and describes this production at run time.
	 */
	public static final RTTIManager.Prodleton<PlexerClassDisambiguate> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassDisambiguate> {
		public Prodleton() {}
	
		/**
		 * Checks run in a fixed order before any value is reified: the result type must unify with
		 * SyntaxLexerClassModifier, there must be exactly one child, and the annotation names must
		 * match both names in order. Because Arrays.equals is order-sensitive, location listed
		 * before sourceGrammar is rejected.
		 */
		public PlexerClassDisambiguate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
			// Only checked when assertions are enabled; the name comparison below rejects
			// mismatched lengths in any case.
			assert annotationNames.length == annotationASTs.length;
			// indices of the annotations within annotationASTs
			final int sourceGrammarIndex = 0;
			// These fixed positions hold only because the name check below demands sourceGrammar
			// first and location second.
			final int locationIndex = 1;
			{
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			if(!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError(
								"reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
								+ " production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate AST.");
			}
			if (childASTs.length != 1) throw new common.exceptions.SilverError(
					"Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected 1 child(ren), but got "
					+ childASTs.length + ".");
			{
			final String[] expectedAnnotationNames = new String[2];
			expectedAnnotationNames[0] = "silver:compiler:definition:env:sourceGrammar";
			expectedAnnotationNames[1] = "silver:core:location";
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError(
								"Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected "
						+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
						+ Util.namesToString(annotationNames, "none") + ".");
			}
			// Each value is reified separately, so a failure names exactly the child or annotation
			// that could not be rebuilt.
			Object c_acode = null, a_sourceGrammar = null, a_location = null;
			try {
			c_acode = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// The numbers passed are the child count, 1, and the failing child's index, 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "acode", 1, 0, e);
			}
			try {
			a_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
			// Unlike the two String values, location is reified against the Location type.
			a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "silver:core:location", e);
			}
			return new PlexerClassDisambiguate(c_acode, a_sourceGrammar, a_location);
		}
		/**
		 * The counter is reset between the two arrays, so children[0] becomes acode while annos[0]
		 * and annos[1] become sourceGrammar and location; any extra elements are ignored, and a
		 * shorter array throws an index exception.
		 */
		public PlexerClassDisambiguate constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object  c_acode = children[counter];
			++counter;
			counter = 0;
			final Object  a_sourceGrammar = annos[counter];
			++counter;
			final Object  a_location = annos[counter];
			++counter;
			return new PlexerClassDisambiguate(c_acode, a_sourceGrammar, a_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() { return NSyntaxLexerClassModifier.nonterminalton; }
		/**
		 * The printed signature lists only the positional child; the two annotations are not part
		 * of it.
		 */
		public String getTypeUnparse() { return "top::SyntaxLexerClassModifier ::= acode::String "; }
		/**
		 * These counts must agree with the length checks in reify and with the array positions
		 * used in constructDirect and Factory.invoke.
		 */
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 2; }
	
		public String[] getOccursInh() { return PlexerClassDisambiguate.occurs_inh; }
		public String[] getChildTypes() { return PlexerClassDisambiguate.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PlexerClassDisambiguate.childInheritedAttributes; }
	}
public RTTIManager.Prodleton<PlexerClassDisambiguate> getProdleton() { return prodleton; }

public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
	public Factory() {}
	/**
	 * The origin context is not used, and the positions are fixed: children[0] is acode,
	 * annotations[0] is sourceGrammar and annotations[1] is location.
	 */
	public final NSyntaxLexerClassModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PlexerClassDisambiguate(children[0], annotations[0], annotations[1]);
	}
	/**
	 * Builds the constructor's type by applying, in order, the child type String, then the
	 * annotation types for sourceGrammar (String) and location (Location), and finally the result
	 * type. This mirrors the argument order used in invoke.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(
				new AppTypeRep(
						new AppTypeRep(
								new AppTypeRep(
										new FunctionTypeRep(1, new String[] { "sourceGrammar", "location" }),
										new BaseTypeRep("String")),
								new BaseTypeRep("String")),
						new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
	}
	public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }
}
}
