/*
 * Models the terminal modifier made of two keyword tokens and a LexerClasses child, carrying a
 * location annotation; the node does not forward. initProductionAttributeDefinitions sets the
 * unparse, then adds base values to three collection attributes. errors comes from checking child
 * 2's lexerClasses against the inherited env, terminalModifiers is a one-element list wrapping a
 * termClasses entry, and genRepeatProb contributes nothing. Children are stored possibly
 * unevaluated and are forced and cached on first typed access; getType forces all three to unify
 * each with its expected type. Prodleton and Factory build nodes from an AST or from argument
 * arrays.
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
 * Production {@code silver:compiler:modification:copper:terminalModifierClassSpec}: 'lexer classes cl': the terminal belongs to the lexer classes cl.
 */
public final class PterminalModifierClassSpec extends silver.compiler.definition.concrete_syntax.NTerminalModifier {
	/**
	 * These indices fix the child order: the two keywords sit at 0 and 1 and LexerClasses at 2.
	 * The equations below read childDecorated(2), so reordering would break them.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_cl = 2;
	/**
	 * The keyword children have null entries, and only index 2 names a nonterminal type.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:modification:copper:LexerClasses"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalModifierClassSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, but the static block allocates only row 2, so rows 0 and 1 stay null because
	 * keyword children take no inherited attributes here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_2;
	private Object child__G_1;
	private Object child_cl;
	
	static {
		childInheritedAttributes[2] = new Lazy[silver.compiler.modification.copper.NLexerClasses.num_inh_attrs];
	}
	/**
	 * origin is accepted but not stored, and only the location reaches the superclass.
	 */
	public PterminalModifierClassSpec(final NOriginInfo origin, Object c__G_2, Object c__G_1, Object c_cl, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child_cl = c_cl;
	}
	public PterminalModifierClassSpec(Object c__G_2, Object c__G_1, Object c_cl, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c__G_1, c_cl, a_silver_core_location); }
	public final silver.compiler.modification.copper.TLexer_kwd getChild__G_2() {
		// Each typed getter forces its field with Util.demand, casts the result
		// (ClassCastException on a wrong type), and caches the forced value back into the field.
		silver.compiler.modification.copper.TLexer_kwd result = (silver.compiler.modification.copper.TLexer_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.modification.copper.TClasses_kwd getChild__G_1() {
		silver.compiler.modification.copper.TClasses_kwd result = (silver.compiler.modification.copper.TClasses_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.modification.copper.NLexerClasses getChild_cl() {
		silver.compiler.modification.copper.NLexerClasses result = (silver.compiler.modification.copper.NLexerClasses)Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	/**
	 * Index 0 is the Lexer_kwd token, 1 is the Classes_kwd token and 2 is LexerClasses; any other
	 * index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_cl();
			default: return null;
		}
	}
	/**
	 * Returns fields as stored, which may still be thunks if the typed getter has not run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child__G_1;
			case 2: return this.child_cl;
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
	/**
	 * Unreachable when callers check hasForward, which is false here.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:terminalModifierClassSpec erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:terminalModifierClassSpec";
	}
	/**
	 * Each child is forced and unified in order with its expected type, and a failure is rewrapped
	 * naming that child. For example, a wrong child 1 reports '_G_1' after child 0 has already
	 * passed.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:terminalModifierClassSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Classes_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:terminalModifierClassSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), Reflection.getType(this.getChild_cl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:modification:copper:terminalModifierClassSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}
	static void initProductionAttributeDefinitions() {
		// The unparse is the literal "lexer classes " followed by child 2's unparse; for example a
		// child unparsing to "a, b" gives "lexer classes a, b".
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)new StringCatter("lexer classes "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.modification.copper.Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses));
			}
		};
		// A collection slot is created only while it is still null, so an existing collection
		// object is kept and this production only sets its base value on it.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base errors come from PlexerClasses.undeclared, given child 2's lexerClasses
				// and the env inherited by this node.
				return silver.compiler.modification.copper.PlexerClasses.undeclared(context, context.childDecorated(2).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses),
					context.inherited(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier));
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A one-element ConsCell list ending at ConsCell.nil. Child 2's lexerClasses is
				// passed lazily, so it is not computed until PtermClasses demands it.
				return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PtermClasses(context.childDecoratedSynthesizedLazy(2, silver.compiler.modification.copper.Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses)), ConsCell.nil);
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.compiler.definition.concrete_syntax.CAgenRepeatProb(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base value is Pnothing, so this modifier supplies no genRepeatProb of its
				// own.
				return new silver.core.Pnothing();
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierClassSpec> {
		/**
		 * Shape checks come first: the result type must unify with TerminalModifier, there must be
		 * exactly 3 child ASTs, and the annotation names must equal silver:core:location. Each
		 * mismatch throws SilverError.
		 */
		public PterminalModifierClassSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalModifierClassSpec AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierClassSpec expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierClassSpec expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its own type in index order. A failure throws
			// ChildReifyTraceException carrying the child name, the total of 3 and that child's
			// index, so a bad childASTs[1] reports '_G_1' at index 1.
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierClassSpec", "_G_2", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Classes_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierClassSpec", "_G_1", 3, 1, e);
			}
			Object c_cl = null;
			try {
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierClassSpec", "cl", 3, 2, e);
			}
			// annotationASTs[0] is the location, as the name check guarantees.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:terminalModifierClassSpec", "silver:core:location", e);
			}
			return new PterminalModifierClassSpec(c__G_2, c__G_1, c_cl, a_silver_core_location);
		}
		/**
		 * Positional mapping as in getChild: children[0..2] in child order and annos[0] as the
		 * location.
		 */
		public PterminalModifierClassSpec constructDirect(final Object[] children, final Object[] annos) {
			return new PterminalModifierClassSpec(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:terminalModifierClassSpec"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NTerminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalModifier ::= 'Lexer_kwd' 'Classes_kwd' cl::LexerClasses ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalModifierClassSpec> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalModifierClassSpec> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> {
		/**
		 * originCtx is ignored, and the arguments are read positionally as in constructDirect.
		 */
		public final silver.compiler.definition.concrete_syntax.NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalModifierClassSpec(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried shape takes Lexer_kwd, Classes_kwd, LexerClasses and then Location, and
			// yields TerminalModifier. The first FunctionTypeRep argument, 3, matches the child
			// count, and the array names the one annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Lexer_kwd")), new BaseTypeRep("silver:compiler:modification:copper:Classes_kwd")), new BaseTypeRep("silver:compiler:modification:copper:LexerClasses")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:terminalModifierClassSpec";
		}
	}
}
