/*
 * Holds the root of a parser specification and the static helpers that turn its syntax into the
 * parser generator's spec beans. The root's work starts from the local s2, a Syntax list rebuilt
 * from child s's cstNormalize output. s2's inherited environments are built by scanning s2 itself:
 * cstEnv from its cstDcls, and the lexer class and prefix trees through classPairs and
 * prefixPairs. The root's cstErrors base is s2's cstErrors. The element helpers take one decorated
 * declaration and return its spec elements, naming elements through copperName and ref inside the
 * single grammar GRAMMAR. copperParser walks s2, gathers every declaration's copperGrammarElements
 * plus the ignored terminals as layout, and wraps them in a parser bean.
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
 * The root of a parser specification: the parser name, its start nonterminal and its syntax. s2 is
 * the syntax rebuilt from the normalized declarations, and the errors are those found in it.
 */
public final class PcstRoot extends NSyntaxRoot {
	/**
	 * Child indices: the parser name is 0, the start nonterminal's name is 1 and the syntax is 2.
	 */
	public static final int i_parsername = 0;
	public static final int i_startnt = 1;
	public static final int i_s = 2;
	/**
	 * The two String children have no nonterminal type, so their entries are null; only the Syntax
	 * child has one.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:concrete_syntax:ast:Syntax"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only index 2 gets an array, in the static block, because only the Syntax child can take
	 * inherited attributes; entries 0 and 1 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_parsername;
	private Object child_startnt;
	private Object child_s;
	
	static {
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; the three-argument constructor passes null for it.
	 */
	public PcstRoot(final NOriginInfo origin, Object c_parsername, Object c_startnt, Object c_s) {
		super();
		this.child_parsername = c_parsername;
		this.child_startnt = c_startnt;
		this.child_s = c_s;
	}
	public PcstRoot(Object c_parsername, Object c_startnt, Object c_s) { this((NOriginInfo)null, c_parsername, c_startnt, c_s); }
	/**
	 * Forces the parser name and caches it; the cast assumes the child evaluates to a
	 * StringCatter.
	 */
	public final common.StringCatter getChild_parsername() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_parsername);
		child_parsername = result;
		return result;
	}
	public final common.StringCatter getChild_startnt() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_startnt);
		child_startnt = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_s() {
		silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax)Util.demand(child_s);
		child_s = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_parsername();
			case 1: return this.getChild_startnt();
			case 2: return this.getChild_s();
			default: return null;
		}
	}
	/**
	 * Returns the children as stored, without forcing them.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_parsername;
			case 1: return this.child_startnt;
			case 2: return this.child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
	}
	/**
	 * Forces all three children; parsername and startnt must unify with String and s with Syntax,
	 * and any failure is reported as a TraceException naming the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_parsername())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'parsername' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_startnt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'startnt' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
	}
	static void initProductionAttributeDefinitions() {
		// s2's inherited-attribute table must exist before the equations below are stored in it;
		// each slot is indexed by an inherited attribute of Syntax.
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot] = new Lazy[NSyntax.num_inh_attrs];
		// s2.cstEnv = directBuildTree(s2.cstDcls)
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			// Builds the environment from s2's own synthesized cstDcls, so s2's declarations are
			// looked up among the normalized declarations of that same list.
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, context.localDecorated(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		};
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every declaration in s2 gets the fixed grammar name GRAMMAR, the same grammar
				// that ref names in each reference.
				return new StringCatter(GRAMMAR);
			}
		};
		// The lexer classes' terminals, and each class's (transitive) super and sub classes.
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With which = 0, classPairs gives (class, terminal) pairs, so this tree maps each
				// lexer class to the terminals that list it.
				return silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, classPairs(context, 0));
			}
		};
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With which = 1 the tree maps each lexer class to every class it extends,
				// directly or transitively.
				return silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, classPairs(context, 1));
			}
		};
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// With which = 2 the pairs are reversed, so the tree maps each class to every
				// class that extends it.
				return silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, classPairs(context, 2));
			}
		};
		// Each prefixed terminal to its prefix terminal, and each prefix terminal to the terminals it prefixes.
		localInheritedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot][Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, prefixPairs(context));
			}
		};
		// s2 is computed from child s: s is decorated, its cstNormalize list is read, and the list
		// is rebuilt as PconsSyntax cells ending in PnilSyntax.
		localAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An anonymous object supplies a helper method inside this expression. The
				// declarations are first copied into an ArrayList and then consed from the end,
				// which keeps the order: [a, b] becomes cons(a, cons(b, nil)). An empty list gives
				// a bare PnilSyntax.
				return new Object() { NSyntax get(final ConsCell dcls) {
				final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
				for (ConsCell c = dcls; !c.nil(); c = c.tail()) {
					all.add(c.head());
				}
				NSyntax result = new PnilSyntax();
				for (int i = all.size() - 1; i >= 0; i--) {
					result = new PconsSyntax(all.get(i), result);
				}
				return result;
			} }.get((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		};
		// Creates the cstErrors collection only if its slot is empty, so repeated initialisation
		// keeps one collection.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The root's base errors are the ones computed on s2; child s is used here only
				// for its cstNormalize list.
				return context.localDecorated(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PcstRoot> {
		/**
		 * Rebuilds the root from an AST. The requested type must unify with SyntaxRoot, there must
		 * be exactly three child ASTs and no annotations, and each child is reified at its
		 * declared type. The two names are reified at String, and a failing child is reported with
		 * its name, the arity 3 and its index.
		 */
		public PcstRoot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:cstRoot AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_parsername = null;
			try {
				c_parsername = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "parsername", 3, 0, e);
			}
			Object c_startnt = null;
			try {
				c_startnt = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "startnt", 3, 1, e);
			}
			Object c_s = null;
			try {
				c_s = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "s", 3, 2, e);
			}
			return new PcstRoot(c_parsername, c_startnt, c_s);
		}
		/**
		 * Children are taken from positions 0 to 2; counter stays 0 since there are no
		 * annotations, and annos is not read.
		 */
		public PcstRoot constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_parsername = (Object)children[0+counter];
			Object c_startnt = (Object)children[1+counter];
			Object c_s = (Object)children[2+counter];
			counter = 0;
			return new PcstRoot(c_parsername, c_startnt, c_s);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:cstRoot"; }
		
		public RTTIManager.Nonterminalton<NSyntaxRoot> getNonterminalton() { return NSyntaxRoot.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxRoot ::= parsername::String startnt::String s::Syntax ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcstRoot> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcstRoot> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxRoot> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxRoot> {
		/**
		 * originCtx and annotations are ignored; the children are passed in order as parser name,
		 * start nonterminal and syntax.
		 */
		public final NSyntaxRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcstRoot(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried form of the signature: a three-argument function type applied to String,
			// String and Syntax, and then to the result type SyntaxRoot.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
		}
	}

	// ---------------------------------------------------------------- translation to the parser generator's spec

	/** The name of the grammar holding all elements of a parser's spec. */
	public static final String GRAMMAR = "host";

	/** The element name of a declaration's full name (silver:compiler:definition:concrete_syntax:ast:makeCopperName). */
	public static String copperName(final Object fullName) {
		// Forces the full name and turns any non-StringCatter value into one through
		// String.valueOf, so makeCopperName always receives a StringCatter; no origin context is
		// passed to it.
		final Object n = common.Util.demand(fullName);
		return PmakeCopperName.invoke(null, n instanceof StringCatter ? n : new StringCatter(String.valueOf(n))).toString();
	}

	/** A reference, made at the given declaration, to the element of the given full name. */
	public static edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference ref(final Object sourceGrammar, final Object location, final Object fullName) {
		// The source grammar is forced and turned into a string. The referenced element always
		// lives in GRAMMAR, and its name is copperName of the given full name. The result is cast
		// to an element reference.
		return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)silver.compiler.definition.concrete_syntax.copper.PelementReference.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter(String.valueOf((Object)common.Util.demand(sourceGrammar))), location, new StringCatter(GRAMMAR), new StringCatter(copperName(fullName)));
	}

	/** The full name of the declaration a type stands for (a nonterminal or a terminal), or "". */
	public static StringCatter typeName(final Object type) {
		// Recurses through wrappers: an applied type is named by its constructor (child c), and a
		// decorated or partially decorated type by its child 0. For example, a decorated type over
		// a nonterminal type "g:Expr" gives "g:Expr". Any other type gives the empty string.
		final Object t = common.Util.demand(type);
		if (t instanceof silver.compiler.definition.type.PnonterminalType) {
			return ((silver.compiler.definition.type.PnonterminalType)t).getChild_fn();
		}
		if (t instanceof silver.compiler.definition.type.PterminalType) {
			return ((silver.compiler.definition.type.PterminalType)t).getChild_fn();
		}
		if (t instanceof silver.compiler.definition.type.PappType) {
			return typeName(((silver.compiler.definition.type.PappType)t).getChild_c());
		}
		if (t instanceof silver.compiler.definition.type.PdecoratedType || t instanceof silver.compiler.definition.type.PpartiallyDecoratedType) {
			return typeName(((Node)t).getChild(0));
		}
		return new StringCatter("");
	}

	private static Object sg(final DecoratedNode context) {
		// Reads the sourceGrammar annotation from the undecorated node; a node that does not carry
		// that annotation fails the cast.
		return ((silver.compiler.definition.env.AsourceGrammar)context.undecorate()).getAnno_silver_compiler_definition_env_sourceGrammar();
	}

	private static Object loc(final DecoratedNode context) {
		// Reads the location annotation the same way; the cast fails for a node without it.
		return ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
	}

	/** A declaration's reference to its own element. */
	public static Object selfRef(final DecoratedNode context) {
		// The declaration refers to itself by its own fullName, with its own source grammar and
		// location.
		return ref(sg(context), loc(context), context.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
	}

	/** The (name, declaration) pair a declaration contributes to the concrete syntax's environment. */
	public static ConsCell cstDcls(final DecoratedNode context) {
		// Gives a one-element list whose pair holds the decorated declaration itself;
		// prefixSeparator depends on this when it casts environment hits to DecoratedNode.
		return new ConsCell(new silver.core.Ppair(context.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context), ConsCell.nil);
	}

	/**
	 * Pairs for the class trees of s2: (class, terminal name) for which = 0, (class, a super
	 * class) for 1, (class, a sub class) for 2; super and sub classes taken transitively.
	 */
	public static ConsCell classPairs(final DecoratedNode context, final int which) {
		// Maps each lexer class name to its direct super classes. The linked map and sets keep
		// first-seen order, so the pair order is fixed for a given s2, and a class named twice is
		// kept once.
		final java.util.Map<String, java.util.Set<String>> supers = new java.util.LinkedHashMap<>();
		final java.util.List<Object> result = new java.util.ArrayList<>();
		// Walks the decorated s2 list cell by cell and stops at the first node that is not a
		// PconsSyntax.
		for (DecoratedNode sd = context.localDecorated(Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot); sd.undecorate() instanceof PconsSyntax; sd = sd.childDecorated(1)) {
			final DecoratedNode d = sd.childDecorated(0);
			final String name = String.valueOf(d.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			final Node u = d.undecorate();
			// Only terminals, whose modifiers are child 2, and lexer classes, whose modifiers are
			// child 1, contribute; every other declaration yields no modifiers.
			for (final Node m : u instanceof PsyntaxTerminal || u instanceof PsyntaxLexerClass ? modifiers(u.getChild(u instanceof PsyntaxTerminal ? 2 : 1)) : java.util.Collections.<Node>emptyList()) {
				// Only termClasses and lexerClassExtends modifiers carry a name list in child 0;
				// for every other modifier the loop runs over nil.
				for (ConsCell c = m instanceof PtermClasses || m instanceof PlexerClassExtends ? (ConsCell)common.Util.demand(m.getChild(0)) : ConsCell.nil; !c.nil(); c = c.tail()) {
					// Terminal-to-class pairs are emitted only for which = 0. Extends links are
					// still recorded for every which value, because the closure below needs them.
					if (m instanceof PtermClasses && which == 0) {
						result.add(new silver.core.Ppair(c.head(), new StringCatter(name)));
					} else if (m instanceof PlexerClassExtends) {
						supers.computeIfAbsent(name, k -> new java.util.LinkedHashSet<>()).add(String.valueOf((Object)common.Util.demand(c.head())));
					}
				}
			}
		}
		// Takes the transitive closure of each class's supers with a worklist. all.add returns
		// false for a class already seen, so cycles end. For example, with A extends B and B
		// extends C, A's closure is {B, C} and B's is {C}. which = 1 then gives (A,B), (A,C),
		// (B,C), and which = 2 gives (B,A), (C,A), (C,B).
		for (final String c : supers.keySet()) {
			final java.util.Set<String> all = new java.util.LinkedHashSet<>();
			final java.util.Deque<String> todo = new java.util.ArrayDeque<>(supers.get(c));
			while (!todo.isEmpty()) {
				final String s = todo.pop();
				if (all.add(s) && supers.containsKey(s)) {
					todo.addAll(supers.get(s));
				}
			}
			for (final String s : all) {
				// For which = 0 the closure is still computed, but nothing is added to the result.
				if (which != 0) {
					result.add(which == 1 ? new silver.core.Ppair(new StringCatter(c), new StringCatter(s)) : new silver.core.Ppair(new StringCatter(s), new StringCatter(c)));
				}
			}
		}
		return list(result);
	}

	/**
	 * Pairs (prefixed terminal, its prefix) and (prefix, a terminal it prefixes) for prefixesForTerminals:
	 * a prefix terminal (marked by termUsePrefixSeperatorFor) prefixes the terminals it names and the
	 * marking terminals of the grammars it names.
	 */
	public static ConsCell prefixPairs(final DecoratedNode context) {
		final java.util.List<Object> result = new java.util.ArrayList<>();
		final java.util.List<Node> terminals = new java.util.ArrayList<>();
		// Walks s2 undecorated through localAsIs, forcing each cell, and collects the terminal
		// declarations in list order.
		for (Node sd = (Node)common.Util.demand(context.localAsIs(Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot)); sd instanceof PconsSyntax; sd = (Node)common.Util.demand(sd.getChild(1))) {
			if (common.Util.demand(sd.getChild(0)) instanceof PsyntaxTerminal) {
				terminals.add((Node)common.Util.demand(sd.getChild(0)));
			}
		}
		for (final Node p : terminals) {
			// A terminal's modifiers are its child 2; only termUsePrefixSeperatorFor modifiers
			// make it a prefix terminal.
			for (final Node m : modifiers(p.getChild(2))) {
				if (!(m instanceof PtermUsePrefixSeperatorFor)) {
					continue;
				}
				final java.util.List<Object> prefixed = new java.util.ArrayList<>();
				// Child 0 of the modifier lists the terminals it prefixes directly; child 1, read
				// below, lists grammar names.
				for (ConsCell c = (ConsCell)common.Util.demand(m.getChild(0)); !c.nil(); c = c.tail()) {
					prefixed.add(c.head());
				}
				for (ConsCell g = (ConsCell)common.Util.demand(m.getChild(1)); !g.nil(); g = g.tail()) {
					for (final Node t : terminals) {
						final String n = String.valueOf((Object)common.Util.demand(t.getChild(0)));
						boolean marking = false;
						for (final Node tm : modifiers(t.getChild(2))) {
							marking |= tm instanceof PtermMarking;
						}
						// A terminal counts for grammar g when it carries termMarking and its name
						// up to the last ':' equals g. For example, a marking "a:b:Kwd" matches g
						// "a:b". A name whose last ':' is at index 0, or that has no ':', never
						// matches.
						if (marking && n.lastIndexOf(':') > 0 && n.substring(0, n.lastIndexOf(':')).equals(String.valueOf((Object)common.Util.demand(g.head())))) {
							prefixed.add(new StringCatter(n));
						}
					}
				}
				// Both directions go into one list, so one tree maps prefixed to prefix and prefix
				// to prefixed. Entries are not deduplicated, so a terminal named directly and also
				// reached through a grammar appears twice.
				for (final Object t : prefixed) {
					result.add(new silver.core.Ppair(t, p.getChild(0)));
					result.add(new silver.core.Ppair(p.getChild(0), t));
				}
			}
		}
		return list(result);
	}

	/** The prefix separator of a terminal: its own, else the first of its lexer classes'; null if none. */
	private static String prefixSeparator(final DecoratedNode context, final Object terminal) {
		// Looks the terminal up in cstEnv, whose values are decorated declarations from cstDcls;
		// only the first hit is used.
		final ConsCell found = silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, terminal, context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
		final Node t = found.nil() ? null : ((DecoratedNode)common.Util.demand(found.head())).undecorate();
		// A terminal that is not found, or a name bound to something other than a terminal, has no
		// separator.
		if (!(t instanceof PsyntaxTerminal)) {
			return null;
		}
		String classes = null;
		// A termPrefixSeperator returns at once even if a class separator was already found, so a
		// terminal's own separator always wins over one from its classes.
		for (final Node m : modifiers(t.getChild(2))) {
			if (m instanceof PtermPrefixSeperator) {
				return String.valueOf((Object)common.Util.demand(m.getChild(0)));
			}
			// Stops searching classes once one class separator is found, so only the first class
			// in modifier order that declares one counts.
			for (ConsCell c = m instanceof PtermClasses && classes == null ? (ConsCell)common.Util.demand(m.getChild(0)) : ConsCell.nil; !c.nil() && classes == null; c = c.tail()) {
				final ConsCell cls = silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, c.head(), context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
				// A lexer class's modifiers are its child 1; a class name with no environment
				// entry contributes nothing.
				for (final Node cm : cls.nil() ? java.util.Collections.<Node>emptyList() : modifiers(((DecoratedNode)common.Util.demand(cls.head())).undecorate().getChild(1))) {
					if (cm instanceof PlexerClassPrefixSeperator && classes == null) {
						classes = String.valueOf((Object)common.Util.demand(cm.getChild(0)));
					}
				}
			}
		}
		return classes;
	}

	/** The list of the given values. */
	public static ConsCell list(final java.util.List<?> l) {
		// Conses from the end so the result keeps the list's order; an empty list gives nil.
		ConsCell result = ConsCell.nil;
		for (int i = l.size() - 1; i >= 0; i--) {
			result = new ConsCell(l.get(i), result);
		}
		return result;
	}

	/** The modifiers of a SyntaxTerminalModifiers (or SyntaxProductionModifiers) tree, in order. */
	public static java.util.List<Node> modifiers(final Object mods) {
		final java.util.List<Node> result = new java.util.ArrayList<Node>();
		Node m = (Node)common.Util.demand(mods);
		// Follows cons cells of terminal, production or lexer-class modifier lists and collects
		// each head. It stops at the first node that is not such a two-child cons, normally the
		// nil cell.
		while (m.getNumberOfChildren() == 2 && (m instanceof PconsTerminalMod || m instanceof PconsProductionMod || m instanceof PconsLexerClassMod)) {
			result.add((Node)common.Util.demand(m.getChild(0)));
			m = (Node)common.Util.demand(m.getChild(1));
		}
		return result;
	}

	/** The terminal's element: its regular expression, precedence, association, lexer classes, submits and dominates. */
	public static ConsCell terminalElements(final DecoratedNode context) {
		// The decorated node must be a syntaxTerminal; the cast fails for anything else.
		final PsyntaxTerminal t = (PsyntaxTerminal)context.undecorate();
		final Object sg = sg(context), loc = loc(context);
		String pp = null, assoc = null;
		Integer prec = null;
		final java.util.List<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ClassReference> classes = new java.util.ArrayList<>();
		final java.util.List<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.TerminalReference> submits = new java.util.ArrayList<>(), dominates = new java.util.ArrayList<>();
		// For precedence, association and pretty name, a later modifier of the same kind
		// overwrites an earlier one; classes, submits and dominates accumulate across modifiers.
		for (final Node m : modifiers(t.getChild_modifiers())) {
			if (m instanceof PtermPrecedence) {
				prec = (Integer)common.Util.demand(m.getChild(0));
			} else if (m instanceof PtermAssociation) {
				assoc = String.valueOf((Object)common.Util.demand(m.getChild(0)));
			} else if (m instanceof PtermPrettyName) {
				pp = String.valueOf((Object)common.Util.demand(m.getChild(0)));
			} else if (m instanceof PtermClasses) {
				// A terminal of a class is a terminal of the class's super classes too.
				final ConsCell cls = (ConsCell)common.Util.demand(m.getChild(0));
				ConsCell all = cls;
				for (ConsCell l = PlookupStrings.invoke(context.originCtx, cls, context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)); !l.nil(); l = l.tail()) {
					all = silver.core.PappendList.invoke(context.originCtx, all, l.head());
				}
				for (ConsCell c = all; !c.nil(); c = c.tail()) {
					classes.add((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ClassReference)ref(sg, loc, c.head()));
				}
			} else if (m instanceof PtermSubmits || m instanceof PtermDominates) {
				for (ConsCell c = (ConsCell)common.Util.demand(m.getChild(0)); !c.nil(); c = c.tail()) {
					(m instanceof PtermSubmits ? submits : dominates).add((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.TerminalReference)ref(sg, loc, c.head()));
				}
			}
		}
		final Object name = t.getChild_n();
		// A prefix terminal (marked by termUsePrefixSeperatorFor) is its text then the separator of the
		// terminals it prefixes, and has no class; another terminal may have a prefix.
		final ConsCell prefixes = silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, name, context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
		// A terminal is a prefix terminal if any of its modifiers is a termUsePrefixSeperatorFor.
		boolean isPrefix = false;
		for (final Node m : modifiers(t.getChild_modifiers())) {
			isPrefix |= m instanceof PtermUsePrefixSeperatorFor;
		}
		edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex re = regex(t.getChild_regex());
		String reText = regexText(t.getChild_regex());
		// Only a prefix terminal scans its prefixesForTerminals entries, which for it are the
		// terminals it prefixes. The first of them with a separator decides, and break stops the
		// search. For example, regex text "pre" with separator ":" gives "pre" followed by the
		// literal ":", and the regex object is concatenated in the same way.
		for (ConsCell c = isPrefix ? prefixes : ConsCell.nil; !c.nil(); c = c.tail()) {
			final String sep = prefixSeparator(context, c.head());
			if (sep != null) {
				final Object sepRegex = silver.regex.PregexLiteral.invoke(context.originCtx, new StringCatter(sep));
				re = (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PconcatenationRegex.invoke(OriginContext.GLOBAL_CONTEXT, list(java.util.Arrays.asList(re, regex(sepRegex))));
				reText = reText + regexText(sepRegex);
				break;
			}
		}
		// The pretty name defaults to the full name, and association defaults to "". The
		// precedence flag is set only when a precedence was given. A prefix terminal passes empty
		// text where others pass their name. A non-prefix terminal with any prefix entry sets the
		// prefix flag and refers to the first entry.
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.Pterminal_.invoke(context.originCtx, sg, loc, new StringCatter(copperName(name)), new StringCatter(pp != null ? pp : name.toString()),
			common.CopperUtil.describeRegex(re, reText), prec != null, prec, new StringCatter(assoc != null ? assoc : ""), new StringCatter(isPrefix ? "" : name.toString()), new StringCatter(""), list(classes),
			!isPrefix && !prefixes.nil(), isPrefix || prefixes.nil() ? null : ref(sg, loc, prefixes.head()), list(submits), list(dominates)), ConsCell.nil);
	}

	/** Whether the terminal is layout (ignored). */
	public static boolean ignored(final Node terminal) {
		// Any termIgnore among the modifiers makes the terminal layout.
		for (final Node m : modifiers(((PsyntaxTerminal)terminal).getChild_modifiers())) {
			if (m instanceof PtermIgnore) {
				return true;
			}
		}
		return false;
	}

	/** A regular expression in the parser generator's form, built through the spec's regex functions. */
	public static edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex regex(final Object r) {
		// Translates a regex tree recursively; every spec call uses the global origin context.
		final Node n = (Node)common.Util.demand(r);
		final OriginContext o = OriginContext.GLOBAL_CONTEXT;
		if (n instanceof silver.regex.Pchar) {
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PsingleChar.invoke(o, new StringCatter(new String(Character.toChars(((silver.regex.Pchar)n).getChild_c()))));
		}
		if (n instanceof silver.regex.PcharRange) {
			// A range becomes a union of single characters, one per code from l to u; [a-c]
			// becomes union(union(a, b), c).
			final int l = ((silver.regex.PcharRange)n).getChild_l(), u = ((silver.regex.PcharRange)n).getChild_u();
			Object set = silver.compiler.definition.concrete_syntax.copper.PsingleChar.invoke(o, new StringCatter(String.valueOf((char)l)));
			for (int c = l + 1; c <= u; c++) {
				set = silver.compiler.definition.concrete_syntax.copper.PunionCharSets.invoke(o, set, silver.compiler.definition.concrete_syntax.copper.PsingleChar.invoke(o, new StringCatter(String.valueOf((char)c))));
			}
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)set;
		}
		if (n instanceof silver.regex.PwildChar) {
			// The wildcard is every character except newline.
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PinvertCharSet.invoke(o, silver.compiler.definition.concrete_syntax.copper.PsingleChar.invoke(o, new StringCatter("\n")));
		}
		if (n instanceof silver.regex.PnegChars) {
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PinvertCharSet.invoke(o, regex(n.getChild(0)));
		}
		if (n instanceof silver.regex.Palt || n instanceof silver.regex.Popt) {
			// An optional is an alternative with epsilon. Two character sets merge into one set
			// union, and any other pair becomes a ChoiceRegex of the two.
			final edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex a = regex(n.getChild(0)), b = n instanceof silver.regex.Popt ? regex(new silver.regex.Pepsilon()) : regex(n.getChild(1));
			return a instanceof edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex && b instanceof edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex
				? (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PunionCharSets.invoke(o, a, b)
				: new edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ChoiceRegex().addSubexps(java.util.Arrays.asList(a, b));
		}
		if (n instanceof silver.regex.Pseq) {
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PconcatenationRegex.invoke(o, list(java.util.Arrays.asList(regex(n.getChild(0)), regex(n.getChild(1)))));
		}
		if (n instanceof silver.regex.Pstar) {
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PkleeneStarRegex.invoke(o, regex(n.getChild(0)));
		}
		if (n instanceof silver.regex.Pplus) {
			final edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex a = regex(n.getChild(0));
			// a+ is built as a followed by a*, with the same bean a used in both places.
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PconcatenationRegex.invoke(o, list(java.util.Arrays.asList(a, silver.compiler.definition.concrete_syntax.copper.PkleeneStarRegex.invoke(o, a))));
		}
		if (n instanceof silver.regex.Pepsilon) {
			// Epsilon is a concatenation of nothing.
			return (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex)silver.compiler.definition.concrete_syntax.copper.PconcatenationRegex.invoke(o, ConsCell.nil);
		}
		// The empty language (silver:regex:empty): a choice of nothing.
		return new edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ChoiceRegex();
	}

	/** The text of a regular expression, as it is written out with its spec. */
	public static String regexText(final Object r) {
		final Node n = (Node)common.Util.demand(r);
		if (n instanceof silver.regex.Pchar) {
			final String c = new String(Character.toChars(((silver.regex.Pchar)n).getChild_c()));
			// Regex metacharacters get a backslash, and newline and tab are written as \n and \t;
			// "+" gives "\+", while "a" stays "a".
			return "\\|*+?()[]{}.^$-/".contains(c) ? "\\" + c : c.equals("\n") ? "\\n" : c.equals("\t") ? "\\t" : c;
		}
		if (n instanceof silver.regex.PcharRange) {
			// A range is written as [l-u], with its bounds written without escapes.
			return "[" + new String(Character.toChars(((silver.regex.PcharRange)n).getChild_l())) + "-" + new String(Character.toChars(((silver.regex.PcharRange)n).getChild_u())) + "]";
		}
		if (n instanceof silver.regex.PwildChar) {
			return ".";
		}
		if (n instanceof silver.regex.PnegChars) {
			return "[^" + classText(n.getChild(0)) + "]";
		}
		if (n instanceof silver.regex.Palt) {
			// Alternation is parenthesised so it binds correctly inside a sequence; a sequence
			// needs no brackets.
			return "(" + regexText(n.getChild(0)) + "|" + regexText(n.getChild(1)) + ")";
		}
		if (n instanceof silver.regex.Pseq) {
			return regexText(n.getChild(0)) + regexText(n.getChild(1));
		}
		if (n instanceof silver.regex.Pstar || n instanceof silver.regex.Pplus || n instanceof silver.regex.Popt) {
			// A postfix operator wraps its operand in parentheses; a star over the sequence "ab"
			// gives "(ab)*".
			return "(" + regexText(n.getChild(0)) + ")" + (n instanceof silver.regex.Pstar ? "*" : n instanceof silver.regex.Pplus ? "+" : "?");
		}
		// Any other node, such as epsilon or the empty language, gives no text.
		return "";
	}

	/** The text of the character set inside a [^...] class. */
	private static String classText(final Object r) {
		final Node n = (Node)common.Util.demand(r);
		// Alternatives flatten into one run of set members, and a range keeps "l-u" without its
		// brackets.
		if (n instanceof silver.regex.Palt) {
			return classText(n.getChild(0)) + classText(n.getChild(1));
		}
		if (n instanceof silver.regex.PcharRange) {
			return regexText(n).substring(1, regexText(n).length() - 1);
		}
		final String c = regexText(n);
		// Drops the backslash from single escaped characters that need none inside a class, but
		// keeps it for \ ] ^ and -. So "\." becomes "." while "\-" stays "\-", and "\n" is left as
		// it is because 'n' is not a metacharacter.
		return c.length() == 2 && "\\|*+?()[]{}.^$-/".indexOf(c.charAt(1)) >= 0 && "\\]^-".indexOf(c.charAt(1)) < 0 ? c.substring(1) : c;
	}

	public static ConsCell nonterminalElements(final DecoratedNode context) {
		// The element gets the copper-form name, and the full name is passed for both text
		// arguments.
		final Object name = context.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.Pnonterminal_.invoke(context.originCtx, sg(context), loc(context), new StringCatter(copperName(name)), new StringCatter(name.toString()), new StringCatter(name.toString())), ConsCell.nil);
	}

	/** The production's element: its left-hand side, right-hand side, precedence and operator. */
	public static ConsCell productionElements(final DecoratedNode context) {
		final PsyntaxProduction p = (PsyntaxProduction)context.undecorate();
		final Object sg = sg(context), loc = loc(context);
		// The signature gives both sides: input elements are the right-hand side and the output
		// element is the left-hand side.
		final silver.compiler.definition.env.PnamedSignature ns = (silver.compiler.definition.env.PnamedSignature)common.Util.demand(p.getChild_ns());
		Integer prec = null;
		edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference operator = null;
		// A later precedence or operator modifier overwrites an earlier one; the operator is a
		// reference to the terminal named in child 0.
		for (final Node m : modifiers(p.getChild_modifiers())) {
			if (m instanceof PprodPrecedence) {
				prec = (Integer)common.Util.demand(m.getChild(0));
			} else if (m instanceof PprodOperator) {
				operator = ref(sg, loc, m.getChild(0));
			}
		}
		final java.util.List<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference> rhs = new java.util.ArrayList<>();
		// Each right-hand-side symbol is referenced by the declaration name of its type, as
		// typeName computes it, in signature order.
		for (ConsCell e = ns.getChild_ie(); !e.nil(); e = e.tail()) {
			rhs.add(ref(sg, loc, typeName(((silver.compiler.definition.env.PnamedSignatureElement)common.Util.demand(e.head())).getChild_ty())));
		}
		final Object lhs = typeName(((silver.compiler.definition.env.PnamedSignatureElement)common.Util.demand(ns.getChild_oe())).getChild_ty());
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.Pproduction_.invoke(context.originCtx, sg, loc, new StringCatter(copperName(ns.getChild_fn())), prec != null, prec, operator != null, operator, new StringCatter(""),
			ref(sg, loc, lhs), list(rhs), ConsCell.nil), ConsCell.nil);
	}

	/** The lexer class's element, and the disambiguation functions of its disambiguation modifiers. */
	public static ConsCell lexerClassElements(final DecoratedNode context) {
		ConsCell groups = ConsCell.nil;
		// Walks the lexer class's decorated modifier list (child 1). Each disambiguationClasses
		// entry is a decorated declaration, and its copperGrammarElements are appended in order.
		for (DecoratedNode m = context.childDecorated(1); m.undecorate() instanceof PconsLexerClassMod; m = m.childDecorated(1)) {
			for (ConsCell d = (ConsCell)m.childDecorated(0).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); !d.nil(); d = d.tail()) {
				groups = silver.core.PappendList.invoke(context.originCtx, groups, ((DecoratedNode)common.Util.demand(d.head())).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		}
		// The class element comes first and the collected disambiguation elements follow it.
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.PterminalClass.invoke(context.originCtx, sg(context), loc(context),
			new StringCatter(copperName(context.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)))), groups);
	}

	public static ConsCell disambiguationElements(final DecoratedNode context) {
		// Each member term becomes a reference. The action code is passed as text along with the
		// applicableToSubsets flag.
		final PsyntaxDisambiguationGroup d = (PsyntaxDisambiguationGroup)context.undecorate();
		final java.util.List<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference> members = new java.util.ArrayList<>();
		for (ConsCell c = d.getChild_terms(); !c.nil(); c = c.tail()) {
			members.add(ref(sg(context), loc(context), c.head()));
		}
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.PdisambiguationFunction.invoke(context.originCtx, sg(context), loc(context),
			new StringCatter(copperName(d.getChild_n())), new StringCatter(d.getChild_acode().toString()), list(members), d.getChild_applicableToSubsets()), ConsCell.nil);
	}

	public static ConsCell parserAttributeElements(final DecoratedNode context) {
		final PsyntaxParserAttribute a = (PsyntaxParserAttribute)context.undecorate();
		// The attribute's type is passed as its declaration name through typeName, and its action
		// code as text.
		return new ConsCell(silver.compiler.definition.concrete_syntax.copper.PparserAttribute.invoke(context.originCtx, sg(context), loc(context),
			new StringCatter(copperName(a.getChild_n())), new StringCatter(typeName(a.getChild_ty()).toString()), new StringCatter(a.getChild_acode().toString())), ConsCell.nil);
	}

	/** The parser's spec: its start nonterminal, its layout (the ignored terminals) and the elements of all its declarations. */
	public static Object copperParser(final DecoratedNode context) {
		// The parser name is forced from child 0 without decoration. Its grammar is the part
		// before the last ':', or "" if there is none; "a:b:P" gives "a:b".
		final String parserName = String.valueOf((Object)common.Util.demand(context.childAsIs(0)));
		final int colon = parserName.lastIndexOf(':');
		final String grammar = colon < 0 ? "" : parserName.substring(0, colon);
		final java.util.List<Object> elements = new java.util.ArrayList<Object>();
		final java.util.List<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference> layout = new java.util.ArrayList<>();
		// Walks the decorated s2 and adds every declaration's elements in list order.
		for (Object s = context.localDecorated(Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot); ; ) {
			final DecoratedNode sd = (DecoratedNode)s;
			if (!(sd.undecorate() instanceof PconsSyntax)) {
				break;
			}
			final DecoratedNode d = sd.childDecorated(0);
			for (ConsCell e = (ConsCell)d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); !e.nil(); e = e.tail()) {
				elements.add(e.head());
			}
			// Ignored terminals are also listed as layout through their own element reference.
			if (d.undecorate() instanceof PsyntaxTerminal && ignored(d.undecorate())) {
				layout.add((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
			s = sd.childDecorated(1);
		}
		final StringCatter g = new StringCatter(grammar), none = new StringCatter("");
		// Builds the bean with grammar g, no location, the copper-form and full parser names, and
		// a reference to the start nonterminal from child 1. The layout list, three empty strings
		// and the one GRAMMAR holding every element follow.
		return silver.compiler.definition.concrete_syntax.copper.PparserBean.invoke(context.originCtx, g, null, new StringCatter(copperName(parserName)), new StringCatter(parserName),
			silver.compiler.definition.concrete_syntax.copper.PelementReference.invoke(context.originCtx, g, null, new StringCatter(GRAMMAR), new StringCatter(copperName(context.childAsIs(1)))), list(layout), none, none, none,
			silver.compiler.definition.concrete_syntax.copper.Pgrammar_.invoke(context.originCtx, g, null, new StringCatter(GRAMMAR), list(elements)));
	}

	/** Whether two trees are the same: the same productions with the same values, in the same places. */
	public static boolean same(final Object a, final Object b) {
		// Forces both values first, so a thunk and the value it evaluates to compare as the same.
		final Object x = common.Util.demand(a), y = common.Util.demand(b);
		if (x instanceof DecoratedNode || y instanceof DecoratedNode) {
			// Decorated nodes are compared by their undecorated trees, so a decorated node and its
			// own tree count as the same.
			return same(x instanceof DecoratedNode ? ((DecoratedNode)x).undecorate() : x, y instanceof DecoratedNode ? ((DecoratedNode)y).undecorate() : y);
		}
		if (x instanceof Node && y instanceof Node) {
			final Node m = (Node)x, n = (Node)y;
			// Nodes must have the same Java class, so the same production, and the same child
			// count; then every child pair is compared recursively.
			if (m.getClass() != n.getClass() || m.getNumberOfChildren() != n.getNumberOfChildren()) {
				return false;
			}
			for (int i = 0; i < m.getNumberOfChildren(); i++) {
				if (!same(m.getChild(i), n.getChild(i))) {
					return false;
				}
			}
			return true;
		}
		if (x instanceof ConsCell && y instanceof ConsCell) {
			ConsCell c = (ConsCell)x, d = (ConsCell)y;
			for (; !c.nil() && !d.nil(); c = c.tail(), d = d.tail()) {
				if (!same(c.head(), d.head())) {
					return false;
				}
			}
			// Lists must match element by element and end together; [a] and [a, b] differ.
			return c.nil() && d.nil();
		}
		// If either value is a StringCatter, both are compared as text, so a StringCatter "x" and
		// a String "x" are the same.
		if (x instanceof StringCatter || y instanceof StringCatter) {
			return String.valueOf(x).equals(String.valueOf(y));
		}
		return x == null ? y == null : x.equals(y);
	}
}
