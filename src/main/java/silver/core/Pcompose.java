/*
 * Builds the composition of two functions: given f1 and f2, the static invoke returns a new
 * one-argument function that applies f2 to its argument and passes the result to f1. The pair of
 * functions is stored as the two children of a decorated node, and the returned anonymous factory
 * reads them back from that node on every call. The outer Factory lets callers that hold the
 * children in an array reach invoke. Both factories report their types as curried function type
 * representations.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcompose extends FunctionNode {

	public Pcompose(final Object c_f1, final Object c_f2) {
		super();
		child_f1 = c_f1;
		child_f2 = c_f2;
	}

	// Constants for children
	public static final int i_f1 = 0;
	/**
	 * Forces child 0 and caches it in the field, so the function value is evaluated at most once
	 * for each instance; the generic cast does not check the factory's type parameter.
	 */
	public final NodeFactory<? extends Object> getChild_f1() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_f1);
		child_f1 = result;
		return result;
	}
	private Object child_f1;
	public static final int i_f2 = 1;
	public final NodeFactory<? extends Object> getChild_f2() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_f2);
		child_f2 = result;
		return result;
	}
	private Object child_f2;
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_compose;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = {-1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_f1();
		case 1:
			return getChild_f2();
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_f1;
		case 1:
			return child_f2;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	public Lazy getLocal(int localIndex) {
		return localAttributes[localIndex];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:compose";
	}


	public static NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object c_f1, final Object c_f2) {
		try {
			// The closure below captures this decorated node rather than the raw arguments, and it
			// fetches f1 and f2 from the node each time it runs.
			final DecoratedNode context = new Pcompose(c_f1, c_f2).decorate(originCtx);
			return new NodeFactory<Object>() {
				@Override
				public final Object invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] annotations) {
					// Calls f1 with one thunk instead of the value of f2(a), so f2 runs only if f1
					// demands its argument. Only lambdaArgs[0] is used and annotations are
					// ignored. For example, with f1 = add one and f2 = double, calling the result
					// on 5 gives f1(f2(5)) = 11.
					return ((NodeFactory<? extends Object>) context.childAsIs(0)).invoke(originCtx, new Object[] {
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The caller's first argument is forced only when this thunk is
								// evaluated, not when the composed function is first invoked.
								return ((NodeFactory<? extends Object>) context.childAsIs(1)).invoke(originCtx, new Object[] {
									Util.demandIndex(lambdaArgs, 0)
								}, null);
							}
						})
					}, null);
				}

				@Override
				public final TypeRep getType() {
					final VarTypeRep _tyVar0 = new VarTypeRep();
					final VarTypeRep _tyVar1 = new VarTypeRep();
					return new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(1, new String[] {}),
							new BaseTypeRep("b5331")),
						new BaseTypeRep("b5330")
					);
				}
				@Override
				public final String toString() {
					return "lambda at silver:core:Function.sv:10:9";
				}
			};
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:compose", t);
		}
	}
	public static final NodeFactory<? extends NodeFactory<? extends Object>> factory = new Factory();

	public static final class Factory extends NodeFactory<NodeFactory<? extends Object>> {
		public Factory() { super(); }
		@Override
		public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes children[0] as f1 and children[1] as f2; the array must hold at least two
			// entries, and annotations are not used.
			return Pcompose.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep _tyVar0 = new VarTypeRep();
			final VarTypeRep _tyVar1 = new VarTypeRep();
			final VarTypeRep _tyVar2 = new VarTypeRep();
			// Encodes (b -> c) -> (a -> b) -> (a -> c), with _tyVar0 as b, _tyVar1 as c and
			// _tyVar2 as a. The input of f1 must match the output of f2, and the result maps the
			// input of f2 to the output of f1.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(1, new String[] {}),
								_tyVar0),
							_tyVar1)),
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(1, new String[] {}),
							_tyVar2),
						_tyVar0)),
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[] {}),
						_tyVar2),
					_tyVar1)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:compose";
		}
	}
}
