/*
 * Represents a StrategyExpr_c parsed from the form s1 '<*' s2 as a node with three children (two
 * StrategyExpr_c operands around a Sequence_t token) and one location annotation. Nodes come from
 * the constructors, from Factory.invoke, from Prodleton.constructDirect using positional arrays,
 * or from Prodleton.reify after it checks an AST's type, child count and annotation names.
 * Attribute behaviour sits in static Lazy tables shared by every instance and filled by
 * initProductionAttributeDefinitions: unparse wraps both operands in parentheses, ast builds a
 * Psequence from the operands' ast, and each operand receives givenGenName with its own suffix.
 * Until that method runs, lookups such as getSynthesized return null for these entries.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 extends NStrategyExpr_c {
	/**
	 * Child positions used by getChild, getChildLazy and the child attribute table; the token
	 * child sits between the two operands at index 1.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	/**
	 * Indexed like the children; the token child has no nonterminal type, so its entry is null.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c" };
	/**
	 * Both occurs_local and the local attribute tables below are sized from this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared by every instance of this production; each node reads them through the
	 * getters below instead of holding its own copies.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; only slots 0 and 2 get arrays in the static block, so slot 1 stays null
	 * and the token child has no inherited attribute table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the StrategyExpr_c children receive inherited attributes
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}

	/**
	 * Each field holds the child exactly as passed to the constructor until its getter runs, after
	 * which it holds the demanded value instead.
	 */
	private Object s1_demanalyzed;
	private Object g1_demanalyzed;
	private Object s2_demanalyzed;

	/**
	 * The location goes to the superclass constructor; the three children are kept as given,
	 * without being demanded.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final NOriginInfo originInfo, final Object s1, final Object _G_1, final Object s2, final Object location) {
		super(location);
		this.s1_demanalyzed = s1;
		this.g1_demanalyzed = _G_1;
		this.s2_demanalyzed = s2;
	}

	/**
	 * Delegates to the main constructor with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final Object s1, final Object _G_1, final Object s2, final Object location) {
		this(null, s1, _G_1, s2, location);
	}

	/**
	 * Demands the stored child, casts it to NStrategyExpr_c and writes the result back into the
	 * field, so a later getChildLazy(i_s1) returns the demanded node rather than the original
	 * argument. A value of another type fails here with a ClassCastException.
	 */
	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(s1_demanalyzed);
		s1_demanalyzed = result;
		return result;
	}

	/**
	 * Works like getChild_s1, but the cast is to the token type TSequence_t.
	 */
	public final TSequence_t getChild__G_1() {
		final TSequence_t result = (TSequence_t) Util.demand(g1_demanalyzed);
		g1_demanalyzed = result;
		return result;
	}

	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(s2_demanalyzed);
		s2_demanalyzed = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0, 1 or 2 gives null rather than an exception.
		switch (index) {
			case i_s1:
				return getChild_s1();
			case i__G_1:
				return getChild__G_1();
			case i_s2:
				return getChild_s2();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it stands, without demanding it, so the result is either the
		// original argument or the already demanded child, depending on whether the matching
		// getter has run.
		switch (index) {
			case i_s1:
				return s1_demanalyzed;
			case i__G_1:
				return g1_demanalyzed;
			case i_s2:
				return s2_demanalyzed;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Indexed by Init's attribute numbers; an entry that initProductionAttributeDefinitions
		// does not set stays null.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0";
	}

	/**
	 * Checks s1, then _G_1, then s2 against their declared types by unification, demanding each
	 * child along the way. The first unification failure or SilverException is rethrown as a
	 * TraceException naming that child. When all three pass, the result is the fixed base type
	 * StrategyExpr_c whatever the children are.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}


	/**
	 * Fills the shared static tables with this production's equations; each Lazy receives the
	 * decorated node as context and reads children and inherited attributes through it.
	 */
	static void initProductionAttributeDefinitions() {
		// Demands both operands' unparse strings and joins them, so operands unparsing to "x" and
		// "y" give "(x <* y)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(new StringCatter(" <* "), new StringCatter(((StringCatter)context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")))));
		}};

		// Builds a Psequence from the two operands' ast attributes and this node's inherited
		// givenGenName, all passed lazily so none of them is evaluated here. The last argument is
		// a thunk that, when forced, calls Pnew on this context and reads the location annotation
		// from the result.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Psequence(context.childDecoratedSynthesizedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}}));
		}};

		// Operand s1 receives this node's givenGenName with "_fst" appended through the String
		// semigroup append, so "g" becomes "g_fst"; s2 gets "_snd" below, which keeps the two
		// operands' names apart.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_fst")}, null);
		}};

		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_snd")}, null);
		}};

	}
	/**
	 * The single runtime descriptor of this production, returned by getProdleton and used to
	 * rebuild nodes from ASTs or arrays.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Every check runs before any child is reified: first the result type, then exactly
			// three child ASTs, then the annotation names, which must be exactly the one name
			// silver:core:location.
			assert(annotationNames.length == annotationASTs.length);
			// location is the only annotation, so its AST is read from index 0 of annotationASTs.
			final int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object s1 = null;
			Object _G_1 = null;
			Object s2 = null;
			Object location = null;
			// Children are reified in order against their declared types; a failure is wrapped
			// with the child's name, the child count 3 and its position, so the trace shows which
			// child failed.
			try {
				s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "s1", 3, 0, e);
			}
			try {
				_G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "_G_1", 3, 1, e);
			}
			try {
				s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "s2", 3, 2, e);
			}
			try {
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "silver:core:location", e);
			}
			// Uses the four-argument constructor, so the rebuilt node gets a null origin.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(s1, _G_1, s2, location);
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children by position in the order s1, _G_1, s2, then resets the counter to
			// read location from annos[0]. Array lengths are not checked, so a children array
			// shorter than 3 or an empty annos array throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object s1 = children[counter];
			counter++;
			final Object _G_1 = children[counter];
			counter++;
			final Object s2 = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(s1, _G_1, s2, location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= s1::StrategyExpr_c '<*' s2::StrategyExpr_c ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.childTypes;
		}

	    /**
	     * Returns the same shared static table the nodes use, not a copy.
	     */
	    @Override
		public Lazy[][] getChildInheritedAttributes() {
		  return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the children by position and the location from annotations[0]; originCtx is
			// not passed to the node.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Nested applications of a function type to the argument types StrategyExpr_c, Sequence_t,
		 * StrategyExpr_c and Location, followed by the result type StrategyExpr_c, in that order.
		 */
		@Override
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")); }
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0"; }
	}
}
