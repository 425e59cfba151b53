/*
 * Represents a one-element list of primitive patterns as a node that holds a single, possibly
 * unevaluated child and a location annotation. Each attribute it defines is copied straight from
 * that child or down to it. The attribute definitions sit in static Lazy tables that all instances
 * share. initProductionAttributeDefinitions fills them, and lookups return null until it has run.
 * Nodes are built by the constructors, by Factory, or by Prodleton, which rebuilds one from an AST
 * (reify) or from ready-made arrays (constructDirect). The production never forwards.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:onePattern}: a list of one
 * primitive pattern.
 */
public final class PonePattern extends NPrimPatterns {
	/**
	 * Index of child p, used by getChild, getChildLazy and as the row of childInheritedAttributes.
	 */
	public static final int i_p = 0;
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:PrimPattern"};
	/**
	 * Count of local attributes taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_onePattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the single row is allocated in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds whatever the constructor received until getChild_p first demands it, after which it
	 * holds the evaluated NPrimPattern.
	 */
	private Object child_p;
	
	static {
		// The row is sized by PrimPattern's inherited-attribute count because its entries are
		// indexed by PrimPattern attribute indices, as in the downSubst and finalSubst
		// definitions.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPattern.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the child and the location, which goes to the
	 * superclass.
	 */
	public PonePattern(final NOriginInfo origin, Object c_p, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_p = c_p;
	}
	public PonePattern(Object c_p, Object a_silver_core_location) { this((NOriginInfo)null, c_p, a_silver_core_location); }
	public final silver.compiler.modification.primitivepattern.NPrimPattern getChild_p() {
		// Demands the child and writes the result back, so later calls get the evaluated node
		// without demanding again.
		silver.compiler.modification.primitivepattern.NPrimPattern result = (silver.compiler.modification.primitivepattern.NPrimPattern)Util.demand(child_p);
		child_p = result;
		return result;
	}
	/**
	 * Index 0 forces the child; any other index returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_p();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the caller may receive an unevaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_p;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the shared table; slots that initProductionAttributeDefinitions did not fill come back
	 * null.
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
	 * hasForward returns false, so reaching this means a caller ignored that answer; it fails
	 * immediately.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:onePattern erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:onePattern";
	}
	/**
	 * Forces the child and checks that its runtime type unifies with PrimPattern; any
	 * SilverException from that check is rethrown as a TraceException naming child p, otherwise
	 * the type is PrimPatterns.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), Reflection.getType(this.getChild_p())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:modification:primitivepattern:onePattern'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns");
	}
	/**
	 * Every synthesized attribute here returns child 0's value unchanged, and the two inherited
	 * definitions pass the parent's downSubst and finalSubst straight to the child.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		// The child's errors are cast to ConsCell, the list form the errors attribute holds.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (ConsCell)context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		// freeVars is a collection attribute: a CAfreeVars is created only when the slot is empty,
		// so an existing one is kept, and its base value is then set to the child's freeVars.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		});
		// Together with the downSubst entry below, the substitution travels down into p and back
		// up through this node without change.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		childInheritedAttributes[0][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
		childInheritedAttributes[0][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PonePattern> {
		/**
		 * Checks run in order: the requested type must unify with PrimPatterns, there must be
		 * exactly one child AST, and the annotation names must be exactly silver:core:location.
		 * Only then are the child and the annotation reified, and each failure is wrapped with the
		 * child or annotation name.
		 */
		public PonePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:onePattern AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:onePattern expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same names in the same order and number; an empty array
			// fails, and the message reports it as none.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:onePattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Reifies the child as a PrimPattern; the resulting value is passed unchecked to the
			// constructor.
			Object c_p = null;
			try {
				c_p = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:onePattern", "p", 1, 0, e);
			}
			// The location annotation is reified as a silver:core:Location from the first
			// annotation AST, which the name check above guarantees is silver:core:location.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:onePattern", "silver:core:location", e);
			}
			return new PonePattern(c_p, a_silver_core_location);
		}
		/**
		 * No checks are made here: counter is zero both times, so children[0] and annos[0] are
		 * used directly, and short arrays throw an index exception.
		 */
		public PonePattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_p = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PonePattern(c_p, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:onePattern"; }
		
		public RTTIManager.Nonterminalton<NPrimPatterns> getNonterminalton() { return NPrimPatterns.nonterminalton; }
		/**
		 * Source-level signature of the production, with the child named p.
		 */
		public String getTypeUnparse() { return "top::PrimPatterns ::= p::PrimPattern ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PonePattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PonePattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPrimPatterns> factory = new Factory();
	public static final class Factory extends NodeFactory<NPrimPatterns> {
		/**
		 * The origin context is not used; children[0] becomes p and annotations[0] the location.
		 */
		public final NPrimPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PonePattern(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type of the constructor: it takes a PrimPattern child, then the Location
			// annotation labelled location, and yields PrimPatterns.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:onePattern";
		}
	}
}
