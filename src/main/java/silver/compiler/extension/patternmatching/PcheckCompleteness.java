/*
 * Computes a Maybe list of Pattern from a list of pattern rows. It first checks guard locals, then
 * hands off to whichever precomputed result local fits the kind of patterns found; if none fits,
 * it recurses on the rows with their first column removed. invoke decorates a fresh node over lst,
 * env and flowEnv, reads numPatts, allSameLen, isBoolPatts, isListPatts, isPrimPatts and
 * consGroup, and returns the chosen local undecorated. In the fallback it calls itself through
 * invoke, matches the answer against Just and Nothing, and puts a wildcard in front of a Just row.
 * Factory exposes invoke to callers that pass an argument array.
 */
package silver.compiler.extension.patternmatching;

import silver.core.NMaybe;

public final class PcheckCompleteness extends common.FunctionNode {
	/**
	 * Child slot numbers shared by getChild, getChildLazy, childInheritedAttributes and the
	 * Factory's argument order.
	 */
	public static final int i_lst = 0;
	public static final int i_env = 1;
	public static final int i_flowEnv = 2;
	/**
	 * Length of the local tables, taken from Init; invoke's local keys index them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Children start as the values passed in, possibly thunks, and are replaced by their forced
	 * values on first getChild_ access.
	 */
	private Object lst;
	private Object env;
	private Object flowEnv;
	public static final common.NodeFactory<NMaybe> factory = new Factory();
	
	static {
		// Only child 2 (flowEnv) gets an inherited-attribute array, sized by FlowEnv's inherited
		// attribute count; the lst and env entries remain null.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
	}
	
	public PcheckCompleteness(final Object lst, final Object env, final Object flowEnv) {
		super();
		this.lst = lst;
		this.env = env;
		this.flowEnv = flowEnv;
	}
	
	/**
	 * Forces lst and stores the result back so it is evaluated once; getChild_env and
	 * getChild_flowEnv follow the same force-and-cache steps.
	 */
	public final common.ConsCell getChild_lst() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.lst);
		this.lst = result;
		return result;
	}
	
	public final common.DecoratedNode getChild_env() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.env);
		this.env = result;
		return result;
	}
	
	public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
		final silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(this.flowEnv);
		this.flowEnv = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_lst:
			return getChild_lst();
		case i_env:
			return getChild_env();
		case i_flowEnv:
			return getChild_flowEnv();
		default:
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_lst:
			return this.lst;
		case i_env:
			return this.env;
		case i_flowEnv:
			return this.flowEnv;
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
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
	public final String getNameOfLocalAttr(final int iNum) {
		return occurs_local[iNum];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:checkCompleteness";
	}
	
	/**
	 * All locals are read from the one decorated node built here, and each branch returns its
	 * chosen local undecorated.
	 */
	public static NMaybe invoke(final common.OriginContext originCtx, final Object lst, final Object env, final Object flowEnv) {
		try {
			final common.DecoratedNode context = new PcheckCompleteness(lst, env, flowEnv).decorate(originCtx);
			// The guard compares numPatts with 0 through Eq Integer, and because of &&
			// short-circuiting, allSameLen is only forced when numPatts is nonzero; if either test
			// fails the result is Nothing. Otherwise the tests run in order: isBoolPatts,
			// isListPatts, isPrimPatts, then length of consGroup greater than 0 through Ord
			// Integer. The first one that holds picks boolComp, listComp, primComp or ntComp, so
			// boolComp wins when several hold.
			return !((java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness), java.lang.Integer.valueOf(0) }, null)).booleanValue() && ((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness)).booleanValue() ? (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness).undecorate()) : (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness).undecorate()) : (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness).undecorate()) : (((java.lang.Boolean) new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness) }, null); } }), java.lang.Integer.valueOf(0) }, null)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness).undecorate()) : (new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
		// Fallback: map tail drops the first pattern of every row, so rows [p1,p2,p3] become
		// [p2,p3]. env is passed on lazily as given, and the flowEnv child is undecorated before
		// the call; the result is decorated and matched below.
		common.Thunk<NMaybe> matchExpr = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return PcheckCompleteness.invoke(originCtx, 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { silver.core.Ptail.factory, context.childAsIsLazy(0) }, null); } }), 
				context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));} });
		return (new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
			// Held in a thunk, so error is only raised when it is evaluated, which happens when
			// the match below reaches neither Just nor Nothing.
			common.Thunk<NMaybe> matchFail = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe) common.Util.uncheckedCast((silver.core.Perror.invoke(originCtx,
					new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:620:30\n"))));} });
				// Loops over the scrutinee. A Just or a Nothing returns at once; any other
				// production is replaced by its forward and checked again.
				return new common.PatternLazy<common.DecoratedNode, NMaybe>() {
					
					@Override
					public final NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						while(true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutinee.undecorate();
							if (scrutineeNode instanceof silver.core.Pjust) {
							// Reads the Just's child 0 lazily, so the recursive row is not forced
							// when it is matched.
							common.Thunk<common.ConsCell> pvPlst = ((common.Thunk)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {return (common.ConsCell) scrutinee.childAsIs(0);} })));
							return (new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
								new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe) matchFail.eval();} });
								return (new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
									common.Thunk<common.ConsCell> plst = ((common.Thunk)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {return (common.ConsCell) pvPlst.eval();} })));
									// Puts the dropped column back as a wildcard: a recursive Just
									// [p2,p3] becomes Just [_, p2, p3], with the underscore token
									// and the pattern both at bogusLoc.
									return new silver.core.Pjust(
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx,
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PwildcPattern(
											new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(originCtx)); } }),
											new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } }));
											} }), 
										plst);
									} }));} })).eval();} })).eval();
							}
							// A Nothing from the recursive call passes through unchanged.
							if (scrutineeNode instanceof silver.core.Pnothing) {
							return new silver.core.Pnothing();
							}
							else {
								// The scrutinee is neither Just nor Nothing and has no forward
								// left, so evaluation ends in the matchFail error.
								if (!scrutineeIter.undecorate().hasForward()) {
									return (NMaybe) matchFail.eval();
								}
								else
								{
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}
					}
				}.eval(context,((NMaybe)matchExpr.eval()).decorate(context, (common.Lazy[]) null));} })).eval();} }).eval()))))) : new silver.core.Pnothing();
		} catch (Throwable t) {
			// Only failures raised while invoke runs are wrapped with the function name; thunks
			// forced later are outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkCompleteness", t);
		}
	}
	
	// Factory for the function
	public static final class Factory extends common.NodeFactory<NMaybe> {
		
		public Factory() { super(); }
		
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional mapping: 0 lst, 1 env, 2 flowEnv. Annotations are ignored.
			return PcheckCompleteness.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a list of lists of decorated Pattern, a decorated Env and a FlowEnv,
			// returning Maybe of a list of Pattern.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkCompleteness";
		}
		
	}
	
}
