/*
 * Builds the cons case of a comma-separated list of terminal modifiers: a head TerminalModifier h,
 * a comma terminal and a tail TerminalModifiers t, plus a location annotation. Its equations
 * combine the head with the tail's own values: unparse joins the two texts with a comma and space,
 * errors and terminalModifiers append the head's list to the tail's, and genRepeatProb passes both
 * values, head first, to orElse. The comma child is stored, type-checked and reified but no
 * equation reads it. initProductionAttributeDefinitions fills static tables shared by all
 * instances; Prodleton reifies from an AST with shape checks, and Factory builds directly from
 * arrays.
 */
package silver.compiler.definition.concrete_syntax;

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
 * Production {@code silver:compiler:definition:concrete_syntax:terminalModifiersCons}: a terminal modifier, a comma and the rest.
 */
public final class PterminalModifiersCons extends silver.compiler.definition.concrete_syntax.NTerminalModifiers {
	/**
	 * Child positions; the equations below use 0 and 2 directly, and the comma at 1 takes part in
	 * none of them.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * The comma slot has a null type name, unlike the two nonterminal children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:TerminalModifier",null,"silver:compiler:definition:concrete_syntax:TerminalModifiers"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifiersCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, but the static block allocates only rows 0 and 2; row 1 stays null, so
	 * getChildInheritedAttributes(1) returns null for the comma.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, in child order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever was passed in and is replaced by the demanded value the
	 * first time its getter runs.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;
	
	static {
		// Each row is sized by its child's own nonterminal: TerminalModifier for the head,
		// TerminalModifiers for the tail.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifier.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifiers.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; the location annotation goes to the superclass
	 * constructor.
	 */
	public PterminalModifiersCons(final NOriginInfo origin, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PterminalModifiersCons(Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c__G_1, c_t, a_silver_core_location); }
	/**
	 * Forces and caches the head; the cast throws ClassCastException if the demanded value is not
	 * an NTerminalModifier.
	 */
	public final silver.compiler.definition.concrete_syntax.NTerminalModifier getChild_h() {
		silver.compiler.definition.concrete_syntax.NTerminalModifier result = (silver.compiler.definition.concrete_syntax.NTerminalModifier)Util.demand(child_h);
		child_h = result;
		return result;
	}
	/**
	 * The comma child is demanded and cached like the others, and cast to the core Comma_t
	 * terminal class.
	 */
	public final silver.compiler.definition.core.TComma_t getChild__G_1() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * The tail is itself a TerminalModifiers node, so a chain of cons nodes is walked one getter
	 * call per element.
	 */
	public final silver.compiler.definition.concrete_syntax.NTerminalModifiers getChild_t() {
		silver.compiler.definition.concrete_syntax.NTerminalModifiers result = (silver.compiler.definition.concrete_syntax.NTerminalModifiers)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Index order is 0 head, 1 comma, 2 tail; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the fields as stored, without forcing; a child is only replaced by its demanded
	 * value once its getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
			default: return null;
		}
	}
	/**
	 * Fixed at 3, matching childTypes, getChildCount and the check in reify.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Returns null for any attribute slot that initProductionAttributeDefinitions did not fill.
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
	 * No forward: evalForward throws if ever called, and nothing here fills
	 * forwardInheritedAttributes.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifiersCons erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * Local tables are sized from Init's count for this production and are not filled in this
	 * class.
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
		return "silver:compiler:definition:concrete_syntax:terminalModifiersCons";
	}
	/**
	 * Forces each child and unifies it with its declared type in the order h, comma, t; the first
	 * failure stops the check before later children are forced.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Each rethrow names its own child, so the trace shows which of the three failed.
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:terminalModifiersCons'", e);
		}
		try {
			// The comma is checked against the core Comma_t terminal type.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifiersCons'", e);
		}
		try {
			// The tail must unify with the list type, the same type this production returns.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:terminalModifiersCons'", e);
		}
		// Returned only after all three children pass.
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers");
	}
	/**
	 * Installs the cons equations into the static table shared by every instance; each combines
	 * child 0 with child 2 and skips the comma at 1.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is a plain slot and is overwritten unconditionally.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Head text, then the literal ", ", then the tail text; with head "x" and tail "y"
				// the result is "x, y", and a tail that is itself a cons of y and z gives "x, y,
				// z". The comma child's own text is not consulted.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier), (StringCatter)new StringCatter((StringCatter)new StringCatter(", "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers)));
			}
		};
		// Created only when the slot is empty, so an existing collection object is kept and just
		// given this base.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head's errors come first, then the tail's, so errors appear left to right
				// along the list.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers));
			}
		});
		// Same reuse rule for the terminalModifiers collection.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head's list is placed before the tail's; for head [a] and tail [b, c] the
				// base is [a, b, c].
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers));
			}
		});
		// Same reuse rule for the genRepeatProb collection.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.compiler.definition.concrete_syntax.CAgenRepeatProb(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Neither child value is demanded here: both go to orElse as lazy child-attribute
				// references, head first, inside an OriginContext built from the undecorated node
				// with a null second argument.
				return silver.core.PorElse.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers));
			}
		});
	}
	
	/**
	 * Runtime descriptor used to rebuild this production from an AST and to report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifiersCons> {
		/**
		 * Validates the result type, exactly three children and the single location annotation
		 * before reifying anything.
		 */
		public PterminalModifiersCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only evaluated when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifiersCons AST.");
			// The comma must appear in the AST as child 1 even though no equation reads it.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifiersCons expected 3 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals requires the same length and order, so a missing, extra or renamed
			// annotation is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifiersCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				// Children are reified in order 0, 1, 2; a failure names the child, the count 3
				// and its index, and later children are not attempted.
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifiersCons", "h", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				// The comma is reified at the Comma_t terminal type.
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifiersCons", "_G_1", 3, 1, e);
			}
			Object c_t = null;
			try {
				// The tail is reified at the list type itself.
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifiersCons", "t", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 matches the single annotation name accepted above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifiersCons", "silver:core:location", e);
			}
			// Uses the constructor that supplies a null origin.
			return new PterminalModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
		}
		/**
		 * No checks: children must hold head, comma and tail in that order, and annos the location
		 * at index 0.
		 */
		public PterminalModifiersCons constructDirect(final Object[] children, final Object[] annos) {
			return new PterminalModifiersCons(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalModifiersCons"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalModifiers> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NTerminalModifiers.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalModifiers ::= h::TerminalModifier 'Comma_t' t::TerminalModifiers ";}
		/**
		 * These counts match the checks in reify: three children, one annotation.
		 */
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared descriptor instance; getProdleton returns it from every node.
	 */
	public static final RTTIManager.Prodleton<PterminalModifiersCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalModifiersCons> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds this production from positional arrays.
	 */
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifiers> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifiers> {
		/**
		 * originCtx is not used; the arrays are read in the same order as constructDirect.
		 */
		public final silver.compiler.definition.concrete_syntax.NTerminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalModifiersCons(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Read from the inside out: a function type with three positional children and the named
		 * location argument, applied to TerminalModifier, Comma_t and TerminalModifiers, then
		 * Location, giving TerminalModifiers.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalModifiersCons";
		}
	}
}
