/*
 * Defines a SyntaxTerminalModifier node kind with no children, whose attribute behaviour lives in
 * static tables that every instance shares. The runtime reaches attribute definitions through the
 * getter methods, which index into those tables. Until initProductionAttributeDefinitions runs,
 * the four synthesized slots it fills hold null. Those four are cstErrors and dominates_, which
 * start from the empty list, and prefixSeperator and prettyName, which start from nothing. Nodes
 * come from the constructor, from the nested Prodleton when an AST is reified, or from the nested
 * Factory, and every route yields an equivalent node with no state.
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
 * Production {@code silver:compiler:definition:concrete_syntax:ast:termIgnore}: the terminal is ignored (layout).
 */
public final class PtermIgnore extends silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier {
	/**
	 * There are no children, so the child type list is empty and every child-indexed table has
	 * length zero.
	 */
	public static final String[] childTypes = {};
	/**
	 * This count comes from Init and sizes occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars, so all four share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termIgnore;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs from the superclass; each slot starts null and holds a shared Lazy
	 * keyed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Sized by num_syn_attrs from the superclass; getSynthesized reads this table, and
	 * initProductionAttributeDefinitions writes four of its slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, so any key passed to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
	}
	/**
	 * The origin argument is not stored, and instances carry no fields of their own, so any two
	 * instances behave the same.
	 */
	public PtermIgnore(final NOriginInfo origin) {
		super();
	}
	public PtermIgnore() { this((NOriginInfo)null); }
	/**
	 * With no children, every index, including 0, falls to the default and yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	/**
	 * There is no lazy child either, so every index gives null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	/**
	 * Returns null for an attribute this production leaves undefined, and throws
	 * ArrayIndexOutOfBoundsException for i outside 0..num_syn_attrs-1.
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
	 * Returning false tells callers to use this production's own tables; evalForward is reached
	 * only if a caller ignores this answer.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Since hasForward is false, getting here means the runtime is inconsistent, so an internal
	 * error is thrown rather than a user-facing one.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termIgnore erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * The key must lie in 0..num_local_attrs-1; unfilled slots return null.
	 */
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
		return "silver:compiler:definition:concrete_syntax:ast:termIgnore";
	}
	/**
	 * Builds a fresh type object on each call; with no children there is nothing to unify, so the
	 * result is just the nonterminal type.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	/**
	 * Each block creates the collection attribute only when its slot is still null, so an object
	 * already placed there is kept, and then sets its base value. Each base is a Lazy whose eval
	 * ignores the node context and returns a constant-shaped value.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The cstErrors base is the shared empty list, so this production contributes no
			// errors of its own.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The dominates_ base is likewise the empty list.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The prefixSeperator base builds a new nothing value on every evaluation.
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// The prettyName base is also nothing, built anew on each evaluation.
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
	}
	
	/**
	 * Reflection hook that rebuilds this production from a generic AST and reports its name, child
	 * count, annotation count and signature to RTTIManager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtermIgnore> {
		/**
		 * Checks run in order: the result type must unify with SyntaxTerminalModifier, there must
		 * be zero child ASTs, and there must be no annotations. The first failure throws a
		 * SilverError naming the production.
		 */
		public PtermIgnore reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when the JVM has assertions enabled; otherwise mismatched
			// arrays go on to the checks below.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termIgnore AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termIgnore expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			// Arrays.equals against an empty array passes only when annotationNames is also empty,
			// so even a single annotation name fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termIgnore expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			return new PtermIgnore();
		}
		/**
		 * Both arrays are ignored, because there is nothing to place in the node.
		 */
		public PtermIgnore constructDirect(final Object[] children, final Object[] annos) {
			return new PtermIgnore();
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termIgnore"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.nonterminalton; }
		/**
		 * The signature text has no parameters after ::=.
		 */
		public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One Prodleton is shared; getProdleton returns this same object for every node.
	 */
	public static final RTTIManager.Prodleton<PtermIgnore> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtermIgnore> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> {
		/**
		 * Ignores the origin context, children and annotations and returns a new node with no
		 * state.
		 */
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermIgnore();
		}
		public final AppTypeRep getType() {
			// The type of a constructor with zero parameters, applied to its result type
			// SyntaxTerminalModifier.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termIgnore";
		}
	}
}
