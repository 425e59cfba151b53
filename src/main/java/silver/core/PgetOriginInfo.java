/*
 * Looks up origin information for a value of any type and returns it as a Maybe of OriginInfo. The
 * static invoke wraps the argument in a one-child node, decorates it, and hands the still-lazy
 * child to PjavaGetOrigin, returning that result unchanged. The Factory exposes the same call and
 * declares a fresh type variable for the argument, so any type is accepted. Failures are wrapped
 * in a TraceException named after the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PgetOriginInfo extends FunctionNode {
	public static final int i_arg = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getOriginInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PgetOriginInfo.num_local_attrs];
	private Object child_arg;
	public PgetOriginInfo(final Object c_arg) {
		super();
		child_arg = c_arg;
	}
	/**
	 * Forces the stored argument and caches it in the field. There is no cast, since the argument
	 * may be of any type.
	 */
	public final Object getChild_arg() {
		final Object undecorated = Util.demand(child_arg);
		child_arg = undecorated;
		return undecorated;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_arg();
		}
		return null;
	}
	/**
	 * Returns the field as stored, which may still be unevaluated if getChild_arg has not run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_arg;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Lazy getLocal(final int key) {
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
		return "silver:core:getOriginInfo";
	}
	public static NMaybe invoke(final OriginContext originCtx, final Object c_arg) {
		try {
			final DecoratedNode context = new PgetOriginInfo(c_arg).decorate(originCtx);
			// childAsIsLazy passes the argument without forcing it, which leaves its evaluation to
			// PjavaGetOrigin.
			return PjavaGetOrigin.invoke(originCtx, context.childAsIsLazy(PgetOriginInfo.i_arg));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:getOriginInfo", t);
		}
	}
	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public Factory() {}
		@Override
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetOriginInfo.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Each getType call makes a new type variable, so separate calls never share one.
			final VarTypeRep freshTypeVar_11869 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_11869), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:OriginInfo")));
		}
		@Override
		public final String toString() {
			return "silver:core:getOriginInfo";
		}
	}
}
