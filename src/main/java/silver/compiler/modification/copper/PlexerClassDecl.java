/*
 * Builds and evaluates the tree node for a lexer class declaration, whose five children are two
 * keyword tokens, a name, a modifier list and a semicolon. Children are kept as possibly
 * unevaluated objects until a typed getter forces them and caches the result.
 * initProductionAttributeDefinitions fills static attribute tables shared by every instance:
 * unparse is set here, and the errors and syntaxAst bases delegate to the static helpers at the
 * end of the class. Anything this node does not define itself goes to the forward, which
 * declaration builds as a one-item definitions list. Prodleton and Factory rebuild the node from a
 * reflected AST or from plain child arrays.
 */
package silver.compiler.modification.copper;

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
 * Production {@code silver:compiler:modification:copper:lexerClassDecl}: 'lexer class id modifiers;': the declaration of a lexer class, a named set of terminals; it declares the class in the environment (by forwarding to the declarations it makes) and gives it to the concrete syntax.
 */
public final class PlexerClassDecl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child indices in source order; childDecorated(2) and childDecorated(3) below rely on the
	 * name being index 2 and the modifiers index 3.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_id = 2;
	public static final int i_modifiers = 3;
	public static final int i__G_0 = 4;
	/**
	 * Indexed like the child constants; terminal children have no nonterminal type name, so their
	 * entries are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:modification:copper:LexerClassModifiers",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassDecl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of equations, filled once by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only the nonterminal children 2 and 3 get arrays in the static
	 * block; slots 0, 1 and 4 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a thunk or an evaluated value; the typed getters overwrite it
	 * with the demanded result, so later reads skip evaluation.
	 */
	private Object child__G_4;
	private Object child__G_3;
	private Object child_id;
	private Object child_modifiers;
	private Object child__G_0;
	
	static {
		// Sized by each child nonterminal's inherited attribute count, so indices from that
		// nonterminal's Init fit.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.modification.copper.NLexerClassModifiers.num_inh_attrs];
	}
	/**
	 * The location is handed to the superclass as the annotation value; the child objects are
	 * stored without being evaluated.
	 */
	public PlexerClassDecl(final NOriginInfo origin, Object c__G_4, Object c__G_3, Object c_id, Object c_modifiers, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_4 = c__G_4;
		this.child__G_3 = c__G_3;
		this.child_id = c_id;
		this.child_modifiers = c_modifiers;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public PlexerClassDecl(Object c__G_4, Object c__G_3, Object c_id, Object c_modifiers, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_4, c__G_3, c_id, c_modifiers, c__G_0, a_silver_core_location); }
	/**
	 * Forces the first keyword child and caches it; the same demand-and-store pattern is repeated
	 * by the four getters below.
	 */
	public final silver.compiler.modification.copper.TLexer_kwd getChild__G_4() {
		silver.compiler.modification.copper.TLexer_kwd result = (silver.compiler.modification.copper.TLexer_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.core.TClass_kwd getChild__G_3() {
		silver.compiler.definition.core.TClass_kwd result = (silver.compiler.definition.core.TClass_kwd)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.modification.copper.NLexerClassModifiers getChild_modifiers() {
		silver.compiler.modification.copper.NLexerClassModifiers result = (silver.compiler.modification.copper.NLexerClassModifiers)Util.demand(child_modifiers);
		child_modifiers = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the requested child; an index outside 0 to 4 gives null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_4();
			case 1: return this.getChild__G_3();
			case 2: return this.getChild_id();
			case 3: return this.getChild_modifiers();
			case 4: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, returns the stored object as it is, which may still be an unevaluated
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_4;
			case 1: return this.child__G_3;
			case 2: return this.child_id;
			case 3: return this.child_modifiers;
			case 4: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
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
	 * Returning true makes evalForward the fallback for every attribute this production does not
	 * define.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward is the definitions list produced by declaration for this decorated node.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)silver.compiler.modification.copper.PlexerClassDecl.declaration(context);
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
		return "silver:compiler:modification:copper:lexerClassDecl";
	}
	/**
	 * Forces every child and unifies its runtime type with the declared one; a mismatch becomes a
	 * TraceException naming the failing child, and success gives AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:lexerClassDecl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:lexerClassDecl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:copper:lexerClassDecl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers"), Reflection.getType(this.getChild_modifiers())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:modification:copper:lexerClassDecl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:lexerClassDecl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse omits the modifiers: with a name unparsing to Foo, the result is "lexer class
		// Foo;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)new StringCatter("lexer class "), (StringCatter)new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter(";")));
			}
		};
		// The collection attribute object is created only when the slot is still empty, so one
		// created earlier is kept; setBase then installs this production's base value on it.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The error base is computed only from the modifiers child, index 3.
				return silver.compiler.modification.copper.PlexerClassDecl.errors(context.childDecorated(3));
			}
		});
		// Same create-if-empty pattern as errors, here for the concrete syntax contribution, whose
		// base comes from syntax.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.concrete_syntax.CAsyntaxAst(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.modification.copper.PlexerClassDecl.syntax(context);
			}
		});
	}
	
	/**
	 * reify checks the AST before building: the result type must unify with AGDcl, there must be
	 * exactly five children, and the annotation names must be exactly silver:core:location; each
	 * child is then reified in order, and a failure is wrapped with the child's name and index.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassDecl> {
		public PlexerClassDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassDecl AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassDecl expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing or extra annotation is
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassDecl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "_G_4", 5, 0, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "_G_3", 5, 1, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "id", 5, 2, e);
			}
			Object c_modifiers = null;
			try {
				c_modifiers = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "modifiers", 5, 3, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "_G_0", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDecl", "silver:core:location", e);
			}
			return new PlexerClassDecl(c__G_4, c__G_3, c_id, c_modifiers, c__G_0, a_silver_core_location);
		}
		/**
		 * Trusts the arrays as given: children must hold at least five entries and annos at least
		 * one, with no type check.
		 */
		public PlexerClassDecl constructDirect(final Object[] children, final Object[] annos) {
			return new PlexerClassDecl(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:lexerClassDecl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= 'Lexer_kwd' 'Class_kwd' id::Name modifiers::LexerClassModifiers 'Semi_t' ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PlexerClassDecl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlexerClassDecl> getProdleton() { return prodleton; }
	/**
	 * Factory builds the node from positional arrays, like constructDirect.
	 */
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlexerClassDecl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of five children plus the location annotation, applied in
			// turn to each child type and then the Location, giving AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd")), new BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassDecl";
		}
	}

	/**
	 * Joins the inherited grammar name and the declared name with a colon; grammar a:b and name
	 * Foo give a:b:Foo.
	 */
	public static StringCatter fullName(final DecoratedNode context) {
		return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
			new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
	}

	/** The value declaration of the lexer class, forwarded to as a declaration list. */
	public static Node declaration(final DecoratedNode context) {
		// The location annotation is read from the undecorated node, so the cast to Alocation
		// requires that node to carry it.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The declaration records the full name, the grammar name and the location.
		final Object dcl = new PlexerClassDcl(fullName(context), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc);
		// The declaration is wrapped as a default environment item, then as a value definition.
		final Object def = new silver.compiler.definition.env.PvalueDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), dcl));
		// A list of exactly one definition, placed at the same location as this declaration.
		return new silver.compiler.definition.core.PdefsAGDcl(new ConsCell(def, ConsCell.nil), loc);
	}

	/** The modifiers of a LexerClassModifiers list, in order. */
	public static ConsCell modifiers(final DecoratedNode mods) {
		final Node n = mods.undecorate();
		if(n instanceof PlexerClassModifierSingle) {
			return (ConsCell)mods.childDecorated(0).synthesized(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		}
		if(n instanceof PlexerClassModifiersCons) {
			return common.AppendCell.append((ConsCell)mods.childDecorated(0).synthesized(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier), modifiers(mods.childDecorated(2)));
		}
		return ConsCell.nil;
	}

	/**
	 * Rebuilds a list as nested syntax nodes, so [a, b] becomes cons(a, cons(b, nil)); recursion
	 * depth equals the list length.
	 */
	private static Object syntaxMods(final ConsCell l) {
		return l.nil() ? new silver.compiler.definition.concrete_syntax.ast.PnilLexerClassMod() : new silver.compiler.definition.concrete_syntax.ast.PconsLexerClassMod(l.head(), syntaxMods(l.tail()));
	}

	/** The lexer class in the concrete syntax. */
	public static ConsCell syntax(final DecoratedNode context) {
		// Returns a one-element list holding the syntax node, built from the full name, the
		// converted modifiers, the grammar name and the location.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass(fullName(context), syntaxMods(modifiers(context.childDecorated(3))),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc), ConsCell.nil);
	}

	/** The errors of the modifiers: a disambiguation's action code, and the classes an 'extends' names that are no lexer classes. */
	public static ConsCell errors(final DecoratedNode mods) {
		final Node n = mods.undecorate();
		if(n instanceof PlexerClassModifierSingle || n instanceof PlexerClassModifiersCons) {
			final DecoratedNode m = mods.childDecorated(0);
			// The rest of the list is only recursed into for a cons node; a single node ends the
			// walk with an empty tail.
			final ConsCell rest = n instanceof PlexerClassModifiersCons ? errors(mods.childDecorated(2)) : ConsCell.nil;
			if(m.undecorate() instanceof PlexerClassModifierDisambiguate) {
				return common.AppendCell.append((ConsCell)m.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c), rest);
			}
			if(m.undecorate() instanceof PlexerClassModifierExtends) {
				return common.AppendCell.append(PlexerClasses.undeclared(m, m.childDecorated(1).synthesized(Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses), m.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier)), rest);
			}
			return rest;
		}
		// Shapes other than single and cons contribute no errors.
		return ConsCell.nil;
	}
}
