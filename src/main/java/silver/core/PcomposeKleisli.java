/*
 * Composes two monadic functions through a Bind dictionary: for f, g and x, it applies f to x and
 * hands that result, together with g, to the dictionary's bind function. The dictionary is fixed
 * for each Factory and each node instance, while f, g and x are stored lazily as the node's three
 * children. Callers either use the static invoke directly or get a Factory bound to a dictionary
 * through getFactory; that Factory's invoke unpacks a three-element child array.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcomposeKleisli extends FunctionNode {

	/**
	 * The Bind dictionary supplied at construction; invoke reads it back from the undecorated node
	 * to find the bind operation.
	 */
	public final CBind d_silver_core_Bind_a0;

	public PcomposeKleisli(final CBind bindDict, final Object c_f, final Object c_g, final Object c_x) {
		super();
		child_f = c_f;
		child_g = c_g;
		child_x = c_x;
		this.d_silver_core_Bind_a0 = bindDict;
	}

	// Constants for children
	public static final int i_f = 0;
	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_f);
		child_f = result;
		return result;
	}
	private Object child_f;
	public static final int i_g = 1;
	public final NodeFactory<? extends Object> getChild_g() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_g);
		child_g = result;
		return result;
	}
	private Object child_g;
	public static final int i_x = 2;
	/**
	 * The argument child has no fixed Java type, so unlike f and g it is forced without a cast;
	 * the result is still cached in the field.
	 */
	public final Object getChild_x() {
		final Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	private Object child_x;
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_composeKleisli;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = {-1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_f();
		case 1:
			return getChild_g();
		case 2:
			return getChild_x();
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_f;
		case 1:
			return child_g;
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
		return "silver:core:composeKleisli";
	}


	public static Object invoke(final common.OriginContext originCtx, final CBind bindDict, final Object c_f, final Object c_g, final Object c_x) {
		try {
			final DecoratedNode context = new PcomposeKleisli(bindDict, c_f, c_g, c_x).decorate(originCtx);
			// bind receives two arguments in this order: a thunk that produces f(x), and g itself,
			// unforced. f is called only when bind demands its first argument, and x reaches f
			// through childAsIsLazy rather than as a forced value. For a bind that concatenates
			// g's results over a list, f(x) = [1, 2] and g(n) = [n, n] give [1, 1, 2, 2].
			return ((NodeFactory<Object>) ((PcomposeKleisli)context.undecorate()).d_silver_core_Bind_a0.getMember_bind()).invoke(originCtx, new Object[] {
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NodeFactory<? extends Object>) context.childAsIs(0)).invoke(originCtx, new Object[] {
							context.childAsIsLazy(2)
						}, null);
					}
				}),
				context.childAsIsLazy(1)
			}, null);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:composeKleisli", t);
		}
	}
	/**
	 * Each call builds a new Factory holding the given dictionary, so functions built from
	 * different dictionaries stay separate.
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
			// Children must come in the order f, g, x; the stored dictionary is passed ahead of
			// them, and annotations are ignored.
			return PcomposeKleisli.invoke(originCtx, d_silver_core_Bind_a0, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep _tyVar2 = new VarTypeRep();
			final VarTypeRep _tyVar3 = new VarTypeRep();
			final VarTypeRep _tyVar4 = new VarTypeRep();
			final VarTypeRep _tyVar5 = new VarTypeRep();
			// Encodes (a -> m b) -> (b -> m c) -> a -> m c, with _tyVar3 as the type constructor
			// m, _tyVar2 as a, _tyVar4 as b and _tyVar5 as c.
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
								_tyVar4),
							new AppTypeRep(
								_tyVar3,
								_tyVar5))),
					_tyVar2),
				new AppTypeRep(
					_tyVar3,
					_tyVar5)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:composeKleisli";
		}
	}
}
