/*
 * Defines one tree node kind for strategy expressions, written as the keywords rule, on and of, a
 * type, an optional bar, a match-rule list and end, with a location annotation. Children are
 * stored as given, possibly unevaluated, and each getter forces and caches its child on first use.
 * Attribute equations live in static tables shared by all instances;
 * initProductionAttributeDefinitions fills the unparse and ast slots, and the getters index those
 * tables. The nested Prodleton rebuilds nodes from reflected ASTs or plain arrays, and Factory
 * builds them positionally from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node class for one strategy-expression form; it does not forward, so every attribute it supplies
 * comes from its own tables.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 extends NStrategyExpr_c {

	/**
	 * Child slot indices 0 to 6, in source order: rule, on, ty, of, opt_vbar, ml, end; getChild,
	 * getChildLazy and reify all rely on this numbering.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_ty = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_2 = 4;
	public static final int i_ml = 5;
	public static final int i__G_0 = 6;
	/**
	 * One entry per child slot; only the nonterminal children ty and ml carry a type name, and the
	 * terminal slots are null.
	 */
	public static final String[] childTypes = new String[]{null,null,"silver:compiler:definition:type:syntax:TypeExpr",null,null,"silver:compiler:extension:patternmatching:MRuleList",null};
	/**
	 * Local-attribute count comes from the grammar's Init class; occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Seven rows, one per child slot; the static block below allocates rows only for ty and ml, so
	 * the other rows stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_ty] = new common.Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_ml] = new common.Lazy[NMRuleList.num_inh_attrs];

	}

	/**
	 * One entry per child slot, all -1 for this production.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds whatever the constructor received until its getter runs, after which
	 * it holds the forced, cast value.
	 */
	private Object child_rule;
	private Object child_on;
	private Object child_ty;
	private Object child_of;
	private Object child_opt_vbar;
	private Object child_ml;
	private Object child_end;

	/**
	 * Single shared instances used for reflection and generic construction of this node kind.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> prodleton = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.Prodleton();
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.Factory();

	/**
	 * Stores the children without forcing them, so a child may be a thunk that the getters resolve
	 * later; the location annotation goes to the superclass constructor.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final NOriginInfo origin, final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_opt_vbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_rule = c_rule;
		this.child_on = c_on;
		this.child_ty = c_ty;
		this.child_of = c_of;
		this.child_opt_vbar = c_opt_vbar;
		this.child_ml = c_ml;
		this.child_end = c_end;

	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_opt_vbar, final Object c_ml, final Object c_end, final Object a_silver_core_location) {
		this(null, c_rule, c_on, c_ty, c_of, c_opt_vbar, c_ml, c_end, a_silver_core_location);
	}

	/**
	 * Forces the stored child with Util.demand, casts it to the terminal type and writes it back,
	 * so later calls and getChildLazy see the evaluated value rather than re-evaluating. A child
	 * of the wrong class fails here with a ClassCastException.
	 */
	public final TRule_t getChild__G_6() {
		final TRule_t result = (TRule_t)common.Util.demand(this.child_rule);
		child_rule = result;
		return result;
	}
	public final TOn_kwd getChild__G_5() {
		final TOn_kwd result = (TOn_kwd)common.Util.demand(this.child_on);
		child_on = result;
		return result;
	}
	public final NTypeExpr getChild_ty() {
		final NTypeExpr result = (NTypeExpr)common.Util.demand(this.child_ty);
		child_ty = result;
		return result;
	}
	public final TOf_kwd getChild__G_3() {
		final TOf_kwd result = (TOf_kwd)common.Util.demand(this.child_of);
		child_of = result;
		return result;
	}
	public final TOpt_Vbar_t getChild__G_2() {
		final TOpt_Vbar_t result = (TOpt_Vbar_t)common.Util.demand(this.child_opt_vbar);
		child_opt_vbar = result;
		return result;
	}
	public final NMRuleList getChild_ml() {
		final NMRuleList result = (NMRuleList)common.Util.demand(this.child_ml);
		child_ml = result;
		return result;
	}
	public final TEnd_kwd getChild__G_0() {
		final TEnd_kwd result = (TEnd_kwd)common.Util.demand(this.child_end);
		child_end = result;
		return result;
	}

	/**
	 * Maps a slot index to its forcing getter; for example index 2 (i_ty) returns getChild_ty().
	 * Any index outside 0 to 6 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i__G_6:
				return this.getChild__G_6();
			case i__G_5:
				return this.getChild__G_5();
			case i_ty:
				return this.getChild_ty();
			case i__G_3:
				return this.getChild__G_3();
			case i__G_2:
				return this.getChild__G_2();
			case i_ml:
				return this.getChild_ml();
			case i__G_0:
				return this.getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the raw field without forcing, so the result is a thunk before the matching getter
	 * has run and the cached value afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_6:
				return this.child_rule;
			case i__G_5:
				return this.child_on;
			case i_ty:
				return this.child_ty;
			case i__G_3:
				return this.child_of;
			case i__G_2:
				return this.child_opt_vbar;
			case i_ml:
				return this.child_ml;
			case i__G_0:
				return this.child_end;
			default:
				return null;
		}
	}

	/**
	 * Must stay in step with the seven index constants and the seven constructor child parameters.
	 */
	@Override
	public final int getNumberOfChildren() { return 7; }

	/**
	 * Looks up the shared equation table; a slot that initProductionAttributeDefinitions did not
	 * fill returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Returns the per-child inherited-equation row; only the ty and ml rows are allocated by the
	 * static block.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Always throws, which is consistent with hasForward returning false, so callers are expected
	 * to check hasForward first.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public final String getNameOfLocalAttr(final int index) { 
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0"; }
	/**
	 * Forces every child in order and unifies each runtime type with the expected grammar type. A
	 * SilverException raised while handling a child is wrapped in a TraceException naming that
	 * child. If every check passes, the node's type is StrategyExpr_c.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), common.Reflection.getType(this.getChild__G_6())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_5())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), common.Reflection.getType(this.getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), common.Reflection.getType(this.getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(this.getChild_ml())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Installs lazily evaluated equations into the shared synthesized table, one for unparse and
	 * one for ast; these slots stay null until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: "rule on " ++ ty.unparse ++ " of " ++ ml.unparse ++ " end"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { 
			// Builds the text as right-nested appends, each right operand wrapped in a thunk so
			// later pieces are only computed when the string is demanded. For example, with ty
			// unparsing to "Expr" and ml to "x -> y", the result is "rule on Expr of x -> y end".
			// The optional bar child is not included in the text.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().
					invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("rule on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
						public final Object eval() {
							// Takes the unparse of the decorated ty child lazily through the
							// context rather than forcing the child here.
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().
								invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ty,silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().
											invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" of "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
															public final Object eval() {
																// Innermost step: appends ml's unparse and the
																// closing " end".
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().
																	invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList),new common.StringCatter(" end")}, null);}
												})}, null);}
								})}, null);}
				})}, null);}
			};
		// Builds the abstract form as a rewriteRule node from a name, the undecorated ty and ml
		// children, the inherited givenGenName from this node's context, and a location; all
		// arguments are passed as thunks or lazies.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { 
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.extension.strategyattr.PrewriteRule(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
						public final Object eval() {
							// The rule's name is the fixed text "top", placed at this node's own
							// location.
							return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("top"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
									public final Object eval() {
										// Undecorates the context with new and reads the location
										// annotation from that node.
										return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}
								}));}
				}),  common.Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_ty)), common.Thunk.<silver.compiler.extension.patternmatching.NMRuleList>transformUndecorate(context.childDecoratedLazy(i_ml)), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
						// Same location lookup as above, supplied again as the rewriteRule's own
						// location annotation.
						public final Object eval() {
							return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}
				}));}
			};
	}

	/**
	 * Reflection handle for this production, used to rebuild nodes from AST values or arrays and
	 * to report the production's shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are parallel arrays and must pair up one to one.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c; otherwise reify fails
			// before looking at any child.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 AST.");
			// Exactly seven child ASTs are required, one per slot in index order.
			if (childASTs.length != 7)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 expected " + 7 + " child(ren), but got "+ childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals demands the same length and order, so the annotations must be exactly
			// the single location name; an empty array or any extra name fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_rule = null;
			try {
				// Each child is reified at its expected grammar type in slot order; a failure is
				// rethrown with the child's name, the child count 7 and its position, here 0.
				c_rule = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_6", 7, 0, e);
			}

			Object c_on = null;
			try {
				c_on = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_5", 7, 1, e);
			}

			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "ty", 7, 2, e);
			}

			Object c_of = null;
			try {
				c_of = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_3", 7, 3, e);
			}

			Object c_opt_vbar = null;
			try {
				c_opt_vbar = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[4]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_2", 7, 4, e);
			}

			Object c_ml = null;
			try {
				c_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[5]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "ml", 7, 5, e);
			}

			Object c_end = null;
			try {
				c_end = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[6]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_0", 7, 6, e);
			}

			Object a_silver_core_location = null;
			try {
				// Index 0 is the location annotation, since the name check above accepted only
				// that single name.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0", "silver:core:location", e);
			}

			// Builds the node through the constructor without an origin argument, so no origin is
			// given.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(c_rule, c_on, c_ty, c_of, c_opt_vbar, c_ml, c_end, a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_rule = children[counter];
			counter++;
			final Object c_on = children[counter];
			counter++;
			final Object c_ty = children[counter];
			counter++;
			final Object c_of = children[counter];
			counter++;
			final Object c_opt_vbar = children[counter];
			counter++;
			final Object c_ml = children[counter];
			counter++;
			final Object c_end = children[counter];
			counter++;

			// The counter restarts at zero because annotations are indexed separately from
			// children.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;


			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(c_rule, c_on, c_ty, c_of, c_opt_vbar, c_ml, c_end, a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0"; }

		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }

		/**
		 * Signature text for messages; the optional bar child has no name, matching its absence
		 * from the unparse text.
		 */
		@Override
		public String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= 'rule' 'on' ty::TypeExpr 'of' Opt_Vbar_t ml::MRuleList 'end' ";
		}

		/**
		 * Counts reported to reflection; they must match the seven children and the single
		 * location annotation.
		 */
		@Override
		public int getChildCount() { return 7; }

		@Override
		public int getAnnoCount() { return 1; }

		@Override
		public String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.occurs_inh; }

		@Override
		public String[] getChildTypes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes; }

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Generic constructor used when the production is applied as a function value; the origin
	 * context argument is not used.
	 */
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken positionally in slot order and the first annotation is the
			// location, the same layout as constructDirect.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type of the constructor: a seven-child function with one named annotation,
			// applied in turn to each child type and to Location, ending in StrategyExpr_c. For
			// example, supplying all seven children and the location leaves a StrategyExpr_c.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{ "location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Rule_t")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			// Prints the full production name, the same string getName returns.
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0";
		}
	}
}
