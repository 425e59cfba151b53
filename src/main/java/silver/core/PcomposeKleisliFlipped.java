/*
 * Performs the same Kleisli composition as PcomposeKleisli but takes the two functions in the
 * opposite order: the first argument g is applied after the second argument f. invoke stores g, f
 * and x as children of a decorated node. It then delegates to PcomposeKleisli.invoke with the
 * first two children swapped, passing the same Bind dictionary. A Factory from getFactory carries
 * the dictionary and forwards a three-element child array in g, f, x order.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcomposeKleisliFlipped extends FunctionNode {

	public final CBind d_silver_core_Bind_a0;

	/**
	 * The parameter order g, f, x matches the child indexes 0, 1 and 2, which invoke depends on
	 * when it swaps them.
	 */
	public PcomposeKleisliFlipped(final CBind bindDict, final Object c_g, final Object c_f, final Object c_x) {
		super();
		child_g = c_g;
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Bind_a0 = bindDict;
	}

	// Constants for children
	public static final int i_g = 0;
	public final NodeFactory<? extends Object> getChild_g() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_g);
		child_g = result;
		return result;
	}
	private Object child_g;
	public static final int i_f = 1;
	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_f);
		child_f = result;
		return result;
	}
	private Object child_f;
	public static final int i_x = 2;
	public final Object getChild_x() {
		final Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	private Object child_x;
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_composeKleisliFlipped;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = {-1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_g();
		case 1:
			return getChild_f();
		case 2:
			return getChild_x();
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_g;
		case 1:
			return child_f;
		case 2:
			return child_x;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:core:composeKleisliFlipped";
	}


	public static Object invoke(final common.OriginContext originCtx, final CBind bindDict, final Object c_g, final Object c_f, final Object c_x) {
		try {
			final DecoratedNode context = new PcomposeKleisliFlipped(bindDict, c_g, c_f, c_x).decorate(originCtx);
			// Child 1 (f) goes into the first-function slot and child 0 (g) into the second, so
			// the result is bind(f(x), g). All three are passed through childAsIsLazy rather than
			// as forced values. For example, composeKleisliFlipped(g, f, x) equals
			// composeKleisli(f, g, x).
			return PcomposeKleisli.invoke(originCtx, ((PcomposeKleisliFlipped)context.undecorate()).d_silver_core_Bind_a0, context.childAsIsLazy(1), context.childAsIsLazy(0), context.childAsIsLazy(2));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:composeKleisliFlipped", t);
		}
	}
	/**
	 * Returns a new Factory on each call, each one tied to the dictionary passed in.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CBind bindDict) {
		return new Factory(bindDict);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;

		public Factory(final CBind bindDict) {
			super();
			this.d_silver_core_Bind_a0 = bindDict;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is g, children[1] is f and children[2] is x; swapping the first two here
			// would reverse the composition.
			return PcomposeKleisliFlipped.invoke(originCtx, d_silver_core_Bind_a0, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep _tyVar2 = new VarTypeRep();
			final VarTypeRep _tyVar3 = new VarTypeRep();
			final VarTypeRep _tyVar4 = new VarTypeRep();
			final VarTypeRep _tyVar5 = new VarTypeRep();
			// Encodes (b -> m c) -> (a -> m b) -> a -> m c. _tyVar2 links g's input to f's output,
			// _tyVar5 is the input type of both f and x, _tyVar4 is the final element type, and
			// _tyVar3 is m.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3, new String[] {}),
							new AppTypeRep(
								new AppTypeRep(
									new FunctionTypeRep(1, new String[] {}),
									_tyVar2),
								new AppTypeRep(
									_tyVar3,
									_tyVar4))),
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(1, new String[] {}),
								_tyVar5),
							new AppTypeRep(
								_tyVar3,
								_tyVar2))),
					_tyVar5),
				new AppTypeRep(
					_tyVar3,
					_tyVar4)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:composeKleisliFlipped";
		}
	}
}
