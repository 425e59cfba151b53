/*
 * Builds the one-element case of a comma-separated list of terminal modifiers: an
 * NTerminalModifiers node with a single TerminalModifier child and a location annotation. Every
 * equation here reads the same-named attribute off child 0, so the list's unparse, errors,
 * terminalModifiers list and genRepeatProb equal those of its one modifier.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table that
 * getSynthesized indexes; until it runs, those slots hold null. Prodleton rebuilds an instance
 * from an AST after checking its shape, while Factory and constructDirect build one from
 * positional arrays with no checks.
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
 * Production {@code silver:compiler:definition:concrete_syntax:terminalModifierSingle}: one terminal modifier.
 */
public final class PterminalModifierSingle extends silver.compiler.definition.concrete_syntax.NTerminalModifiers {
	/**
	 * Position of the tm child; the attribute equations below address this same slot as
	 * childDecorated(0).
	 */
	public static final int i_tm = 0;
	/**
	 * Type name for each child position, parallel to the child indices; Prodleton.getChildTypes
	 * hands out this array.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:TerminalModifier"};
	/**
	 * The local attribute count comes from Init and sizes the local tables below;
	 * getNumberOfLocalAttrs reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by attribute number and, being static, are shared by every instance
	 * of this production; any slot no equation fills stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; only row 0 is allocated, in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds whatever the constructor received, possibly unevaluated, until getChild_tm replaces it
	 * with the demanded TerminalModifier.
	 */
	private Object child_tm;
	
	static {
		// The row is sized by the inherited-attribute count of TerminalModifier, the child's own
		// nonterminal, not by that of this list type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifier.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored by this constructor; the location annotation is passed to
	 * the NTerminalModifiers constructor.
	 */
	public PterminalModifierSingle(final NOriginInfo origin, Object c_tm, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_tm = c_tm;
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PterminalModifierSingle(Object c_tm, Object a_silver_core_location) { this((NOriginInfo)null, c_tm, a_silver_core_location); }
	/**
	 * Forces child_tm through Util.demand and writes the result back, so later calls return the
	 * cached node without forcing again; the cast throws ClassCastException if the demanded value
	 * is not an NTerminalModifier.
	 */
	public final silver.compiler.definition.concrete_syntax.NTerminalModifier getChild_tm() {
		silver.compiler.definition.concrete_syntax.NTerminalModifier result = (silver.compiler.definition.concrete_syntax.NTerminalModifier)Util.demand(child_tm);
		child_tm = result;
		return result;
	}
	/**
	 * Demanded access by index; any index other than 0 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_tm();
			default: return null;
		}
	}
	/**
	 * Same indexing as getChild, but returns the field as stored, which may still be unevaluated
	 * if getChild_tm has not yet run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_tm;
			default: return null;
		}
	}
	/**
	 * Fixed at 1, matching childTypes, getChildCount and the child-count check in reify.
	 */
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Returns null for any attribute that has no equation installed in the shared table.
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
	 * This production does not forward: evalForward throws instead of building a node, and nothing
	 * here fills forwardInheritedAttributes.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierSingle erroneously claimed to forward");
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
	/**
	 * The names array is allocated empty here; a null entry is returned for any slot nothing has
	 * filled.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:terminalModifierSingle";
	}
	/**
	 * Forces child tm and checks that its runtime type unifies with TerminalModifier before
	 * returning the fixed result type; a mismatch throws SilverInternalError.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"), Reflection.getType(this.getChild_tm())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Any SilverException from the check is rethrown wrapped with the child and production
			// names, so the trace shows where the type failed.
			throw new TraceException("While constructing type of child 'tm' of production 'silver:compiler:definition:concrete_syntax:terminalModifierSingle'", e);
		}
		// The result type does not depend on the child, so it is built fresh only after the check
		// passes.
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers");
	}
	/**
	 * Installs this production's equations into the static table; all four read child 0 decorated,
	 * so the list's values are the single modifier's values.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is a plain slot, so this assignment replaces whatever equation was there.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
			}
		};
		// The three collection attributes are created only when their slot is empty, so an object
		// already placed there is kept and this production just sets its base value.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
			}
		});
		// Base of the terminalModifiers collection is child 0's list as is.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
			}
		});
		// genRepeatProb's base is likewise child 0's value, passed through unchanged.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = new silver.compiler.definition.concrete_syntax.CAgenRepeatProb(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
			}
		});
	}
	
	/**
	 * Runtime descriptor used to rebuild this production from an AST and to report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierSingle> {
		/**
		 * Checks in order the result type, the child count and the exact annotation names, and
		 * only then reifies child 0 and the location, so a shape error is reported before any
		 * child is built.
		 */
		public PterminalModifierSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only evaluated when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierSingle AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierSingle expected 1 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals requires the same length and order, so a missing, extra or differently
			// named annotation is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierSingle expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_tm = null;
			try {
				// The child is reified at the TerminalModifier type; a failure is rethrown naming
				// child tm, the child count 1 and index 0.
				c_tm = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierSingle", "tm", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 exists because the names check accepted exactly one name, and the
				// assertion expects the two arrays to have equal length.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierSingle", "silver:core:location", e);
			}
			// Uses the constructor that supplies a null origin.
			return new PterminalModifierSingle(c_tm, a_silver_core_location);
		}
		/**
		 * Builds straight from arrays with no type or count checks; children[0] and annos[0] must
		 * be present or an index exception follows.
		 */
		public PterminalModifierSingle constructDirect(final Object[] children, final Object[] annos) {
			return new PterminalModifierSingle(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalModifierSingle"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalModifiers> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NTerminalModifiers.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalModifiers ::= tm::TerminalModifier ";}
		/**
		 * These counts match the checks in reify: one child, one annotation.
		 */
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared descriptor instance; getProdleton returns it from every node.
	 */
	public static final RTTIManager.Prodleton<PterminalModifierSingle> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalModifierSingle> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds this production from positional arrays.
	 */
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifiers> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifiers> {
		/**
		 * originCtx is not used; children[0] and annotations[0] go straight to the constructor.
		 */
		public final silver.compiler.definition.concrete_syntax.NTerminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalModifierSingle(children[0], annotations[0]);
		}
		/**
		 * Read from the inside out: a function type with one positional child and the named
		 * location argument, applied to TerminalModifier, then Location, giving TerminalModifiers.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierSingle";
		}
	}
}
