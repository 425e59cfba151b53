package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;

/**
 * Function node for compilePatternGroups, with six children indexed by the i_* constants below.
 * The result is the Expr built from the first rule group, or finalFail when there are no groups.
 */
public final class PcompilePatternGroups extends FunctionNode {

	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
	public static final String[] occurs_local = new String[PcompilePatternGroups.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[PcompilePatternGroups.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcompilePatternGroups.num_local_attrs][];
	static {
		// Only the children of nonterminal type (finalFail, retType, loc) get inherited-attribute
		// slots. The two lists and the already decorated env never use these slots.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
	}
	/**
	 * Any entry of -1 marks a child whose inherited context is not tied to a type variable. This
	 * array needs one entry per child, which is six here.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PcompilePatternGroups.num_local_attrs];

	private Object child_matchEs;
	private Object child_ruleGroups;
	private Object child_finalFail;
	private Object child_retType;
	private Object child_loc;
	private Object child_env;

	public PcompilePatternGroups(final Object p_matchEs, final Object p_ruleGroups, final Object p_finalFail, final Object p_retType, final Object p_loc, final Object p_env) {
		child_matchEs = p_matchEs;
		child_ruleGroups = p_ruleGroups;
		child_finalFail = p_finalFail;
		child_retType = p_retType;
		child_loc = p_loc;
		child_env = p_env;
	}

	/**
	 * Each getter forces its child once and stores the forced value back into the field. Later
	 * calls then skip the thunk, while getChildLazy returns whatever is stored, forced or not.
	 */
	public final ConsCell getChild_matchEs() {
		Object undecorated = Util.demand(child_matchEs);
		child_matchEs = undecorated;
		return (ConsCell)undecorated;
	}

	public final ConsCell getChild_ruleGroups() {
		Object undecorated = Util.demand(child_ruleGroups);
		child_ruleGroups = undecorated;
		return (ConsCell)undecorated;
	}

	public final NExpr getChild_finalFail() {
		Object undecorated = Util.demand(child_finalFail);
		child_finalFail = undecorated;
		return (NExpr)undecorated;
	}

	public final NType getChild_retType() {
		Object undecorated = Util.demand(child_retType);
		child_retType = undecorated;
		return (NType)undecorated;
	}

	public final NLocation getChild_loc() {
		Object undecorated = Util.demand(child_loc);
		child_loc = undecorated;
		return (NLocation)undecorated;
	}

	/**
	 * env is passed in already decorated, so it is cast to DecoratedNode rather than to a
	 * nonterminal type.
	 */
	public final DecoratedNode getChild_env() {
		DecoratedNode decorated = (DecoratedNode)Util.demand(child_env);
		child_env = decorated;
		return decorated;
	}

	public final Object getChild(final int index) {
		switch (index) {
			case i_matchEs:
				return getChild_matchEs();
			case i_ruleGroups:
				return getChild_ruleGroups();
			case i_finalFail:
				return getChild_finalFail();
			case i_retType:
				return getChild_retType();
			case i_loc:
				return getChild_loc();
			case i_env:
				return getChild_env();
			default:
				return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
			case i_matchEs:
				return child_matchEs;
			case i_ruleGroups:
				return child_ruleGroups;
			case i_finalFail:
				return child_finalFail;
			case i_retType:
				return child_retType;
			case i_loc:
				return child_loc;
			case i_env:
				return child_env;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 6;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PcompilePatternGroups.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PcompilePatternGroups.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:extension:patternmatching:compilePatternGroups";
	}

	public static NExpr invoke(final OriginContext originCtx, final Object p_matchEs, final Object p_ruleGroups, final Object p_finalFail, final Object p_retType, final Object p_loc, final Object p_env) {
		try {
			final DecoratedNode context = new PcompilePatternGroups(p_matchEs, p_ruleGroups, p_finalFail, p_retType, p_loc, p_env).decorate(originCtx);
			return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
				public final NExpr eval() {
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		// The match runs on ruleGroups as the raw list
																		// (childAsIs), not a decorated child, because a list
																		// of lists of rules carries no attributes.
																		return (ConsCell)context.childAsIs(PcompilePatternGroups.i_ruleGroups);
																	}
																});
					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
						public final NExpr eval() {
							final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								@Override
								public final NExpr eval() {
									// Forced only if no pattern alternative applies. Perror aborts
									// evaluation, and the wrapper in invoke rethrows that as a
									// TraceException that names this function.
									return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:389:5\n")));
								}
							});
							return new PatternLazy<ConsCell, NExpr>() {
								@Override
								public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									if (!scrutineeIter.nil()) {
										final Thunk<ConsCell> currRule = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										return (ConsCell)scrutinee.head();
																									}
																								});
										final Thunk<ConsCell> restRules = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												return scrutinee.tail();
																											}
																										});
										return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												final Thunk<NExpr> innerMatchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																									public final NExpr eval() {
																										return (NExpr) matchFail.eval();
																									}
																								});
												return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														final Thunk<NExpr> nextFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																											public final NExpr eval() {
																												return (NExpr) innerMatchFail.eval();
																											}
																										});

														// When a group exists, the result is this function's
														// local (bindFailName) taken undecorated. currRule,
														// restRules and the fail thunks are lazy and are
														// never forced on this path, so building them costs
														// nothing unless that local's equations read them.
														return (NExpr) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups).undecorate();
													}
												}).eval();
											}
										}).eval();
									}
									// Reached only when the list is empty, because the non-empty
									// branch always returns above. The else arm is therefore dead;
									// it mirrors a match failure and would raise a runtime error
									// through Perror.
									if (scrutinee.nil()) {
										// Index 2 is i_finalFail. It is decorated with the
										// inherited attributes slotted in
										// childInheritedAttributes[2] and then undecorated to give
										// back a plain Expr.
										return (NExpr) context.childDecorated(2).undecorate();
									} else {
										return (NExpr) matchFail.eval();
									}
								}
							}.eval(context, (ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch(final Throwable t) {
			// Any failure, including a forced Perror, is wrapped so the stack trace records which
			// function was being evaluated. The original Throwable is kept as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:compilePatternGroups", t);
		}
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children are passed positionally, so their order must match the i_* indices.
			// namedNotApplicable is ignored because the function has no named parameters.
			return PcompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		public final AppTypeRep getType() {
			// This is the curried type: [Expr] -> [[AbstractMatchRule]] -> Expr -> Type ->
			// Location -> Decorated Env -> Expr. The argument order here must agree with the
			// constructor and invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:compilePatternGroups";
		}
	}
}
