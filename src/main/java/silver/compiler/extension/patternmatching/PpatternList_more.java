/*
 * Represents one non-final element of a comma-separated pattern list: a head pattern p, the comma
 * token and the remaining list ps. Its synthesized equations merge head and tail: unparse joins
 * their text with ", ", patternList conses the decorated head onto the tail's list, and
 * patternVars and errors append the head's list before the tail's. The inherited patternVarEnv
 * flows down unchanged to p, while ps receives p's variables in front of that environment.
 * Children are stored possibly unevaluated and forced once by the typed getters; the static tables
 * are shared by all instances and filled by initProductionAttributeDefinitions after the static
 * block allocates the child inherited arrays.
 */
package silver.compiler.extension.patternmatching;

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
 * A pattern followed by the rest of the list. Variables bound by the first pattern are visible to
 * the rest, to find duplicates.
 */
public final class PpatternList_more extends NPatternList {
	/**
	 * Child slot indices: 0 is the head pattern, 1 the comma token, 2 the rest of the list.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	/**
	 * The comma slot is null because it is a terminal; the other two name the nonterminal types
	 * the children must have.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern",null,"silver:compiler:extension:patternmatching:PatternList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_more;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length matches the three children; only slots 0 and 2 receive inner arrays, in the
	 * static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds a thunk or a forced value until its getter caches the forced result.
	 */
	private Object child_p;
	private Object child__G_1;
	private Object child_ps;
	
	static {
		// Must run before initProductionAttributeDefinitions, which writes into these inner
		// arrays; each is sized by the inherited-attribute count of that child's nonterminal, and
		// slot 1 stays null since the comma takes no inherited attributes.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the location goes to the superclass.
	 */
	public PpatternList_more(final NOriginInfo origin, Object c_p, Object c__G_1, Object c_ps, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_p = c_p;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
	}
	public PpatternList_more(Object c_p, Object c__G_1, Object c_ps, Object a_silver_core_location) { this((NOriginInfo)null, c_p, c__G_1, c_ps, a_silver_core_location); }
	/**
	 * Forces the head child once and caches it; the cast throws if it is not a Pattern node.
	 */
	public final silver.compiler.extension.patternmatching.NPattern getChild_p() {
		silver.compiler.extension.patternmatching.NPattern result = (silver.compiler.extension.patternmatching.NPattern)Util.demand(child_p);
		child_p = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_1() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NPatternList getChild_ps() {
		silver.compiler.extension.patternmatching.NPatternList result = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_ps);
		child_ps = result;
		return result;
	}
	/**
	 * Any index outside 0 to 2 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_p();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_ps();
			default: return null;
		}
	}
	/**
	 * Returns the stored objects without forcing them.
	 */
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
	 * Attributes are defined directly here, so evalForward throws if ever called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_more erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:patternList_more";
	}
	/**
	 * Forces all three children and unifies each with its expected type in order p, comma, ps; the
	 * first failure is rethrown naming that child. The result is the fixed PatternList type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_p())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:patternList_more'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:patternList_more'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_ps())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:patternList_more'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
	}
	/**
	 * Installs the equations into the shared static tables; attributes read before this runs find
	 * null slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Example: a head unparsing to "x" with a tail unparsing to "y, z" gives "x, y, z"; with a
		// tail that unparses to empty text the result is just "x".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The last pattern (before patternList_nil) has no comma after it.
				return ((StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList))).length() == 0 ? (StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)) : new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), new StringCatter((StringCatter)(new StringCatter(", ")), (StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList))));
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a cons of the decorated head onto the tail's patternList; the tail is
				// passed lazily, so it is only evaluated when the list is walked past its first
				// element.
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(0), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList));
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends via the List semigroup instance, head's variables first and then the
				// tail's; both operands are lazy, so neither child is decorated for this until the
				// result is forced.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
			}
		};
		// Creates the errors collection holder only if the slot is empty, then sets its base to
		// the head's errors followed by the tail's errors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
			}
		});
		// The head pattern sees exactly the environment given to this list node.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		};
		// For a list (a, b, c) with incoming environment E: a sees E, the tail (b, c) sees [a] ++
		// E, and within it c sees [b] ++ [a] ++ E, so later patterns see every variable bound
		// before them.
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.contextInheritedLazy(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
			}
		};
	}
	
	/**
	 * Reflection support: rebuilds a patternList_more node from an AST value and describes its
	 * shape to the runtime.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_more> {
		public PpatternList_more reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
			// May bind type variables in resultType to PatternList; fails if resultType is some
			// other concrete type.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_more AST.");
			// Exactly three child ASTs are required, matching p, the comma and ps.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_more expected 3 child(ren), but got " + childASTs.length + ".");
			// Must match exactly, in length and order, the single location annotation.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_more expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_p = null;
			try {
				// Each child is reified against its declared type with the same rules list; a
				// failure is rethrown with the child's name, the count 3 and its index.
				c_p = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_more", "p", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_more", "_G_1", 3, 1, e);
			}
			Object c_ps = null;
			try {
				c_ps = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_more", "ps", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation AST is reified as a Location; its failure is reported by
				// annotation name rather than by index.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_more", "silver:core:location", e);
			}
			// Uses the four-argument constructor, so the rebuilt node has a null origin.
			return new PpatternList_more(c_p, c__G_1, c_ps, a_silver_core_location);
		}
		/**
		 * Reads children 0 to 2 and the first annotation by position with no type checks; a wrong
		 * type only shows when a getter casts it.
		 */
		public PpatternList_more constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_p = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_ps = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpatternList_more(c_p, c__G_1, c_ps, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:patternList_more"; }
		
		public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() { return NPatternList.nonterminalton; }
		/**
		 * Human-readable signature: PatternList built from a Pattern, a comma and another
		 * PatternList.
		 */
		public String getTypeUnparse() { return "top::PatternList ::= p::Pattern _G_1::Comma_t ps::PatternList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpatternList_more> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpatternList_more> getProdleton() { return prodleton; }
	public static final NodeFactory<NPatternList> factory = new Factory();
	public static final class Factory extends NodeFactory<NPatternList> {
		/**
		 * The origin context is ignored; children and the location are taken by fixed position.
		 */
		public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpatternList_more(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type with three positional parameters and a named location
			// parameter, applied in order to Pattern, Comma_t, PatternList and Location, with
			// PatternList as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:patternList_more";
		}
	}
}
