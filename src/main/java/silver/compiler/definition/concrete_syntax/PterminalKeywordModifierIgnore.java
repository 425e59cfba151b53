/*
 * Represents the 'ignore' keyword modifier of a terminal declaration as a tree node with one
 * child, the Ignore_kwd token, and a location annotation. The node does not forward.
 * initProductionAttributeDefinitions sets its unparse text to "ignore ", gives it no errors and
 * contributes a single PtermIgnore to the terminalModifiers collection. PterminalDclDefault.syntax
 * places that entry ahead of the declaration's other modifiers. Prodleton rebuilds the node from
 * AST values and Factory builds it from argument arrays.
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
 * Production {@code silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore}: the keyword modifier 'ignore': the terminal is layout wherever the parser's layout allows it.
 */
public final class PterminalKeywordModifierIgnore extends silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier {
	/**
	 * The token is the only child, at position 0.
	 */
	public static final int i__G_0 = 0;
	/**
	 * null because the token child has no nonterminal type and so no inherited attributes.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierIgnore;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single slot, which the empty static block leaves null for the same reason.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the constructor argument, possibly unevaluated, until getChild__G_0 replaces it with
	 * its value.
	 */
	private Object child__G_0;
	
	static {
	}
	/**
	 * Stores the token without evaluating it; the location goes to the NTerminalKeywordModifier
	 * constructor.
	 */
	public PterminalKeywordModifierIgnore(final NOriginInfo origin, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
	}
	/**
	 * Same as the other constructor, with a null origin.
	 */
	public PterminalKeywordModifierIgnore(Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, a_silver_core_location); }
	/**
	 * Util.demand yields the token's value, and caching it in the field avoids repeating that
	 * work; the cast expects an Ignore_kwd.
	 */
	public final silver.compiler.definition.concrete_syntax.TIgnore_kwd getChild__G_0() {
		silver.compiler.definition.concrete_syntax.TIgnore_kwd result = (silver.compiler.definition.concrete_syntax.TIgnore_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Index 0 forces and returns the token, caching it; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, without forcing it; any index but 0 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Never returns: it always throws, matching hasForward's false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore";
	}
	/**
	 * Forces the token and checks its runtime type against Ignore_kwd. A SilverException is
	 * rethrown as a TraceException naming the child; otherwise the type is
	 * TerminalKeywordModifier.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Ignore_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier");
	}
	/**
	 * Fills this production's attribute table; the unparse slot stays null until this runs. Each
	 * collection object is created only when its slot is empty, and setBase then gives it this
	 * production's base value.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The trailing space lets the enclosing declaration append "terminal " directly,
				// giving "ignore terminal Foo ..." for a terminal named Foo.
				return new StringCatter("ignore ");
			}
		};
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The modifier adds no errors of its own: the base of the errors collection is the
				// empty list.
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A single modifier entry, so a declaration using this modifier has a syntax
				// modifier list that starts with PtermIgnore.
				return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PtermIgnore(), ConsCell.nil);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalKeywordModifierIgnore> {
		/**
		 * Requires the requested type to unify with TerminalKeywordModifier, exactly one child AST
		 * and exactly the annotation list ["silver:core:location"]. It then reifies the token as
		 * Ignore_kwd and the location as Location. A failure is reported with the child's name,
		 * the child count 1 and index 0, or with the annotation name.
		 */
		public PterminalKeywordModifierIgnore reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing or extra annotation is
			// rejected before any reification.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Ignore_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore", "_G_0", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore", "silver:core:location", e);
			}
			return new PterminalKeywordModifierIgnore(c__G_0, a_silver_core_location);
		}
		public PterminalKeywordModifierIgnore constructDirect(final Object[] children, final Object[] annos) {
			// The token at children[0] and the location at annos[0].
			return new PterminalKeywordModifierIgnore(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalKeywordModifier ::= 'Ignore_kwd' ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalKeywordModifierIgnore> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalKeywordModifierIgnore> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> {
		public final silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same layout as constructDirect: the token at children[0] and the location at
			// annotations[0].
			return new PterminalKeywordModifierIgnore(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: one positional parameter and the named parameter "location",
			// applied to Ignore_kwd, then Location, then the result TerminalKeywordModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Ignore_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierIgnore";
		}
	}
}
