/*
 * Holds one child, a list of name strings, and defines four synthesized collection-attribute bases
 * for a terminal modifier. cstErrors produces one message for each listed name that the
 * concrete-syntax environment cannot resolve. dominates_ contributes an empty list, and
 * prefixSeperator and prettyName contribute nothing. The child is kept as a possibly unforced
 * value until getChild_sub forces it and caches the result. The shared synthesizedAttributes table
 * stays empty until initProductionAttributeDefinitions fills it. The Prodleton rebuilds the node
 * from an AST after checking result type, child count and annotations, and Factory builds it
 * straight from a children array.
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
 * Production {@code silver:compiler:definition:concrete_syntax:ast:termSubmits}: the terminal is taken over the terminals (or lexer classes) named in sub.
 */
public final class PtermSubmits extends silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier {
	/**
	 * Index of the sole child. It matches case 0 in getChild and getChildLazy and childAsIsLazy(0)
	 * in the cstErrors definition.
	 */
	public static final int i_sub = 0;
	/**
	 * The only child is a list of strings, so its entry holds no nonterminal type name and is
	 * null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termSubmits;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. The static block never allocates this slot, so it stays null: nothing
	 * inherited is defined for the string-list child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value passed to the constructor, which may be an unforced thunk, or the
	 * ConsCell that getChild_sub forced and stored back.
	 */
	private Object child_sub;
	
	static {
	}
	/**
	 * The origin argument is accepted but not kept; only the child is stored.
	 */
	public PtermSubmits(final NOriginInfo origin, Object c_sub) {
		super();
		this.child_sub = c_sub;
	}
	public PtermSubmits(Object c_sub) { this((NOriginInfo)null, c_sub); }
	/**
	 * Util.demand forces a lazy child. Writing the result back means later calls skip the forcing.
	 * A child that is not a list fails the cast here.
	 */
	public final common.ConsCell getChild_sub() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_sub);
		child_sub = result;
		return result;
	}
	/**
	 * Forces the child. Any index other than 0 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_sub();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so callers may receive a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_sub;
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
	 * This production never forwards, so evalForward below only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termSubmits erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:termSubmits";
	}
	/**
	 * Forces the child and checks that its runtime type unifies with [String]. A mismatch, or any
	 * SilverException raised while forcing, is rethrown as a TraceException naming child 'sub'.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_sub())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sub' of production 'silver:compiler:definition:concrete_syntax:ast:termSubmits'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	static void initProductionAttributeDefinitions() {
		// The collection attribute is created only when the slot is empty, so an existing entry is
		// kept and setBase only replaces its base value.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// cstErrors := flatMap(\p -> if null(p.snd) then ["Terminal / Lexer Class " ++ p.fst ++ " was referenced but this grammar was not included in this parser. (Referenced from submit clause on terminal " ++ top.terminalName ++ ")"] else [], zipWith(pair, sub, lookupStrings(sub, top.cstEnv)));
			public final Object eval(final DecoratedNode context) {
				// zipWith(pair, …) pairs each name with the list that lookupStrings returned for
				// it. flatMap then concatenates the per-pair results using list append as the
				// monoid. Example: if sub is ["a","b"] and the lookups give [[d], []], only "b"
				// produces a message.
				return Util.<ConsCell>uncheckedCast(silver.core.PflatMap.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The pair argument is decorated in this node's context so that its fst
						// and snd attributes can be read.
						final DecoratedNode p = ((common.Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null);
						// A non-empty lookup result yields nil. An empty one yields a one-element
						// list whose message joins the name (fst) with the inherited terminalName
						// of the enclosing terminal.
						return !((ConsCell)p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).nil() ? ConsCell.nil : new ConsCell(new StringCatter(new StringCatter(new StringCatter("Terminal / Lexer Class "), (StringCatter)p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)), new StringCatter(new StringCatter(" was referenced but this grammar was not included in this parser. (Referenced from submit clause on terminal "), new StringCatter((StringCatter)context.inherited(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier), new StringCatter(")")))), ConsCell.nil);
					}
					// Reports the lambda's type: a function from Pair<String, [Decorated
					// SyntaxDcl]> to [String].
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}
					// Names the source file that defines the lambda, for use in error traces.
					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Wrapped in a Thunk, so the zipped list is built only when flatMap
						// demands it. Both the names and the lookups read the undecorated child
						// lazily, and cstEnv is read as a lazy inherited value.
						return silver.core.PzipWith.invoke(new OriginContext(context.undecorate(), null), silver.core.Ppair.factory, context.childAsIsLazy(0), PlookupStrings.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier)));
					}
				})));
			}
		});
		// dominates_ starts from an empty list; this production adds no dominated terminals.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// prefixSeperator's base is nothing; this modifier supplies no prefix separator.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// prettyName's base is nothing; this modifier supplies no display name.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtermSubmits> {
		/**
		 * Rebuilds the production from an AST. It checks, in order: the result type, the child
		 * count, the annotation names, and then the reified child.
		 */
		public PtermSubmits reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			// Unification may bind type variables in resultType. If it fails, the requested type
			// is incompatible with SyntaxTerminalModifier.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termSubmits AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termSubmits expected 1 child(ren), but got " + childASTs.length + ".");
			// This production takes no annotations, so any non-empty annotationNames array is
			// rejected.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termSubmits expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_sub = null;
			try {
				// The single child is reified as [String]. A failure is rethrown with the
				// production name, child name 'sub', child count 1 and index 0.
				c_sub = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termSubmits", "sub", 1, 0, e);
			}
			return new PtermSubmits(c_sub);
		}
		/**
		 * Takes the child from position 0. Annotations are ignored because there are none.
		 */
		public PtermSubmits constructDirect(final Object[] children, final Object[] annos) {
			return new PtermSubmits(children[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termSubmits"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.nonterminalton; }
		/**
		 * The signature text, with the child named 'sub' of type [String].
		 */
		public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::= sub::[String] ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtermSubmits> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtermSubmits> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier> {
		/**
		 * originCtx and annotations are ignored; only children[0] is used.
		 */
		public final silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermSubmits(children[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type with arity 1 and no named parameters, from [String] to
			// SyntaxTerminalModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termSubmits";
		}
	}
}
