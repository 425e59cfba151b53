/*
 * Prints two values as s-expression text between fixed start and end marker lines, threading an IO
 * token through the print. `invoke` wraps its three lazy arguments in a node and decorates it,
 * then builds the output string as nested, thunked Semigroup String appends that read the first
 * two children through the decorated context. The finished string and the third child go to
 * `PprintT.invoke`, which forces both and performs the print. `Factory` maps a positional children
 * array onto `invoke`, and the child getters force a child once and cache the forced value in its
 * field.
 */
package silver.core;

import common.FunctionNode;

public final class PprintObjectPairForOriginsViz extends FunctionNode {
	/**
	 * Child positions: start is 0, stop is 1 and io is 2; these match the `getChild` switches and
	 * the order in which `Factory.invoke` reads its array.
	 */
	public static final int i_start = 0;
	public static final int i_stop = 1;
	public static final int i_io = 2;
	/**
	 * The local attribute count comes from `Init` and sizes the three per-local arrays below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_printObjectPairForOriginsViz;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, three in all, and each slot starts out null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field first holds whatever the caller passed, possibly a thunk, and is
	 * overwritten with the forced value on the first getter call.
	 */
	private Object child_start;
	private Object child_stop;
	private Object child_io;
	
	public PprintObjectPairForOriginsViz(final Object c_start, final Object c_stop, final Object c_io) {
		super();
		
		this.child_start = c_start;
		this.child_stop = c_stop;
		this.child_io = c_io;
	}
	
	public final Object getChild_start() {
		// `demand` forces the value, and writing it back means later calls return the cached
		// result without evaluating again.
		final Object result = common.Util.demand(child_start);
		child_start = result;
		return result;
	}
	public final Object getChild_stop() {
		final Object result = common.Util.demand(child_stop);
		child_stop = result;
		return result;
	}
	public final common.IOToken getChild_io() {
		// The cast makes a non-token io child fail here with a ClassCastException.
		final common.IOToken result = (common.IOToken)common.Util.demand(child_io);
		child_io = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_start();
		case 1: return getChild_stop();
		case 2: return getChild_io();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_start;
		case 1: return child_stop;
		case 2: return child_io;
		default: return null;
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:printObjectPairForOriginsViz";
	}
	
	public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_start, final Object c_stop, final Object c_io) {
		try {
			// After decoration the thunks below can fetch children with `childAsIsLazy`, so
			// neither value is rendered until the print forces the string.
			final common.DecoratedNode context = new PprintObjectPairForOriginsViz(c_start, c_stop, c_io).decorate(originCtx);
			// The appends nest to the right: start marker + ("\n" + (sexprify(start) + ("\n" +
			// (sexprify(stop) + ("\n" + end marker))))). If start renders as A and stop as B, the
			// printed text is "\n\n\n---SVDRAW2 START---\nA\nB\n---SVDRAW2 END---\n\n\n".
			return silver.core.PprintT.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("\n\n\n---SVDRAW2 START---"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.core.Psexprify.invoke(originCtx, context.childAsIsLazy(0)); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.core.Psexprify.invoke(originCtx, context.childAsIsLazy(1)); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new common.StringCatter("\n"), new common.StringCatter("---SVDRAW2 END---\n\n\n") }, null); } }) }, null); } }) }, null); } }) }, null); } }) }, null); } }) }, null); } }), context.childAsIsLazy(2));
		} catch (Throwable t) {
			// Any Throwable, errors included, is rethrown inside a TraceException that names this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:printObjectPairForOriginsViz", t);
		}
	}
	
	public static final common.NodeFactory<common.IOToken> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { super(); }
		
		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// `children` needs at least three entries in start, stop, io order, and
			// `namedNotApplicable` is ignored.
			return PprintObjectPairForOriginsViz.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// The type is a three-argument function: start and stop each get their own fresh type
			// variable, the third argument is an IOToken, and the result is an IOToken.
			final common.VarTypeRep freshTypeVar_12033 = new common.VarTypeRep(); final common.VarTypeRep freshTypeVar_12038 = new common.VarTypeRep(); return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), freshTypeVar_12033), freshTypeVar_12038), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:printObjectPairForOriginsViz";
		}
	}
}
