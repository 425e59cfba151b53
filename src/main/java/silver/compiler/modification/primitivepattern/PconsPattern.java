/*
 * Represents one step of a list of primitive patterns: a head pattern p, a '|' child, and the
 * remaining patterns ps. Children are kept as possibly unevaluated values, and the typed getters
 * force them on first access and cache the forced value back in the field. Attribute equations
 * live in static tables that every instance shares, and initProductionAttributeDefinitions fills
 * them. The Java translation joins p's and ps's translations with a space. Errors and free
 * variables combine both children, and the type substitution flows from the enclosing node into p,
 * from p into ps, and from ps back out. Prodleton and Factory build instances from reflected ASTs
 * or from raw child arrays.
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
 * Production {@code silver:compiler:modification:primitivepattern:consPattern}: a primitive
 * pattern followed by the rest, separated by |.
 */
public final class PconsPattern extends NPrimPatterns {
	/**
	 * Child positions 0 to 2; they index getChild, getChildLazy and the outer
	 * childInheritedAttributes array, and the Prodleton reads childASTs in the same order.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	/**
	 * One entry per child index; position 1, the '|' child, has no type name and holds null.
	 */
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:PrimPattern",null,"silver:compiler:modification:primitivepattern:PrimPatterns"};
	/**
	 * Number of local attributes, taken from Init; it sizes occurs_local and both local tables, so
	 * those arrays are empty when the count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_consPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables shared by all instances and indexed by attribute numbers from Init; a null
	 * slot means this production defines no equation for that attribute, and getSynthesized,
	 * getLocal and getForwardInheritedAttributes then return null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block gives rows 0 and 2 their own arrays, so row 1 stays null
	 * and the '|' child receives no inherited equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor was given, possibly a thunk, and its
	 * getter overwrites it with the forced value.
	 */
	private Object child_p;
	private Object child__G_1;
	private Object child_ps;
	
	static {
		// Rows are sized by the inherited-attribute count of the child's nonterminal, so the
		// downSubst and finalSubst equations can be stored at the matching Init indices.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPattern.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPatterns.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the location annotation goes to the superclass.
	 */
	public PconsPattern(final NOriginInfo origin, Object c_p, Object c__G_1, Object c_ps, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_p = c_p;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
	}
	/**
	 * Same as the main constructor with a null origin; both Factory and Prodleton use this form.
	 */
	public PconsPattern(Object c_p, Object c__G_1, Object c_ps, Object a_silver_core_location) { this((NOriginInfo)null, c_p, c__G_1, c_ps, a_silver_core_location); }
	public final silver.compiler.modification.primitivepattern.NPrimPattern getChild_p() {
		// Util.demand forces a possibly lazy child; writing the result back means later calls
		// return the stored node without forcing again. The cast throws ClassCastException if the
		// forced value is not of the expected node type.
		silver.compiler.modification.primitivepattern.NPrimPattern result = (silver.compiler.modification.primitivepattern.NPrimPattern)Util.demand(child_p);
		child_p = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TVbar_kwd getChild__G_1() {
		silver.compiler.extension.patternmatching.TVbar_kwd result = (silver.compiler.extension.patternmatching.TVbar_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.modification.primitivepattern.NPrimPatterns getChild_ps() {
		silver.compiler.modification.primitivepattern.NPrimPatterns result = (silver.compiler.modification.primitivepattern.NPrimPatterns)Util.demand(child_ps);
		child_ps = result;
		return result;
	}
	/**
	 * Indices outside 0 to 2 give null rather than throwing. getChild forces and caches through
	 * the getters, while getChildLazy returns the field as it stands, so it may hand back an
	 * unforced thunk.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_p();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_ps();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_p;
			case 1: return this.child__G_1;
			case 2: return this.child_ps;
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
	/**
	 * hasForward returns false, so evalForward is not expected to be reached; if it is, it throws
	 * SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:consPattern erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:consPattern";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared one. A false unify becomes
	 * a SilverInternalError, and any SilverException is wrapped in a TraceException naming the
	 * failing child. When all three succeed, the result is the PrimPatterns type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), Reflection.getType(this.getChild_p())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:modification:primitivepattern:consPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:primitivepattern:consPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), Reflection.getType(this.getChild_ps())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:modification:primitivepattern:consPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns");
	}
	static void initProductionAttributeDefinitions() {
		// Java translation: p's translation, one space, then ps's translation; for example "A" and
		// "B" give "A B". Both children are decorated and their attributes evaluated when this
		// runs.
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern), new StringCatter(new StringCatter(" "), (StringCatter)context.childDecorated(2).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns)));
			}
		};
		// Errors are the list append of p's errors before ps's, using the Semigroup append of the
		// List Alt instance. The children's error lists are passed lazily, so they are demanded
		// only as the append needs them.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns)}, null);
			}
		};
		// freeVars is a collection attribute. The CAfreeVars holder is created only if the slot is
		// still empty, so an equation already placed there is kept. Its base is then set to the
		// set union of p's and ps's free variables, both passed lazily.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns)}, null);
			}
		});
		// The result is ps's upSubst alone, because ps starts from p's upSubst (see the ps
		// downSubst equation below), so it already carries everything p added.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(2).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
		// p starts from the substitution this node receives, unchanged.
		childInheritedAttributes[0][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
		// finalSubst goes to p and to ps unchanged, so every pattern in the list is resolved with
		// the same final substitution.
		childInheritedAttributes[0][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
		// Threads p's result into ps; without it, the unifications made while checking p would be
		// lost for ps and for this node's upSubst.
		childInheritedAttributes[2][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsPattern> {
		/**
		 * Rebuilds a node from an AST. The requested type must unify with PrimPatterns, there must
		 * be exactly three children and exactly the location annotation, and each child is reified
		 * against its declared type. A failing child or annotation is rethrown with the production
		 * name and the child name; for a child, the child count and its index are included too.
		 */
		public PconsPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:consPattern AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:consPattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:consPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_p = null;
			try {
				c_p = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "p", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "_G_1", 3, 1, e);
			}
			Object c_ps = null;
			try {
				c_ps = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "ps", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "silver:core:location", e);
			}
			return new PconsPattern(c_p, c__G_1, c_ps, a_silver_core_location);
		}
		public PconsPattern constructDirect(final Object[] children, final Object[] annos) {
			// children holds p, the '|' child and ps at offsets 0, 1 and 2, and annos holds the
			// location at 0; counter stays 0, so the offsets are fixed.
			int counter = 0;
			Object c_p = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_ps = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconsPattern(c_p, c__G_1, c_ps, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:consPattern"; }
		
		public RTTIManager.Nonterminalton<NPrimPatterns> getNonterminalton() { return NPrimPatterns.nonterminalton; }
		/**
		 * Signature text of the production, with '|' standing for the middle child.
		 */
		public String getTypeUnparse() { return "top::PrimPatterns ::= p::PrimPattern '|' ps::PrimPatterns ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPrimPatterns> factory = new Factory();
	public static final class Factory extends NodeFactory<NPrimPatterns> {
		public final NPrimPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; children and annotation are passed as given, without
			// being forced.
			return new PconsPattern(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type of the constructor: a function of three children plus a location
			// annotation, applied in turn to PrimPattern, Vbar_kwd, PrimPatterns and Location,
			// giving PrimPatterns.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:consPattern";
		}
	}
}
