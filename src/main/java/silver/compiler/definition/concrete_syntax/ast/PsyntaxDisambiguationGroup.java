/*
 * Represents one concrete-syntax declaration made of four parts: a name string, a list of terminal
 * name strings, a Boolean flag and an action-code string. The sourceGrammar and location
 * annotations are handed to NSyntaxDcl. Children are stored unforced, and each typed getter
 * demands, casts and caches its child in the same field. Attribute behaviour lives in static
 * tables that every instance shares; initProductionAttributeDefinitions fills them so that
 * fullName is the name child and cstErrors starts from an empty list. The nested Prodleton
 * rebuilds a node from an AST after checking its shape, and Factory builds one from positional
 * arrays.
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
 * A disambiguation function: its name, the terminals it chooses between, whether it applies to
 * subsets of them, and its action code.
 */
public final class PsyntaxDisambiguationGroup extends NSyntaxDcl {
	/**
	 * Child positions; they match the argument order of the constructor, the switches in getChild
	 * and getChildLazy, and the index reported by the reify error paths.
	 */
	public static final int i_n = 0;
	public static final int i_terms = 1;
	public static final int i_applicableToSubsets = 2;
	public static final int i_acode = 3;
	/**
	 * One entry per child, all null here, because none of the four children is a nonterminal; the
	 * shown code also allocates no inherited-attribute row for any child.
	 */
	public static final String[] childTypes = {null,null,null,null};
	/**
	 * Init supplies the local-attribute count, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxDisambiguationGroup;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Every instance of the production shares these static tables; per-node state in this class is
	 * only the four child fields.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows, one per child, and none is ever assigned, so getChildInheritedAttributes returns
	 * null for keys 0 to 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field first holds the constructor argument and is overwritten with the demanded, cast
	 * value the first time its getter runs.
	 */
	private Object child_n;
	private Object child_terms;
	private Object child_applicableToSubsets;
	private Object child_acode;
	/**
	 * Nothing is evaluated here: the children are stored exactly as passed, so building a node
	 * costs no work on its children.
	 */
	public PsyntaxDisambiguationGroup(final NOriginInfo origin, Object c_n, Object c_terms, Object c_applicableToSubsets, Object c_acode, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_n = c_n;
		this.child_terms = c_terms;
		this.child_applicableToSubsets = c_applicableToSubsets;
		this.child_acode = c_acode;
	}
	/**
	 * Origin-less form, used by reify, constructDirect and Factory.invoke.
	 */
	public PsyntaxDisambiguationGroup(Object c_n, Object c_terms, Object c_applicableToSubsets, Object c_acode, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	/**
	 * Passes the stored value through Util.demand, casts it to StringCatter and writes it back, so
	 * later calls and getChildLazy see the cached value; a value of another type fails here with
	 * ClassCastException.
	 */
	public final common.StringCatter getChild_n() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_n);
		child_n = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the terms list, held as a ConsCell.
	 */
	public final common.ConsCell getChild_terms() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	/**
	 * Same step for the flag, cast to the boxed Boolean.
	 */
	public final Boolean getChild_applicableToSubsets() {
		Boolean result = (Boolean)Util.demand(child_applicableToSubsets);
		child_applicableToSubsets = result;
		return result;
	}
	/**
	 * Same step for the action-code string.
	 */
	public final common.StringCatter getChild_acode() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_acode);
		child_acode = result;
		return result;
	}
	/**
	 * Forces the child at index 0 to 3 through its typed getter; any other index yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild_terms();
			case 2: return this.getChild_applicableToSubsets();
			case 3: return this.getChild_acode();
			default: return null;
		}
	}
	/**
	 * Returns the field without forcing it, so it is still the original argument unless the
	 * matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_n;
			case 1: return this.child_terms;
			case 2: return this.child_applicableToSubsets;
			case 3: return this.child_acode;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Reads the shared table by attribute index; an index at or past the table length throws
	 * ArrayIndexOutOfBoundsException, and an index with no definition returns null.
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
	/**
	 * This production never forwards, so callers must check this before evalForward, which only
	 * throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup";
	}
	/**
	 * Checks each child in order against its declared type by unification, forcing every child
	 * through its getter; the first mismatch or evaluation error is wrapped in a TraceException
	 * naming that child, and only if all four pass is SyntaxDcl returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			// The list type [String] is expressed as the list constructor [] applied to String.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_terms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_applicableToSubsets())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'applicableToSubsets' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_acode())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Fills the shared synthesized table; until it has run, the fullName and cstErrors slots are
	 * still null from array creation.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is simply child 0, the name string, obtained through childAsIs(0).
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// The null check keeps any object already in the cstErrors slot and creates a CAcstErrors
		// only when the slot is empty, so the base below is set on whatever object the slot then
		// holds.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production contributes no errors of its own: its base value is the empty
				// list.
				return ConsCell.nil;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxDisambiguationGroup> {
		/**
		 * Rebuilds a node from AST parts: the requested type must unify with SyntaxDcl, there must
		 * be exactly four child ASTs, and the annotations must be exactly sourceGrammar then
		 * location; only after all three checks are the parts reified.
		 */
		public PsyntaxDisambiguationGroup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java checks this only with assertions enabled; annotationASTs is later indexed at 0
			// and 1, relying on the name check below.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			// Arrays.equals compares position by position, so the reversed pair {location,
			// sourceGrammar} is rejected even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_n = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown as
				// ChildReifyTraceException carrying the child name, the child count 4 and its
				// index, here 0.
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "n", 4, 0, e);
			}
			Object c_terms = null;
			try {
				c_terms = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "terms", 4, 1, e);
			}
			Object c_applicableToSubsets = null;
			try {
				c_applicableToSubsets = (Object)Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "applicableToSubsets", 4, 2, e);
			}
			Object c_acode = null;
			try {
				c_acode = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "acode", 4, 3, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// Annotations use the same pattern, with sourceGrammar reified as a String and
				// location as a silver:core:Location.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:core:location", e);
			}
			return new PsyntaxDisambiguationGroup(c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		/**
		 * Builds without any checks: children[0..3] and annos[0..1] are taken by position, so
		 * shorter arrays throw ArrayIndexOutOfBoundsException and wrong types only surface when a
		 * getter casts them.
		 */
		public PsyntaxDisambiguationGroup constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_n = (Object)children[0+counter];
			Object c_terms = (Object)children[1+counter];
			Object c_applicableToSubsets = (Object)children[2+counter];
			Object c_acode = (Object)children[3+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PsyntaxDisambiguationGroup(c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }
		
		public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() { return NSyntaxDcl.nonterminalton; }
		/**
		 * Printable signature of the production; its child order and types match those used by
		 * reify and getType.
		 */
		public String getTypeUnparse() { return "top::SyntaxDcl ::= n::String terms::[String] applicableToSubsets::Boolean acode::String ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsyntaxDisambiguationGroup> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsyntaxDisambiguationGroup> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		/**
		 * Same positional layout as constructDirect: four children, then sourceGrammar and
		 * location.
		 */
		public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxDisambiguationGroup(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type with seven AppTypeRep layers: a FunctionTypeRep for 4 children
			// with the annotation names sourceGrammar and location, applied in turn to String,
			// [String], Boolean and String for the children, then String and Location for the
			// annotations, and finally SyntaxDcl as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar","location"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup";
		}
	}
}
