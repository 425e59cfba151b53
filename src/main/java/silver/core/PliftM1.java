/*
 * Lifts a one-argument function over a monadic value by binding x to a lambda that applies f to
 * the bound value and wraps the result with pure. invoke builds and decorates a node holding the
 * dictionary and the two lazy children, then passes child x unforced and an anonymous NodeFactory
 * as the two arguments to bind. The lambda closes over the decorated context to reach both f and
 * the dictionary. Factory fixes a dictionary so the operation can be used as a function value.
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

public final class PliftM1 extends FunctionNode {
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_liftM1;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_f;
	private Object child_x;
	/**
	 * bind is read through the Bind super of this dictionary, and pure through its Applicative
	 * super.
	 */
	public final CMonad d_silver_core_Monad_a0;

	public PliftM1(CMonad d_silver_core_Monad_a0, Object c_f, Object c_x) {
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	/**
	 * Forces child f and writes the forced value back, so a repeated call hands demand that value
	 * instead of the original lazy object; the cast expects a function factory.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		NodeFactory<? extends Object> result = (NodeFactory) Util.demand(child_f);
		child_f = result;
		return result;
	}

	public final Object getChild_x() {
		Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}

	public Object getChild(int index) {
		switch (index) {
			case 0:
				return getChild_f();
			case 1:
				return getChild_x();
			default:
				return null;
		}
	}

	public Object getChildLazy(int index) {
		switch (index) {
			case 0:
				return child_f;
			case 1:
				return child_x;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:liftM1";
	}

	// bind(x, \a -> pure(f(a)))
	public static Object invoke(OriginContext originCtx, CMonad d_silver_core_Monad_a0, Object c_f, Object c_x) {
		try {
			DecoratedNode context = new PliftM1(d_silver_core_Monad_a0, c_f, c_x).decorate(originCtx);
			// bind receives x as the lazy child, not forced here, and the lambda as a function
			// value it may call with each bound result.
			return ((NodeFactory) Util.uncheckedCast(((PliftM1) context.undecorate()).d_silver_core_Monad_a0
					.getSuper_silver_core_Bind().getMember_bind()))
					.invoke(originCtx, new Object[]{context.childAsIsLazy(1), new NodeFactory<Object>() {
				@Override
				public final Object invoke(OriginContext originCtx, Object[] lambdaArgs, Object[] namedArgs) {
					// The lambda's argument is forced with Util.demandIndex, and f is read with
					// childAsIs(0), only when the thunk given to pure is evaluated, so pure can
					// wrap the application without running it.
					return ((NodeFactory) Util.uncheckedCast(((PliftM1) context.undecorate()).d_silver_core_Monad_a0
							.getSuper_silver_core_Applicative().getMember_pure()))
							.invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory) context.childAsIs(0))
									.invoke(originCtx, new Object[]{Util.demandIndex(lambdaArgs, 0)}, null);
						}
					})}, null);
				}

				@Override
				public final TypeRep getType() {
					new VarTypeRep();
					new VarTypeRep();
					new VarTypeRep();
					// Reports the lambda as a one-argument function from b66525 to b66523 applied
					// to b66526, spelled with named base types.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
							new BaseTypeRep("b66525")),
							new AppTypeRep(new BaseTypeRep("b66523"), new BaseTypeRep("b66526")));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Monad.sv:19:17";
				}
			}}, null);
		} catch (Throwable t) {
			// Wraps failures raised during this call, including those from bind running the lambda
			// before invoke returns, with the function name.
			throw new TraceException("Error while evaluating function silver:core:liftM1", t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(CMonad d_silver_core_Monad_a0) {
		return new Factory(d_silver_core_Monad_a0);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CMonad d_silver_core_Monad_a0;

		public Factory(CMonad d_silver_core_Monad_a0) {
			this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
		}

		@Override
		public final Object invoke(OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Passes f and x from the first two array slots in order; named arguments are ignored.
			return PliftM1.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_66525 = new VarTypeRep();
			VarTypeRep freshTypeVar_66526 = new VarTypeRep();
			VarTypeRep freshTypeVar_66523 = new VarTypeRep();
			// Builds (a -> b) -> m a -> m b from variables made fresh on each call; the arity-2
			// FunctionTypeRep takes the function type, m a, and then the result m b.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_66525),
					freshTypeVar_66526)), new AppTypeRep(freshTypeVar_66523, freshTypeVar_66525)),
					new AppTypeRep(freshTypeVar_66523, freshTypeVar_66526));
		}

		@Override
		public final String toString() {
			return "silver:core:liftM1";
		}
	}
}
