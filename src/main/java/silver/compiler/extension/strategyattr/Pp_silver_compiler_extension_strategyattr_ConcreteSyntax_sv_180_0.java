/*
 * Represents one parsed `onceBottomUp ( s )` strategy expression as a node of the StrategyExpr_c
 * nonterminal. The node keeps its four children (keyword, left paren, inner strategy, right paren)
 * as given and forces each one only when a getter asks for it, caching the forced value. Attribute
 * equations live in static tables shared by every instance; they stay empty until
 * initProductionAttributeDefinitions fills them. From there the node unparses to text, builds a
 * PonceBottomUp abstract node and passes a derived givenGenName down to its inner strategy. The
 * nested Prodleton rebuilds instances from reflected ASTs or plain arrays, and Factory builds them
 * from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.RTTIManager;
import common.StringCatter;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 extends NStrategyExpr_c {

	/**
	 * Child slot indices, in the order the children appear in the source text: keyword 0, left
	 * paren 1, inner strategy 2, right paren 3; getChild, getChildLazy and the reify code all
	 * follow this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only slot 2 holds a nonterminal type name; the three terminal slots are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};

	/**
	 * Sizes the local-attribute tables below from a count held in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance of this production shares one set of attribute
	 * equations rather than holding its own.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the inner strategy child gets an inherited-attribute array, matching the single
		// non-null entry in childTypes; the other three slots stay null.
		childInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	}

	private Object childOnceBottomUp;
	private Object childLParen;
	private Object childS;
	private Object childRParen;

	/**
	 * The location goes to the superclass; each child is stored as passed in, which may still be
	 * an unevaluated value that the getters force later.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(final NOriginInfo origin, final Object childOnceBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		super(location);
		// store children for later demand
		this.childOnceBottomUp = childOnceBottomUp;
		this.childLParen = childLParen;
		this.childS = childS;
		this.childRParen = childRParen;

	}

	/**
	 * Same as the main constructor with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(final Object childOnceBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {

		this(null, childOnceBottomUp, childLParen, childS, childRParen, location);
	}

	@SuppressWarnings("unchecked")
	public final TOnceBottomUp_t getChild__G_3() {
		// demand forces the stored child, and writing the result back means later calls skip the
		// evaluation and getChildLazy sees the forced value.
		TOnceBottomUp_t result = (TOnceBottomUp_t)common.Util.demand(childOnceBottomUp);
		childOnceBottomUp = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final TLParen_t getChild__G_2() {
		TLParen_t result = (TLParen_t)common.Util.demand(childLParen);
		childLParen = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final NStrategyExpr_c getChild_s() {
		NStrategyExpr_c result = (NStrategyExpr_c)common.Util.demand(childS);
		childS = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t)common.Util.demand(childRParen);
		childRParen = result;
		return result;
	}



	/**
	 * Maps a slot index to the forced child through the typed getters; any index outside 0 to 3
	 * gives null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_s();
		case 3: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so the result is unevaluated unless a getter
	 * for that slot has already run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return childOnceBottomUp;
		case 1: return childLParen;
		case 2: return childS;
		case 3: return childRParen;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}


	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}


	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * The production does not forward, so callers should not reach evalForward, which only throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
	}

	/**
	 * Forces all four children and unifies each one's runtime type with the type its slot expects,
	 * checking them in slot order. The first failure is wrapped in a TraceException that names the
	 * child. If all four pass, the result is the StrategyExpr_c type.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t"), common.Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}



	/**
	 * Fills the shared static equation tables; until this runs, the synthesized and
	 * child-inherited entries used here are null.
	 */
	static void initProductionAttributeDefinitions() {
		final common.Lazy[] occurs_syn = synthesizedAttributes;
		final common.Lazy[][] occurs_inh = childInheritedAttributes;

		// Wraps the inner strategy's own unparse in the keyword and parentheses; for example, if
		// child 2 unparses to "fail" the result is "onceBottomUp(fail)".
		occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return new StringCatter(new StringCatter("onceBottomUp("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
		}};
		// Translates this concrete node into a PonceBottomUp, keeping its three arguments lazy so
		// none is computed until the abstract node needs it.
		occurs_syn[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// The arguments are the inner strategy's ast, this node's inherited givenGenName and,
			// through a Thunk, the location annotation of the value Pnew builds from this
			// decorated node.
			return new PonceBottomUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(),null), context))).getAnno_silver_core_location();
				}
			}));
		}};
		// Defines the givenGenName that the inner strategy child (slot 2) inherits.
		occurs_inh[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// Appends a fixed suffix to this node's own inherited name through the String
			// semigroup; for example, a parent name "s0" gives the child "s0_onceBottomUp_arg", so
			// each nesting level extends the name.
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceBottomUp_arg")}, null);
		}};
	}

	/**
	 * Runtime type information for the production, used to rebuild nodes from reflected ASTs and
	 * to describe the production's shape.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name must pair with exactly one AST.
			assert annotationNames.length == annotationASTs.length;

			int index = 0;
			// The requested result type must unify with StrategyExpr_c before any child is
			// touched, so a mismatch fails without reifying anything.
			final BaseTypeRep result = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Verify typerep is correct first
			if (!common.TypeRep.unify(resultType, result))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + result.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 AST.");
			// verify correct number of children
			if (childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 expected 4 child(ren), but got "+childASTs.length+".");
			// verify correct annotation names
			final String[] missing_annos = {"silver:core:location"};
			// The names must match this one-element array exactly; a missing, extra or differently
			// named annotation is rejected.
			if (!Arrays.equals(annotationNames, missing_annos))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 expected " + common.Util.namesToString(missing_annos, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// reify all children
			Object childOnceBottomUp = null;
			try {
				// Assigning index inside the subscript records which child was being reified, so
				// the trace exception can report the failing position out of 4.
				childOnceBottomUp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t"), childASTs[index = 0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_3", 4, index, e);
			}
			Object childLParen = null;
			try {
				childLParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[index = 1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_2", 4, index, e);
			}
			Object childS = null;
			try {
				childS = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[index = 2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "s", 4, index, e);
			}
			Object childRParen = null;
			try {
				childRParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[index = 3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_0", 4, index, e);
			}
			// reify all annotations
			// attribute location occurs on StrategyExpr_c
			Object location = null;
			try {
				// The single location annotation is taken from annotationASTs at position 0,
				// already checked to be named silver:core:location.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[index = 0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0", "silver:core:location", e);
			}

			// Uses the constructor without an origin, so the rebuilt node gets a null origin.
			final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 result4 = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(childOnceBottomUp, childLParen, childS, childRParen, location);


			return result4;
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 constructDirect(final Object[] children,final Object[] annos) {
			// Reads children strictly in slot order and the one annotation from position 0; arrays
			// shorter than that throw on indexing, and extra entries are ignored.
			int childCounter;
			childCounter = 0;

			final Object childOnceBottomUp = children[childCounter];
			childCounter++;
			final Object childLParen = children[childCounter];
			childCounter++;
			final Object childS = children[childCounter];
			childCounter++;
			final Object childRParen = children[childCounter];
			childCounter++;
			int annoCounter;
			annoCounter = 0;

			final Object location = annos[annoCounter];
			annoCounter++;


			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(childOnceBottomUp, childLParen, childS, childRParen, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature, showing the keyword and both parentheses as literal
			// terminals around the single named child s.
			return " => top::StrategyExpr_c ::= 'onceBottomUp' '(' s::StrategyExpr_c ')' ";
		}

		@Override
		public String[] getOccursInh() {
				return occurs_inh;
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the four-slot arrays above.
			return 4;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location, matching the check in reify.
			return 1;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> getProdleton() { return prodleton; }

	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public final static RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0> prodleton = new Prodleton();

	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

	public final static class Factory extends common.NodeFactory<NStrategyExpr_c> {
		/**
		 * The origin context is not passed on; children map to slots 0 to 3 and annotation 0 is
		 * the location.
		 */
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A curried function type taking the four children in slot order plus the named
			// location annotation and producing StrategyExpr_c, built by nesting one AppTypeRep
			// per argument.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceBottomUp_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		public final String toString() {
			// Reports the production's full name, the same string getName returns.
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0";
		}
	}

}
