/*
 * Represents a concrete-syntax declaration built from five parts: a Type, a Syntax subtree of
 * nested declarations, two lists of name strings and a SyntaxNonterminalModifiers subtree. The
 * sourceGrammar and location annotations are handed to NSyntaxDcl. Each child is stored unforced,
 * and its typed getter demands, casts and caches it. The static tables are shared by all
 * instances: the static block gives the three nonterminal children their inherited-attribute rows,
 * and initProductionAttributeDefinitions sets only cstErrors, whose base is the Syntax child's
 * cstErrors. The nested Prodleton rebuilds a node from an AST after checking its shape, and
 * Factory builds one from positional arrays.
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
 * A nonterminal with the productions declared for it, the productions and layout it exports, and
 * its modifiers.
 */
public final class PsyntaxNonterminal extends NSyntaxDcl {
	/**
	 * Child positions shared by the getters, the getChild switches, the static block and the reify
	 * error paths.
	 */
	public static final int i_t = 0;
	public static final int i_subdcls = 1;
	public static final int i_exportedProds = 2;
	public static final int i_exportedLayoutTerms = 3;
	public static final int i_modifiers = 4;
	/**
	 * Types are named for the three nonterminal children at positions 0, 1 and 4; the two list
	 * children get null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:Type","silver:compiler:definition:concrete_syntax:ast:Syntax",null,null,"silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxNonterminal;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Five rows; rows 0, 1 and 4 are allocated in the static block and rows 2 and 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the constructor argument until its getter replaces it with the demanded,
	 * cast value.
	 */
	private Object child_t;
	private Object child_subdcls;
	private Object child_exportedProds;
	private Object child_exportedLayoutTerms;
	private Object child_modifiers;
	
	static {
		// Each row is sized by its own child type's inherited-attribute count, because Type,
		// Syntax and SyntaxNonterminalModifiers each take their count from a separate constant.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers.num_inh_attrs];
	}
	/**
	 * Nothing is forced here; the five children are stored as passed and the annotations go to the
	 * superclass constructor.
	 */
	public PsyntaxNonterminal(final NOriginInfo origin, Object c_t, Object c_subdcls, Object c_exportedProds, Object c_exportedLayoutTerms, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_t = c_t;
		this.child_subdcls = c_subdcls;
		this.child_exportedProds = c_exportedProds;
		this.child_exportedLayoutTerms = c_exportedLayoutTerms;
		this.child_modifiers = c_modifiers;
	}
	public PsyntaxNonterminal(Object c_t, Object c_subdcls, Object c_exportedProds, Object c_exportedLayoutTerms, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_t, c_subdcls, c_exportedProds, c_exportedLayoutTerms, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	/**
	 * Demands the type child, casts it to NType and caches it; a value of another type fails here
	 * with ClassCastException.
	 */
	public final silver.compiler.definition.type.NType getChild_t() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * subdcls is the Syntax child whose decorated form supplies this node's cstErrors base.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_subdcls() {
		silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax)Util.demand(child_subdcls);
		child_subdcls = result;
		return result;
	}
	/**
	 * exportedProds and exportedLayoutTerms are both [String] lists, demanded and cached as
	 * ConsCell.
	 */
	public final common.ConsCell getChild_exportedProds() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_exportedProds);
		child_exportedProds = result;
		return result;
	}
	public final common.ConsCell getChild_exportedLayoutTerms() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_exportedLayoutTerms);
		child_exportedLayoutTerms = result;
		return result;
	}
	/**
	 * Demands and caches the modifiers child as an NSyntaxNonterminalModifiers.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers getChild_modifiers() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers)Util.demand(child_modifiers);
		child_modifiers = result;
		return result;
	}
	/**
	 * Indexes 0 to 4 force the child through its getter; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_t();
			case 1: return this.getChild_subdcls();
			case 2: return this.getChild_exportedProds();
			case 3: return this.getChild_exportedLayoutTerms();
			case 4: return this.getChild_modifiers();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands, which is forced only if the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_t;
			case 1: return this.child_subdcls;
			case 2: return this.child_exportedProds;
			case 3: return this.child_exportedLayoutTerms;
			case 4: return this.child_modifiers;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Reads the shared table by attribute index; a slot with no definition returns null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Returns null for keys 2 and 3, the list children, because no row was allocated for them.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No forwarding, so callers must check this before evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal";
	}
	/**
	 * Runs five checks in child order, forcing each child; a child whose evaluation or unification
	 * fails is reported through a TraceException naming it, and only when all five pass is
	 * SyntaxDcl returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_subdcls())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'subdcls' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal'", e);
		}
		try {
			// Both list children unify against [] applied to String, the same type used for them
			// in reify.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_exportedProds())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'exportedProds' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_exportedLayoutTerms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'exportedLayoutTerms' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), Reflection.getType(this.getChild_modifiers())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Writes only the cstErrors slot of the shared synthesized table; this method sets no other
	 * synthesized slot.
	 */
	static void initProductionAttributeDefinitions() {
		// The null check keeps any object already in the cstErrors slot and creates a CAcstErrors
		// only when the slot is empty, so the base is set on whatever the slot then holds.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is child 1's cstErrors, read from the decorated Syntax child with the
				// index Init assigns to cstErrors on Syntax, which differs from the SyntaxDcl
				// index used for the slot itself; errors from nested declarations thereby become
				// this declaration's errors.
				return context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxNonterminal> {
		/**
		 * Rebuilds a node from AST parts after checking that the requested type unifies with
		 * SyntaxDcl, that there are exactly five child ASTs, and that the annotations are exactly
		 * sourceGrammar then location.
		 */
		public PsyntaxNonterminal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only with assertions enabled; the annotation ASTs are later indexed at 0 and
			// 1, relying on the name check.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal AST.");
			// For example, four child ASTs fail here with a message reporting an expected 5 and an
			// actual 4.
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			// Arrays.equals compares position by position, so a reordered or partial annotation
			// list is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_t = null;
			try {
				// A failure reifying the Type child is rethrown with the name t, the child count 5
				// and index 0.
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "t", 5, 0, e);
			}
			Object c_subdcls = null;
			try {
				c_subdcls = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "subdcls", 5, 1, e);
			}
			Object c_exportedProds = null;
			try {
				// Both list children are reified with the same [String] type, so only their
				// position tells exportedProds from exportedLayoutTerms; swapped ASTs would still
				// reify.
				c_exportedProds = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "exportedProds", 5, 2, e);
			}
			Object c_exportedLayoutTerms = null;
			try {
				c_exportedLayoutTerms = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "exportedLayoutTerms", 5, 3, e);
			}
			Object c_modifiers = null;
			try {
				// The modifiers child is reified as the SyntaxNonterminalModifiers nonterminal, at
				// index 4.
				c_modifiers = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "modifiers", 5, 4, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The sourceGrammar annotation is reified as a String, and location below as
				// silver:core:Location.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal", "silver:core:location", e);
			}
			// Built through the origin-less constructor, as constructDirect and Factory also do.
			return new PsyntaxNonterminal(c_t, c_subdcls, c_exportedProds, c_exportedLayoutTerms, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		/**
		 * Takes children[0..4] and annos[0..1] by position without checks; short arrays throw
		 * ArrayIndexOutOfBoundsException and wrong types surface only when a getter casts them.
		 */
		public PsyntaxNonterminal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_t = (Object)children[0+counter];
			Object c_subdcls = (Object)children[1+counter];
			Object c_exportedProds = (Object)children[2+counter];
			Object c_exportedLayoutTerms = (Object)children[3+counter];
			Object c_modifiers = (Object)children[4+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PsyntaxNonterminal(c_t, c_subdcls, c_exportedProds, c_exportedLayoutTerms, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal"; }
		
		public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() { return NSyntaxDcl.nonterminalton; }
		/**
		 * Printable signature whose child order and types match reify and getType.
		 */
		public String getTypeUnparse() { return "top::SyntaxDcl ::= t::Type subdcls::Syntax exportedProds::[String] exportedLayoutTerms::[String] modifiers::SyntaxNonterminalModifiers ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsyntaxNonterminal> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsyntaxNonterminal> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		/**
		 * Five children, then sourceGrammar and location, in the same positions as
		 * constructDirect.
		 */
		public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxNonterminal(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried type with eight AppTypeRep layers: a FunctionTypeRep for 5 children with
			// sourceGrammar and location, applied to Type, Syntax, [String], [String] and
			// SyntaxNonterminalModifiers, then String and Location for the annotations, returning
			// SyntaxDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar","location"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal";
		}
	}
}
