/*
 * Builds one cell of a match-rule list: a MatchRule head, the "|" separator token and an MRuleList
 * tail, with a location annotation. It does not forward. Its attributes are defined in
 * initProductionAttributeDefinitions and stored in static per-production tables. unparse,
 * matchRuleList, errors and freeVars each combine the head's value with the tail's value. The
 * inherited matchRulePatternSize is passed unchanged from this node to both the head and the tail,
 * so every rule in a chain of cons cells gets the value given at the top. The Prodleton and
 * Factory construct instances from reified ASTs or from argument arrays.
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
 * A match rule followed by the rest of the rules.
 */
public final class PmRuleList_cons extends NMRuleList {
	/**
	 * Child positions used by getChild, getChildLazy and the childDecorated and
	 * childDecoratedSynthesizedLazy calls below.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * The middle entry is null because the separator is a terminal, not a nonterminal.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule",null,"silver:compiler:extension:patternmatching:MRuleList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0 and 2 get inner arrays, in the static block; slot 1 stays null because the
	 * separator has no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds a thunk until its getter forces it and stores the forced value back.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;
	
	static {
		// Sized by each child nonterminal's inherited-attribute count so the Init indices used in
		// initProductionAttributeDefinitions fit.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}
	public PmRuleList_cons(final NOriginInfo origin, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	/**
	 * Delegates with a null origin.
	 */
	public PmRuleList_cons(Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c__G_1, c_t, a_silver_core_location); }
	public final silver.compiler.extension.patternmatching.NMatchRule getChild_h() {
		// Forces the stored child and caches it in the field; a child of the wrong type fails at
		// the cast.
		silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TVbar_kwd getChild__G_1() {
		silver.compiler.extension.patternmatching.TVbar_kwd result = (silver.compiler.extension.patternmatching.TVbar_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NMRuleList getChild_t() {
		silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Forces the child at the given position; positions outside 0..2 return null.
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
	 * Returns the raw field, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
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
	 * False, so every attribute must come from this production's own tables or from the collection
	 * attributes.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reached if a caller ignores hasForward; it throws instead of returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_cons erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:mRuleList_cons";
	}
	/**
	 * Forces and type-checks all three children in order, wrapping any unification failure with
	 * the child's name, then reports MRuleList.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:patternmatching:mRuleList_cons'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
	}
	/**
	 * Registers this production's equations in the shared static tables.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins the head and tail text with " | "; a head "x -> 1" and a tail "_ -> 2"
				// give "x -> 1 | _ -> 2".
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule)), new StringCatter((StringCatter)(new StringCatter(" | ")), (StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList))));
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends the head's matchRuleList to the tail's using List's Semigroup append, so
				// the head's entries come first. Both operands are passed as lazy child attribute
				// accesses.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		};
		// errors is a collection attribute. Its CAerrors holder is created only if the slot is
		// still empty, so an existing holder and its contributions are not replaced before the
		// base is set.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is the head's errors followed by the tail's errors, combined with
				// the same List append.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		});
		// freeVars follows the same create-if-absent pattern, with a CAfreeVars holder.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Combines the head's and tail's free variables with the tree-set Semigroup append
				// rather than the list append.
				return ((NodeFactory)Util.uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		});
		// Copies the value this node inherits into the head rule without change.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		// Copies the same value into the tail, so every cell in the list sees the same value.
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
	}
	
	/**
	 * Runtime description of mRuleList_cons for reification and generic construction.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_cons> {
		/**
		 * Checks that the result type unifies with MRuleList, that there are exactly 3 child ASTs,
		 * and that the annotations are exactly silver:core:location. It then reifies the children
		 * in order, and each failure names the child and its position.
		 */
		public PmRuleList_cons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_cons AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The comparison depends on order and length, so only the single location annotation
			// is accepted.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "h", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "_G_1", 3, 1, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "t", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "silver:core:location", e);
			}
			return new PmRuleList_cons(c_h, c__G_1, c_t, a_silver_core_location);
		}
		public PmRuleList_cons constructDirect(final Object[] children, final Object[] annos) {
			// counter is 0 both times, so positions map directly; the array lengths are not
			// checked.
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_t = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmRuleList_cons(c_h, c__G_1, c_t, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
		
		public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() { return NMRuleList.nonterminalton; }
		public String getTypeUnparse() { return "top::MRuleList ::= h::MatchRule _G_1::Vbar_kwd t::MRuleList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PmRuleList_cons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmRuleList_cons> getProdleton() { return prodleton; }
	public static final NodeFactory<NMRuleList> factory = new Factory();
	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * Builds the node from positional arrays; originCtx is not used.
		 */
		public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmRuleList_cons(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a 3-child function with the "location" annotation, applied to
			// MatchRule, Vbar_kwd, MRuleList and Location, producing MRuleList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:mRuleList_cons";
		}
	}
}
