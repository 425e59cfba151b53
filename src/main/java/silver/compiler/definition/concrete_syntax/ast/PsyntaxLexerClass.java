/*
 * Represents a concrete-syntax declaration made of a name string and a SyntaxLexerClassModifiers
 * subtree, with the sourceGrammar and location annotations handed to NSyntaxDcl. Children are
 * stored unforced, and the typed getters demand, cast and cache them.
 * initProductionAttributeDefinitions wires the static tables that all instances share. In them,
 * the modifiers child inherits className from the name child, fullName is that same name, and
 * cstErrors starts from the modifiers child's own cstErrors. The nested Prodleton rebuilds a node
 * from an AST after checking its shape, and Factory builds one from positional arrays.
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
 * A lexer class: its full name and modifiers.
 */
public final class PsyntaxLexerClass extends NSyntaxDcl {
	/**
	 * Child positions used by the getters, the reify error paths and the inherited-attribute
	 * table, where i_modifiers selects the row that receives className.
	 */
	public static final int i_n = 0;
	public static final int i_modifiers = 1;
	/**
	 * Only the modifiers child is a nonterminal, so only its entry names a type; the String child
	 * gets null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxLexerClass;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child; row 0 stays null and row 1 is allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the constructor argument until its getter replaces it with the demanded
	 * value.
	 */
	private Object child_n;
	private Object child_modifiers;
	
	static {
		// Sizes row 1 by the modifiers nonterminal's inherited-attribute count so that
		// initProductionAttributeDefinitions can store className at its index; without this
		// allocation that store would throw NullPointerException on the null row.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers.num_inh_attrs];
	}
	/**
	 * Nothing is forced here; the two annotations go straight to the superclass constructor.
	 */
	public PsyntaxLexerClass(final NOriginInfo origin, Object c_n, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_n = c_n;
		this.child_modifiers = c_modifiers;
	}
	public PsyntaxLexerClass(Object c_n, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_n, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	/**
	 * Demands the name child, casts it to StringCatter and caches it in the field; a value of
	 * another type fails here with ClassCastException.
	 */
	public final common.StringCatter getChild_n() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_n);
		child_n = result;
		return result;
	}
	/**
	 * Demands and caches the modifiers child as an NSyntaxLexerClassModifiers; the cstErrors
	 * equation reaches this child as a decorated node through childDecorated(1), not through this
	 * getter.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers getChild_modifiers() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers)Util.demand(child_modifiers);
		child_modifiers = result;
		return result;
	}
	/**
	 * Index 0 or 1 forces the child through its getter; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild_modifiers();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands, forced only if the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_n;
			case 1: return this.child_modifiers;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the shared table by attribute index; slots with no definition return null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Row 1 holds the modifiers child's equations; key 0 returns null because no row was allocated
	 * for the name child.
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
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass";
	}
	/**
	 * Unifies the name child with String and the modifiers child with SyntaxLexerClassModifiers,
	 * forcing both; the first failure is wrapped in a TraceException naming that child, and
	 * success yields SyntaxDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), Reflection.getType(this.getChild_modifiers())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Relies on row 1 having been allocated by the static block, which class initialisation runs
	 * first; it must run before any of these attributes is demanded, otherwise their slots are
	 * still null.
	 */
	static void initProductionAttributeDefinitions() {
		// modifiers.className = top.fullName
		childInheritedAttributes[i_modifiers][silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns child i_n through childAsIs, the same value the fullName equation below
				// returns through index 0.
				return context.childAsIs(i_n);
			}
		};
		// fullName is child 0, the name string, taken through childAsIs.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// The null check keeps any object already in the cstErrors slot and creates a CAcstErrors
		// only when the slot is empty; the base is then set on whatever the slot holds.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is the modifiers child's cstErrors, read from decorated child 1 with
				// the index Init assigns to cstErrors on SyntaxLexerClassModifiers, so errors
				// reported by the modifiers appear on this declaration.
				return context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxLexerClass> {
		/**
		 * Rebuilds a node from AST parts after checking that the requested type unifies with
		 * SyntaxDcl, that there are exactly two child ASTs, and that the annotations are exactly
		 * sourceGrammar then location.
		 */
		public PsyntaxLexerClass reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only with assertions enabled; the annotation ASTs are later indexed at 0 and
			// 1, relying on the name check.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass AST.");
			// For example, a count of 1 or 3 fails here, before any child is reified.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			// Arrays.equals is order-sensitive, so a missing, extra or reordered annotation name
			// all fail this check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_n = null;
			try {
				// A failure is rethrown with the child name n, the child count 2 and index 0.
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "n", 2, 0, e);
			}
			Object c_modifiers = null;
			try {
				// The modifiers child is reified as the SyntaxLexerClassModifiers nonterminal
				// rather than as a primitive value.
				c_modifiers = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "modifiers", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified as silver:core:Location, and sourceGrammar
				// above as a String.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass", "silver:core:location", e);
			}
			return new PsyntaxLexerClass(c_n, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		/**
		 * Takes children[0..1] and annos[0..1] by position without checks; short arrays throw
		 * ArrayIndexOutOfBoundsException and wrong types surface only when a getter casts them.
		 */
		public PsyntaxLexerClass constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_n = (Object)children[0+counter];
			Object c_modifiers = (Object)children[1+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PsyntaxLexerClass(c_n, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass"; }
		
		public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() { return NSyntaxDcl.nonterminalton; }
		/**
		 * Printable signature whose child order and types match reify and getType.
		 */
		public String getTypeUnparse() { return "top::SyntaxDcl ::= n::String modifiers::SyntaxLexerClassModifiers ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsyntaxLexerClass> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsyntaxLexerClass> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		/**
		 * Two children, then sourceGrammar and location, in the same positions as constructDirect.
		 */
		public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxLexerClass(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried type with five AppTypeRep layers: a FunctionTypeRep for 2 children with
			// sourceGrammar and location, applied to String and SyntaxLexerClassModifiers, then
			// String and Location, returning SyntaxDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar","location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass";
		}
	}
}
