/*
 * Implements the library function silver:core:sequence as a function node with one child, the
 * list, and an Applicative dictionary kept in a field. invoke wraps both in a Psequence and
 * decorates it. It then passes three lazy pieces to Pfoldr.invoke: lift2 from the dictionary's
 * Apply superclass with Pcons.factory filled in, pure applied to the empty ConsCell, and the list
 * child left unforced. Factory captures the dictionary so the function can be passed around as a
 * value that can report its type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

public final class Psequence extends FunctionNode {

	public static final int i_lst = 0;
	/**
	 * Comes from Init, so every local attribute table below has one slot per local attribute,
	 * shared by all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_sequence;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	private Object child_lst;
	/**
	 * Util.demand forces the stored value and the result is written back, so later calls reuse the
	 * evaluated list instead of forcing it again.
	 */
	public final ConsCell getChild_lst() { return (ConsCell)(child_lst = Util.demand(child_lst)); }
	public final CApplicative d_silver_core_Applicative_a0;

	public Psequence(final CApplicative d_silver_core_Applicative_a0, final Object c_lst) {
		super();
		this.child_lst = c_lst;
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_lst: return getChild_lst();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored value as is, which may still be an unevaluated thunk.
			case i_lst: return child_lst;
			default: return null;
		}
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
	public Lazy getLocal(int key) {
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
		return "silver:core:sequence";
	}

	public static Object invoke(final OriginContext originCtx, final CApplicative d_silver_core_Applicative_a0, final Object c_lst) {
		try {
			// Decorating first gives the thunks below a context from which they read the
			// dictionary and the list child.
			final DecoratedNode context = new Psequence(d_silver_core_Applicative_a0, c_lst).decorate(originCtx);
			return Pfoldr.invoke(originCtx, new Thunk(new Thunk.Evaluable() {

				@Override
				public final Object eval() {
					// Argument index 0 of lift2 is filled with the cons factory and the other
					// arguments are left open, which yields the function handed to the fold.
					return Plift2.getFactory(((Psequence)context.undecorate()).d_silver_core_Applicative_a0.getSuper_silver_core_Apply()).invokePartial(new int[] { 0 }, new Object[] { Pcons.factory });
				}
			}), new Thunk(new Thunk.Evaluable() {

				@Override
				public final Object eval() {
					// Calls pure with the empty list as its single argument to build the starting
					// value; because it sits in a thunk, it runs only when demanded.
					return Util.<NodeFactory>uncheckedCast(((Psequence)context.undecorate()).d_silver_core_Applicative_a0.getMember_pure()).invoke(originCtx, new Object[] { ConsCell.nil }, null);
				}
			}), context.childAsIsLazy(0));
		} catch (final Throwable t) {
			// Any Throwable raised during this call is rethrown wrapped with the function's name,
			// so the trace shows where evaluation failed.
			throw new TraceException("Error while evaluating function silver:core:sequence", t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(final CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}
	public static final class Factory extends NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;

		public Factory(final CApplicative d_silver_core_Applicative_a0) {
			super();
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Psequence.invoke(originCtx, d_silver_core_Applicative_a0, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Fresh variables are made on each call, and the same two objects are used in both
			// halves, which ties them together. With f for the first and a for the second, the
			// type reads [f a] -> f [a].
			final VarTypeRep freshTypeVar_68056 = new VarTypeRep();
			final VarTypeRep freshTypeVar_68057 = new VarTypeRep();
			return
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[]{}),
						new AppTypeRep(
							new BaseTypeRep("[]"),
							new AppTypeRep(
								freshTypeVar_68056,
								freshTypeVar_68057))),
					new AppTypeRep(
						freshTypeVar_68056,
						new AppTypeRep(
							new BaseTypeRep("[]"),
							freshTypeVar_68057)));
		}

		@Override
		public final String toString() {
			return "silver:core:sequence";
		}
	}

}
