/*
 * Describes one font declaration in the concrete-syntax AST, holding a single String child
 * fontName plus sourceGrammar and location annotations that go to the superclass.
 * initProductionAttributeDefinitions fills the shared static tables for this production: an empty
 * base for the cstErrors collection, fullName equal to fontName, and a sortKey made of a fixed
 * prefix followed by fontName. Instances read those equations by attribute index. The Prodleton
 * rebuilds a node from an AST after checking its type, its one child and its two annotations,
 * which must appear in a fixed order, while Factory and constructDirect build nodes by position
 * without checks.
 */
package silver.compiler.modification.impide.cstast;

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
 * Production {@code silver:compiler:modification:impide:cstast:syntaxFont}: the declaration of the
 * font fontName in the concrete syntax of a parser; it sorts among the declarations by its name.
 */
public final class PsyntaxFont extends silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl {
	/**
	 * Index of the only child, fontName, used as case 0 by getChild and getChildLazy and by
	 * childAsIs(0) in the equations below.
	 */
	public static final int i_fontName = 0;
	/**
	 * One entry, for fontName, and that entry is null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_impide_cstast_syntaxFont;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one slot for the single child; the inner array is not created here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the font name unevaluated until getChild_fontName demands it, then holds the demanded
	 * StringCatter.
	 */
	private Object child_fontName;
	/**
	 * sourceGrammar and location go to the superclass in that order; origin is not stored.
	 */
	public PsyntaxFont(final NOriginInfo origin, Object c_fontName, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_fontName = c_fontName;
	}
	public PsyntaxFont(Object c_fontName, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_fontName, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	public final common.StringCatter getChild_fontName() {
		// Demands the child and caches it in the field; the cast fails if fontName is not a
		// StringCatter.
		common.StringCatter result = (common.StringCatter)Util.demand(child_fontName);
		child_fontName = result;
		return result;
	}
	/**
	 * Index 0 gives the demanded font name; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fontName();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fontName;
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
	/**
	 * No forwarding, so evalForward throws if it is ever called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:impide:cstast:syntaxFont erroneously claimed to forward");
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
		return "silver:compiler:modification:impide:cstast:syntaxFont";
	}
	/**
	 * Demands fontName and checks that its runtime type unifies with String. A failure is wrapped
	 * in a TraceException naming the child; otherwise the result is a fixed SyntaxDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fontName())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fontName' of production 'silver:compiler:modification:impide:cstast:syntaxFont'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Creates the cstErrors collection attribute only if its slot is empty, so contributions
		// already attached to an existing collection are kept.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// fullName is the fontName child as stored, taken undecorated through childAsIs.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// sortKey places a fixed string in front of the font name; for fontName "bold" it
		// evaluates to "111bold". Declarations sorted by this key therefore group font
		// declarations together, ordered by name.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("111"), (StringCatter)(StringCatter)context.childAsIs(0));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxFont> {
		public PsyntaxFont reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked with assertions enabled; the annotation lookups below assume the two
			// arrays line up.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			// Fails unless the requested type unifies with SyntaxDcl, and unification may bind
			// type variables in resultType.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:impide:cstast:syntaxFont AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:impide:cstast:syntaxFont expected 1 child(ren), but got " + childASTs.length + ".");
			// The order matters: Arrays.equals rejects the right names given in the wrong order,
			// as well as any missing or extra name.
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:impide:cstast:syntaxFont expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_fontName = null;
			try {
				// The child, then sourceGrammar, then location are reified in that order, each
				// against its declared type, and the first failure stops the rest with a trace
				// exception naming the part.
				c_fontName = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:cstast:syntaxFont", "fontName", 1, 0, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// sourceGrammar is reified as a String from annotationASTs[0], matching its
				// position in the expected names.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:impide:cstast:syntaxFont", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:impide:cstast:syntaxFont", "silver:core:location", e);
			}
			return new PsyntaxFont(c_fontName, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public PsyntaxFont constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the reads are children[0], annos[0] and annos[1], with no length
			// checks.
			int counter = 0;
			Object c_fontName = (Object)children[0+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PsyntaxFont(c_fontName, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:impide:cstast:syntaxFont"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxDcl ::= fontName::String ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsyntaxFont> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsyntaxFont> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl> {
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds by position and ignores originCtx: children[0] is the font name,
			// annotations[0] the grammar, and annotations[1] the location.
			return new PsyntaxFont(children[0], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// One positional String parameter and two named parameters, sourceGrammar of type
			// String and location of type Location, in that order, returning a SyntaxDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar","location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:modification:impide:cstast:syntaxFont";
		}
	}
}
