/*
 * Chooses the Expr for a list of rule groups in a monadic case, given the expressions being
 * matched, a fallback expression, a return type, a location and a decorated Env. invoke decorates
 * a node over the six lazy arguments and forces only the rule-group list. An empty list returns
 * the fallback expression unchanged. A non-empty list is resolved through locals of the decorated
 * node: when the firstPatt local reports patternIsVariable, the result is currentVarCase;
 * otherwise it is currentConCase. All three locals are found by index constants in Init, so the
 * decorated node computes them and invoke only selects one.
 */
package silver.compiler.extension.implicit_monads;

public final class PmonadCompilePatternGroups extends common.FunctionNode {

	/**
	 * Child positions, shared by the fields below, getChild, getChildLazy and the childAsIs(1) and
	 * childDecorated(2) reads in invoke.
	 */
	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	/**
	 * The local count from Init sizes occurs_local, localAttributes and localInheritedAttributes,
	 * so all three share one key range.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Only slots 2, 3 and 4 (Expr, Type, Location) get arrays, each sized by that nonterminal's
	 * inherited-attribute count. Slots 0, 1 and 5 stay null, so getChildInheritedAttributes
	 * returns null for the lists and the decorated Env.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
	}

	/**
	 * Stores each argument as passed; none is evaluated until a getter or the decorated node asks
	 * for it.
	 */
	public PmonadCompilePatternGroups(final Object curMatchEs, final Object curRuleGroups, final Object curFinalFail, final Object curRetType, final Object curLoc, final Object curEnv) {
		matchEs = curMatchEs;
		ruleGroups = curRuleGroups;
		finalFail = curFinalFail;
		retType = curRetType;
		loc = curLoc;
		env = curEnv;
	}
	private Object matchEs;
	/**
	 * Each getter forces its child once with Util.demand and writes the result back, so later
	 * reads and getChildLazy see the evaluated value.
	 */
	public final common.ConsCell getChild_matchEs() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(matchEs);
		matchEs = result;
		return result;
	}
	private Object ruleGroups;
	/**
	 * Per Factory.getType, this is a list of lists of AbstractMatchRule, one inner list per group.
	 */
	public final common.ConsCell getChild_ruleGroups() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(ruleGroups);
		ruleGroups = result;
		return result;
	}
	private Object finalFail;
	public final silver.compiler.definition.core.NExpr getChild_finalFail() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(finalFail);
		finalFail = result;
		return result;
	}
	private Object retType;
	public final silver.compiler.definition.type.NType getChild_retType() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(retType);
		retType = result;
		return result;
	}
	private Object loc;
	public final silver.core.NLocation getChild_loc() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(loc);
		loc = result;
		return result;
	}
	private Object env;
	/**
	 * env is cast to DecoratedNode, in line with the Decorated Env argument in the type rep.
	 */
	public final common.DecoratedNode getChild_env() {
		common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(env);
		env = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_matchEs();
		case 1: return getChild_ruleGroups();
		case 2: return getChild_finalFail();
		case 3: return getChild_retType();
		case 4: return getChild_loc();
		case 5: return getChild_env();
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return matchEs;
		case 1: return ruleGroups;
		case 2: return finalFail;
		case 3: return retType;
		case 4: return loc;
		case 5: return env;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		 return 6; 
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups"; }

	/**
	 * The nested thunks are each evaluated as soon as they are built, so invoke returns a finished
	 * Expr rather than a deferred one.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object curMatchEs, final Object curRuleGroups, final Object curFinalFail, final Object curRetType, final Object curLoc, final Object curEnv) {
		try {
			final common.DecoratedNode context = (new PmonadCompilePatternGroups(curMatchEs, curRuleGroups, curFinalFail, curRetType, curLoc, curEnv)).decorate(originCtx);
			return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
				public final silver.compiler.definition.core.NExpr eval() {
					// Reads the rule-group list without decorating it; it is forced only when the
					// pattern below is evaluated.
					final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							return context.<common.ConsCell>childAsIs(1);
						}
					});
					return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
						public final silver.compiler.definition.core.NExpr eval() {
							// Deferred error Expr with the match-failure message; Perror.invoke is
							// called only if this thunk is forced.
							final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
								public final silver.compiler.definition.core.NExpr eval() {
									return common.Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:351:5\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, silver.compiler.definition.core.NExpr>() {
								public final silver.compiler.definition.core.NExpr eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
									final common.ConsCell scrutinee = scrutineeIter;
											// Every non-empty group list returns from inside this
											// branch, so the nil test further down only has to
											// handle the empty list.
											if (!scrutineeIter.nil()) {
												// head and tail bindings of the pattern, not used by the rule
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return (common.ConsCell)scrutinee.head();
													}
												});
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return scrutinee.tail();
													}
												});
												return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
													public final silver.compiler.definition.core.NExpr eval() {
														final common.Thunk<silver.compiler.definition.core.NExpr> nestedMatchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
															public final silver.compiler.definition.core.NExpr eval() {
																return matchFail.eval();
															}
														});
														return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
															public final silver.compiler.definition.core.NExpr eval() {
																new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
																	public final silver.compiler.definition.core.NExpr eval() {
																		return nestedMatchFail.eval();
																	}
																});
																// firstPatt is read as a DecoratedNode local and
																// asked for patternIsVariable, using the index from
																// the patternmatching Init. Example: if it yields
																// true, currentVarCase is undecorated and returned;
																// if false, currentConCase is. In both cases the
																// caller receives a plain Expr.
																return ((java.lang.Boolean)context.<common.DecoratedNode>localAsIs(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_320_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue() ? (silver.compiler.definition.core.NExpr)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_346_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups).undecorate() : (silver.compiler.definition.core.NExpr)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_336_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups).undecorate();
															}
														}).eval();
													}
												}).eval();
											}
											// Example: with ruleGroups empty, the fallback child
											// (index 2) is undecorated and returned, and invoke
											// itself reads none of matchEs, retType, loc or env.
											if (scrutinee.nil()) {
												return (silver.compiler.definition.core.NExpr)context.childDecorated(2).undecorate();
											} else {
												return matchFail.eval();
											}
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Wraps any failure, including one raised while computing a local or forcing a child,
			// with this function's name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompilePatternGroups", t);
		}
	}
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Array order must match the constructor: matchEs, ruleGroups, finalFail, retType,
			// loc, env. Annotations are ignored.
			return PmonadCompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		public final common.AppTypeRep getType() {
			// A six-argument function from a list of Expr, a list of lists of AbstractMatchRule,
			// Expr, Type, Location and Decorated Env to Expr. It differs from the case-expression
			// form only in its second argument being nested one list deeper.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups"; }
	}
	/**
	 * A single shared factory instance, so callers that build nodes through a NodeFactory need not
	 * construct their own.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new PmonadCompilePatternGroups.Factory();
}
