/*
 * Decides, for columns of boolean patterns, a Maybe list of Pattern: either the subcallResult
 * local or a new row that starts with a true or false pattern and continues with wildcards. The
 * constructor stores four children that may still be thunks. invoke decorates a fresh node over
 * them and reads the locals foundVar, foundTrue, foundFalse, numPatts and subcallResult from that
 * decorated context. Factory lets callers invoke the function with a positional argument array.
 * The getChild accessors force each child and cache it, while getChildLazy returns whatever is
 * currently stored.
 */
package silver.compiler.extension.patternmatching;

import silver.core.NMaybe;

public final class PcheckBooleanCompleteness extends common.FunctionNode {
	/**
	 * Child slot numbers in the order invoke and Factory.invoke take the arguments; getChild,
	 * getChildLazy and childInheritedAttributes are all indexed by these.
	 */
	public static final int i_conPatts = 0;
	public static final int i_varPatts = 1;
	public static final int i_env = 2;
	public static final int i_flowEnv = 3;
	/**
	 * Length of the local tables below, taken from Init; the local keys read in invoke index into
	 * these arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child, indexed by the i_ constants above.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds the argument as passed, possibly an unevaluated thunk, and is
	 * overwritten with the forced value the first time its getChild_ accessor runs.
	 */
	private Object conPatts;
	private Object varPatts;
	private Object env;
	private Object flowEnv;
	public static final common.NodeFactory<NMaybe> factory = new Factory();
	
	static {
		// Only child 3 (flowEnv) gets an inherited-attribute array here, sized by FlowEnv's
		// inherited attribute count; the entries for the other three children stay null.
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
	}
	
	public PcheckBooleanCompleteness(final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
		super();
		this.conPatts = conPatts;
		this.varPatts = varPatts;
		this.env = env;
		this.flowEnv = flowEnv;
	}
	
	/**
	 * demand forces the stored value if it is a thunk, and writing the result back means later
	 * calls return it without forcing again; the other three getChild_ accessors work the same
	 * way, differing only in the cast.
	 */
	public final common.ConsCell getChild_conPatts() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.conPatts);
		this.conPatts = result;
		return result;
	}
	
	public final common.ConsCell getChild_varPatts() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.varPatts);
		this.varPatts = result;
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
		case i_conPatts:
			return getChild_conPatts();
		case i_varPatts:
			return getChild_varPatts();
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
		case i_conPatts:
			return this.conPatts;
		case i_varPatts:
			return this.varPatts;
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
		return 4;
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
		return "silver:compiler:extension:patternmatching:checkBooleanCompleteness";
	}
	
	/**
	 * Both rows built here pass numPatts minus one to generateWildcards: with numPatts = 3 it
	 * receives 2, the count left once the leading true or false pattern takes the first place. The
	 * true and false keyword tokens and the patterns all get bogusLoc locations. Every piece is
	 * wrapped in a Thunk, so nothing is built until the returned list is inspected.
	 */
	public static NMaybe invoke(final common.OriginContext originCtx, final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
		try {
			final common.DecoratedNode context = new PcheckBooleanCompleteness(conPatts, varPatts, env, flowEnv).decorate(originCtx);
			// The branches are tested in a fixed order. A true foundVar returns subcallResult at
			// once. Otherwise, foundTrue and foundFalse both true also return subcallResult, and
			// foundTrue alone gives Just(falsePattern :: wildcards). When foundTrue is false the
			// answer is Just(truePattern :: wildcards), because foundFalse is only read on the
			// foundTrue branch.
			return ((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_795_2_foundVar__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_808_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness).undecorate()) : (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_793_2_foundTrue__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness)).booleanValue() ? (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_794_2_foundFalse__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness)).booleanValue() ? ((NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_808_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness).undecorate()) : (new silver.core.Pjust(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx,
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PfalsePattern(
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), silver.core.PbogusLoc.invoke(originCtx)); } }),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } }));
				} }), 
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgenerateWildcards.invoke(originCtx,
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((java.lang.Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_791_2_numPatts__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness)).intValue() - 1; } })
				); } }));
	} })))) : new silver.core.Pjust(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx,
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PtruePattern(
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), silver.core.PbogusLoc.invoke(originCtx)); } }),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } }));
			} }), 
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgenerateWildcards.invoke(originCtx,
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((java.lang.Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_791_2_numPatts__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness)).intValue() - 1; } })
			); } }));
	} })));
		} catch (Throwable t) {
			// A Throwable raised while invoke itself runs is rethrown wrapped with the function
			// name. Thunks forced after invoke returns are outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkBooleanCompleteness", t);
		}
	}
	
	// Factory for the function
	public static final class Factory extends common.NodeFactory<NMaybe> {
		
		public Factory() { super(); }
		
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the argument array onto invoke by position: 0 conPatts, 1 varPatts, 2 env, 3
			// flowEnv. The annotations array is not used.
			return PcheckBooleanCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: two lists of lists of decorated Pattern, then a decorated Env and a
			// FlowEnv, returning Maybe of a list of Pattern.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkBooleanCompleteness";
		}
		
	}
	
}
