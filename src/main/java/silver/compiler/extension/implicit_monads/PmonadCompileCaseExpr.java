/*
 * Chooses the Expr for a monadic case, given its scrutinee expressions, match rules, a fallback
 * expression, a return type, a location and a decorated Env. The six arguments are stored as lazy
 * children, and invoke decorates a node over them. The only child invoke forces itself is the rule
 * list. An empty list returns the fallback expression unchanged. A non-empty list returns one of
 * two locals of the decorated node, finalStep when the anyEmptyRules local is true and
 * compiledGroups otherwise. Those locals are found through index constants in Init, so the
 * decorated node computes them and invoke only picks one.
 */
package silver.compiler.extension.implicit_monads;

public final class PmonadCompileCaseExpr extends common.FunctionNode {

	/**
	 * Child positions, shared by the fields below, getChild, getChildLazy and the childAsIs(1) and
	 * childDecorated(2) reads in invoke.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_failExpr = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	/**
	 * The local count from Init sizes occurs_local, localAttributes and localInheritedAttributes
	 * together, so all three accept the same key range.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Only slots 2, 3 and 4 (Expr, Type, Location) get arrays, each sized by that nonterminal's
	 * inherited-attribute count. Slots 0 and 1 hold lists and slot 5 an already decorated Env, so
	 * they stay null and getChildInheritedAttributes returns null for them.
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
	 * Keeps each argument exactly as passed, so unevaluated children cost nothing until demanded.
	 */
	public PmonadCompileCaseExpr(final Object curEs, final Object curMl, final Object curFailExpr, final Object curRetType, final Object curLoc, final Object curEnv) {
		es = curEs;
		ml = curMl;
		failExpr = curFailExpr;
		retType = curRetType;
		loc = curLoc;
		env = curEnv;
	}
	private Object es;
	/**
	 * Each getter forces its child once with Util.demand and stores the result back in the field,
	 * so getChildLazy returns the forced value afterwards.
	 */
	public final common.ConsCell getChild_es() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(es);
		es = result;
		return result;
	}
	private Object ml;
	public final common.ConsCell getChild_ml() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(ml);
		ml = result;
		return result;
	}
	private Object failExpr;
	public final silver.compiler.definition.core.NExpr getChild_failExpr() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(failExpr);
		failExpr = result;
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
	 * env is cast to DecoratedNode, in line with the Decorated Env argument listed by
	 * Factory.getType.
	 */
	public final common.DecoratedNode getChild_env() {
		common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(env);
		env = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		case 1: return getChild_ml();
		case 2: return getChild_failExpr();
		case 3: return getChild_retType();
		case 4: return getChild_loc();
		case 5: return getChild_env();
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return es;
		case 1: return ml;
		case 2: return failExpr;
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

	public String getName() { return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr"; }

	/**
	 * Each thunk here is evaluated as soon as it is built, so invoke returns a finished Expr
	 * rather than a deferred one.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object curEs, final Object curMl, final Object curFailExpr, final Object curRetType, final Object curLoc, final Object curEnv) {
		try {
			final common.DecoratedNode context = (new PmonadCompileCaseExpr(curEs, curMl, curFailExpr, curRetType, curLoc, curEnv)).decorate(originCtx);
			return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
				public final silver.compiler.definition.core.NExpr eval() {
					// Reads the rule list without decorating it; it is forced only when the
					// pattern below inspects it.
					final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							return context.<common.ConsCell>childAsIs(1);
						}
					});
					return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
						public final silver.compiler.definition.core.NExpr eval() {
							// Thunk for the non-empty case, so the locals it reads are not
							// computed when the rule list is empty.
							final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
								public final silver.compiler.definition.core.NExpr eval() {
									return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
										public final silver.compiler.definition.core.NExpr eval() {
											new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
												public final silver.compiler.definition.core.NExpr eval() {
													return common.Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:291:5\n")));
												}
											});
											// anyEmptyRules decides the result: true gives
											// finalStep and false gives compiledGroups. Either is
											// undecorated before it is returned, so the caller
											// gets a plain Expr.
											return context.<java.lang.Boolean>localAsIs(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_264_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr).booleanValue() ? (silver.compiler.definition.core.NExpr)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_272_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr).undecorate() : (silver.compiler.definition.core.NExpr)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_260_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr).undecorate();
										}
									}).eval();
								}
							});
							return new common.PatternLazy<common.ConsCell, silver.compiler.definition.core.NExpr>() {
								public final silver.compiler.definition.core.NExpr eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
									final common.ConsCell scrutinee = scrutineeIter;
											// Example: with an empty rule list, nil() is true and
											// the fallback child (index 2) is undecorated and
											// returned. On this path invoke itself reads none of
											// es, retType, loc or env.
											if (scrutinee.nil()) {
												return (silver.compiler.definition.core.NExpr)context.childDecorated(2).undecorate();
											} else {
												// Any non-empty rule list goes through matchFail,
												// which picks between the two locals.
												return matchFail.eval();
											}
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Wraps any failure, including one from a local or forced child, with this function's
			// name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompileCaseExpr", t);
		}
	}
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Array order must match the constructor: es, ml, failExpr, retType, loc, env.
			return PmonadCompileCaseExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		public final common.AppTypeRep getType() {
			// A six-argument function from a list of Expr, a list of AbstractMatchRule, Expr,
			// Type, Location and Decorated Env to Expr. The nested AppTypeRep applies the
			// arguments in that order, then the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr"; }
	}
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new PmonadCompileCaseExpr.Factory();
}
