/*
 * Represents one match rule of the form pattern list, 'when' keyword, guard expression, '->'
 * keyword, result expression, annotated with a location. The five children are held as plain
 * objects that each typed getter passes through common.Util.demand and caches on first access.
 * Attribute equations live in static per-production tables that initProductionAttributeDefinitions
 * fills: an unparse string, errors (pattern-list errors plus an arity check against the enclosing
 * case), free variables, and a one-element matchRuleList. The tables must be filled before any
 * node is decorated, since getSynthesized reads entries that stay null until then. Prodleton
 * rebuilds a node from an AST with type and arity checks, and Factory builds one positionally from
 * arrays.
 */
package silver.compiler.extension.patternmatching;

import common.NodeFactory;
import common.RTTIManager;

public final class PmatchRuleWhen_c extends NMatchRule {

	/**
	 * Child slot indices, shared by getChild, getChildLazy, the static tables and the equations;
	 * _G_3 and _G_1 are the 'when' and '->' keyword slots, so the order here must match the
	 * constructor's and childTypes.
	 */
	public static final int i_pt = 0;
	public static final int i__G_3 = 1;
	public static final int i_cond = 2;
	public static final int i__G_1 = 3;
	public static final int i_e = 4;
	/**
	 * Stores each child exactly as passed, without demanding it, so unevaluated children stay
	 * unforced until a getter needs them; the location annotation goes to the superclass.
	 */
	public PmatchRuleWhen_c(final silver.core.NOriginInfo origin, final Object c_pt, final Object c_whenKwd, final Object c_cond, final Object c_arrowKwd, final Object c_e, final Object a_silver_core_location) {
		super(a_silver_core_location);
		child_pt = c_pt;
		child_whenKwd = c_whenKwd;
		child_cond = c_cond;
		child_arrowKwd = c_arrowKwd;
		child_e = c_e;
	}
	/**
	 * Same as the primary constructor with a null origin; used by reify, constructDirect and
	 * Factory.
	 */
	public PmatchRuleWhen_c(final Object c_pt, final Object c_whenKwd, final Object c_cond, final Object c_arrowKwd, final Object c_e, final Object a_silver_core_location) {
		this(null, c_pt, c_whenKwd, c_cond, c_arrowKwd, c_e, a_silver_core_location);
	}
	private Object child_pt;
	/**
	 * Runs the stored value through common.Util.demand, casts it, and writes the cast result back,
	 * so later calls and getChildLazy see the demanded value; a child of another type fails here
	 * with ClassCastException.
	 */
	public final silver.compiler.extension.patternmatching.NPatternList getChild_pt() {
		silver.compiler.extension.patternmatching.NPatternList result = (silver.compiler.extension.patternmatching.NPatternList)common.Util.demand(child_pt);
		child_pt = result;
		return result;
	}
	
	private Object child_whenKwd;
	/**
	 * Same demand-and-cache pattern for the 'when' keyword terminal.
	 */
	public final silver.compiler.extension.patternmatching.TWhen_kwd getChild__G_3() {
		silver.compiler.extension.patternmatching.TWhen_kwd result = (silver.compiler.extension.patternmatching.TWhen_kwd)common.Util.demand(child_whenKwd);
		child_whenKwd = result;
		return result;
	}
	
	private Object child_cond;
	/**
	 * Same demand-and-cache pattern for the guard expression.
	 */
	public final silver.compiler.definition.core.NExpr getChild_cond() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_cond);
		child_cond = result;
		return result;
	}
	
	private Object child_arrowKwd;
	/**
	 * Same demand-and-cache pattern for the '->' keyword terminal.
	 */
	public final silver.compiler.extension.patternmatching.TArrow_kwd getChild__G_1() {
		silver.compiler.extension.patternmatching.TArrow_kwd result = (silver.compiler.extension.patternmatching.TArrow_kwd)common.Util.demand(child_arrowKwd);
		child_arrowKwd = result;
		return result;
	}
	
	private Object child_e;
	/**
	 * Same demand-and-cache pattern for the result expression.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	
	/**
	 * Maps a slot index to its typed getter, so each call demands and caches that child; any index
	 * outside 0 to 4 gives null instead of throwing.
	 */
	public final Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_pt();
		case 1: return this.getChild__G_3();
		case 2: return this.getChild_cond();
		case 3: return this.getChild__G_1();
		case 4: return this.getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without demanding it; before the matching getter has run this may
	 * still be the value given to the constructor, afterwards it is the cached result.
	 */
	public final Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_pt;
		case 1: return child_whenKwd;
		case 2: return child_cond;
		case 3: return child_arrowKwd;
		case 4: return child_e;
		default: return null;
		}
	}
	/**
	 * Five, matching childTypes, childInheritedAttributes and the slot indices.
	 */
	public final int getNumberOfChildren() {
		return 5;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final common.Lazy getSynthesized(final int idx) {
		// Reads the static table shared by every node of this production; the index comes from the
		// Init attribute constants, and an attribute with no equation here gives null.
		return synthesizedAttributes[idx];
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int prod) {
		// Indexed by local attribute number, with num_local_attrs slots.
		return localInheritedAttributes[prod];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int child) {
		// Only slots 0, 2 and 4 get arrays in the static block, so the keyword slots 1 and 3 give
		// null.
		return childInheritedAttributes[child];
	}
	@Override
	public final boolean hasForward() {
		// Nothing forwards, so the runtime should never call evalForward; that method only reports
		// the inconsistency.
		return false;
	}
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c erroneously claimed to forward");
	}
	@SuppressWarnings("unchecked")
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int inhAttrIdx) {
		return forwardInheritedAttributes[inhAttrIdx];
	}
	@SuppressWarnings("unchecked")
	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int idx) {
		return occurs_local[idx];
	}
	public final String getName() {
		return "silver:compiler:extension:patternmatching:matchRuleWhen_c";
	}
	public final common.TypeRep getType() {
		// Checks each child in order against its declared type, demanding all five through the
		// getters; the first mismatch raises SilverInternalError, and any SilverException is
		// wrapped in a TraceException naming the child. Only if all five pass does it return
		// MatchRule.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), common.Reflection.getType(this.getChild_pt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'pt' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_cond()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'cond' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRuleWhen_c'", se);
		}
		return new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
	}
	/**
	 * Fills the static tables once for the whole production. The unparse equation appends
	 * right-nested so each tail is a thunk: pt, " when ", cond, " -> ", e. For patterns unparsing
	 * to "x", guard "x > 0" and result "1" it yields "x when x > 0 -> 1".
	 */
	static final void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" when "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_cond, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" -> "), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
					}})}, null);
				}})}, null);
			}})}, null);
		}};
		// The errors slot holds a collection attribute that this method touches twice; creating it
		// only when the slot is null makes the base here and the piece added below land on the
		// same object.
		if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
		}});
		// Same create-if-absent guard, here for the freeVars collection.
		if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// PremoveAll receives the pattern list's patternVars first and, lazily, the set union
			// of the guard's and result's freeVars second, so both cond and e are scanned for free
			// variables.
			return silver.util.treeset.PremoveAll.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_cond, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}}));
		}});
		// Repeats the guard so the piece is added to the errors collection created above rather
		// than to a new one.
		if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) { ((Object[])synthesizedAttributes)[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Compares the number of patterns in pt with the inherited matchRulePatternSize; equal
			// gives an empty list, otherwise a one-element list with an error.
			return ((Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
			}}), context.contextInheritedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule)}, null)).booleanValue() 
			? common.ConsCell.nil 
			: silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The error is placed at the pattern list's location, read from the location
				// annotation of the undecorated pt, not at the whole rule.
				return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_pt)))).getAnno_silver_core_location();
				}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Builds the message from the two counts: a case on 2 values with a rule of 3
					// patterns reads "case expression matching against 2 values, but this rule has
					// 3 patterns".
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("case expression matching against "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule)}, null);
						}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" values, but this rule has "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
									}})}, null);
								}}), new common.StringCatter(" patterns")}, null);
							}})}, null);
						}})}, null);
					}})}, null);
				}}));
			}}), common.ConsCell.nil);
		}});
		// The pattern list starts with an empty patternVarEnv, so no pattern variables are in
		// scope when pt is decorated.
		childInheritedAttributes[i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}};
		// Lowers this rule to a one-element list holding a PmatchRule built from pt's patternList,
		// just a pair of the undecorated guard and nothing, the undecorated result, and this
		// rule's location.
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PmatchRule(context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// transformUndecorate passes the guard as a plain tree, so the new rule
						// carries cond without this node's decoration.
						return new silver.core.Ppair(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_cond)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Pnothing();
						}}));
					}}));
				}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Unlike the arity error, this location comes from the rule node itself via
					// context.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}}));
			}}), common.ConsCell.nil);
		}};
		return;
	}
	/**
	 * Declared type per child slot; the keyword slots 1 and 3 are null.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	/**
	 * Size taken from Init; the local-attribute arrays below are all this length.
	 */
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhen_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length five, one per child; the static block sizes only the nonterminal children 0, 2
	 * and 4 by their own inherited-attribute counts.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Runtime descriptor used to rebuild and inspect nodes of this production.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmatchRuleWhen_c> {
		/**
		 * Validates before building: the requested type must unify with MatchRule, there must be
		 * exactly 5 child ASTs, and the annotation names must be exactly the location annotation.
		 * Each child is then reified in slot order against its declared type; a failure is
		 * rethrown with the production name, child name, the count 5 and the slot index, and later
		 * children are not tried.
		 */
		public final PmatchRuleWhen_c reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annNames, final silver.core.NAST[] annASTs) {
			// Only checked when Java assertions are enabled; the annotation-name check below still
			// catches most mismatches.
			assert(annNames.length == annASTs.length);
			final int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRuleWhen_c AST.");
			}
			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[1];
			expectedAnnotationNames[ia_silver_core_location] = "silver:core:location";
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation is rejected.
			if (!java.util.Arrays.equals(annNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annNames, "none") + ".");
			Object c_pt = null;
			try {
				c_pt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "pt", 5, 0, e);
			}
			Object c_whenKwd = null;
			try {
				c_whenKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "_G_3", 5, 1, e);
			}
			Object c_cond = null;
			try {
				c_cond = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "cond", 5, 2, e);
			}
			Object c_arrowKwd = null;
			try {
				c_arrowKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "_G_1", 5, 3, e);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "e", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annASTs[ia_silver_core_location]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", "silver:core:location", e);
			}
			return new PmatchRuleWhen_c(c_pt, c_whenKwd, c_cond, c_arrowKwd, c_e, a_silver_core_location);
		}
		/**
		 * Takes children 0 to 4 and annotation 0 in order without checking lengths, so a short
		 * array fails with ArrayIndexOutOfBoundsException; counter is reset before the annotations
		 * are read.
		 */
		public final PmatchRuleWhen_c constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_pt = children[counter];
			counter++;
			final Object c_whenKwd = children[counter];
			counter++;
			final Object c_cond = children[counter];
			counter++;
			final Object c_arrowKwd = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annotations[counter];
			counter++;
			return new PmatchRuleWhen_c(c_pt, c_whenKwd, c_cond, c_arrowKwd, c_e, a_silver_core_location);
		}
		public final common.RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() {
			return NMatchRule.nonterminalton;
		}
		public final String getName() {
			return "silver:compiler:extension:patternmatching:matchRuleWhen_c";
		}
		public final String getTypeUnparse() {
			// Source-level signature string; 'when' and '->' name the two keyword children.
			return "top::MatchRule ::= pt::PatternList 'when' cond::Expr '->' e::Expr ";
		}
		/**
		 * Must equal getNumberOfChildren and the length of childTypes.
		 */
		public final int getChildCount() {
			return 5;
		}
		public final int getAnnoCount() {
			return 1;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public final common.RTTIManager.Prodleton<PmatchRuleWhen_c> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared descriptor, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PmatchRuleWhen_c> prodleton = new Prodleton();
	public static final class Factory extends common.NodeFactory<silver.compiler.extension.patternmatching.NMatchRule> {
		public final silver.compiler.extension.patternmatching.NMatchRule invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
			// Positional mapping: children 0 to 4 are pt, 'when', cond, '->', e, and
			// annotations[0] is the location; the origin context is not passed on.
			return new PmatchRuleWhen_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Curried type: a five-argument function with one named argument "location", applied
			// in turn to the five child types and Location, producing MatchRule.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:matchRuleWhen_c";
		}
	}
	/**
	 * Shared factory instance typed at NMatchRule.
	 */
	public static final NodeFactory<NMatchRule> factory = new Factory();

}
