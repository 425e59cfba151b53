/*
 * Holds the tree node for the empty terminal keyword modifier, which has no children and only a
 * location annotation. Its equations sit in static tables shared by all instances, and
 * initProductionAttributeDefinitions must fill them before getSynthesized returns anything useful.
 * It unparses to the empty string and adds nothing to errors or terminalModifiers. Prodleton
 * checks an AST for zero children and one location annotation before rebuilding the node, while
 * Factory builds it from the annotation array alone.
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
 * Production {@code silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone}: no keyword modifier.
 */
public final class PterminalKeywordModifierNone extends silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier {
	/**
	 * Empty because the production has no children, which matches getNumberOfChildren returning 0.
	 */
	public static final String[] childTypes = {};
	/**
	 * Local-attribute count comes from Init and sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The tables are static and shared by every instance. No child fields exist, so an instance
	 * carries only its location through the superclass.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero child slots, so any call to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Empty, matching the zero children.
	 */
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
	}
	/**
	 * The location goes to the superclass, and the origin argument is not stored.
	 */
	public PterminalKeywordModifierNone(final NOriginInfo origin, Object a_silver_core_location) {
		super(a_silver_core_location);
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PterminalKeywordModifierNone(Object a_silver_core_location) { this((NOriginInfo)null, a_silver_core_location); }
	/**
	 * With no children, every index falls to the default branch and returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	/**
	 * Same as getChild: returns null for every index, because there is nothing stored lazily.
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
	 * Index i is an attribute position from Init. The slot is null until
	 * initProductionAttributeDefinitions or other code assigns it.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so this method is not meant to be reached; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone";
	}
	/**
	 * Unlike productions with children, there is no child type to unify, so the result type is
	 * returned directly.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier");
	}
	/**
	 * Sets unparse outright. For the collection attributes errors and terminalModifiers it creates
	 * the collection only when the slot is empty and then sets its base.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unparses to the empty string, so an enclosing unparse gets no text from this
				// modifier.
				return new StringCatter("");
			}
		};
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The errors base is the empty list, since this production reports nothing.
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The terminalModifiers base is also the empty list, so no modifier reaches the
				// AST from here.
				return ConsCell.nil;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalKeywordModifierNone> {
		/**
		 * reify runs the type, child-count and annotation checks before reifying the single
		 * location annotation.
		 */
		public PterminalKeywordModifierNone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier");
			// A resultType that does not unify with TerminalKeywordModifier raises a SilverError
			// naming both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone AST.");
			// Any child AST at all is rejected. For example, one child gives "expected 0
			// child(ren), but got 1".
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Needs exactly the single name silver:core:location, in order. No names or extra
			// names both fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_core_location = null;
			try {
				// After the name check, index 0 is the location AST. A reify failure is wrapped
				// with the production and annotation names.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone", "silver:core:location", e);
			}
			return new PterminalKeywordModifierNone(a_silver_core_location);
		}
		/**
		 * Reads only annos[0]; the children array is not touched.
		 */
		public PterminalKeywordModifierNone constructDirect(final Object[] children, final Object[] annos) {
			return new PterminalKeywordModifierNone(annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalKeywordModifier ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalKeywordModifierNone> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalKeywordModifierNone> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier> {
		/**
		 * originCtx and children are ignored; annotations[0] is the location.
		 */
		public final silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalKeywordModifierNone(annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type has zero children and a location annotation: applied to Location,
			// it yields TerminalKeywordModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalKeywordModifierNone";
		}
	}
}
