/*
 * Implements apM for any monad whose Monad dictionary is passed in: it applies a wrapped function
 * to a wrapped argument. invoke stores f and x lazily in a PapM node and decorates it once, then
 * calls the dictionary's bind on f with a continuation that binds x and wraps g(a) with pure.
 * Every nested lambda closes over the same decorated context, so both children and the dictionary
 * are reached through it. Factory captures a dictionary so apM can be passed around as a
 * two-argument function value.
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

public final class PapM extends FunctionNode {
	/**
	 * Child indices: 0 is the wrapped function and 1 the wrapped argument, matching
	 * childAsIsLazy(0) and childAsIsLazy(1) in invoke.
	 */
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_apM;
	public static final String[] occurs_local = new String[PapM.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PapM.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PapM.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PapM.num_local_attrs];
	/**
	 * Holds either the value given to the constructor or, after getChild_f, the result of
	 * Util.demand on it.
	 */
	private Object child_f;
	private Object child_x;
	public PapM(final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
		super();
		this.child_f = c_f;
		this.child_x = c_x;
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	public final Object getChild_f() {
		// The demanded result is written back so later reads pass the stored result to Util.demand
		// instead of the original lazy value.
		Object undecorated = Util.demand(child_f);
		child_f = undecorated;
		return undecorated;
	}
	public final Object getChild_x() {
		Object undecorated = Util.demand(child_x);
		child_x = undecorated;
		return undecorated;
	}
	/**
	 * An index other than 0 or 1 yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_f: return getChild_f();
			case i_x: return getChild_x();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without demanding it, so before getChild_f runs this is still
	 * whatever the constructor received.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_f: return child_f;
			case i_x: return child_x;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * Monad dictionary for the monad in use; invoke reads it back through context.undecorate()
	 * instead of its own parameter.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public String getName() { return "silver:core:apM"; }
	public static Object invoke(final OriginContext originCtx, final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
		try {
			// Decorate a fresh node so the children can be reached through the context
			final DecoratedNode context;
			// One decoration is shared by both continuations, so f and x are taken from the same
			// node however often bind calls back.
			context = new PapM(d_silver_core_Monad_a0, c_f, c_x).decorate(originCtx);
			/*
			 * Expression is:
			 * bind(f, \ g -> bind(x, \ a -> pure(g(a))))
			 */
			return ((NodeFactory<Object>)Util.uncheckedCast(((PapM)(Object)context.undecorate()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {context.childAsIsLazy(0), new NodeFactory<Object>() {
				public final Object invoke(final OriginContext originCtx, final Object[] lambda_77616_args, final Object[] namedArgs) {
					// Inner bind over child 1 (x); its continuation receives the unwrapped
					// argument a as lambda_77617_args[0].
					return ((NodeFactory<Object>)Util.uncheckedCast(((PapM)(Object)context.undecorate()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {context.childAsIsLazy(1), new NodeFactory<Object>() {
						public final Object invoke(final OriginContext originCtx, final Object[] lambda_77617_args, final Object[] namedArgs) {
							// pure receives a Thunk, so g(a) is only computed when something
							// demands the wrapped value.
							return ((NodeFactory<Object>)Util.uncheckedCast(((PapM)(Object)context.undecorate()).d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] { (new Thunk<Object>((new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// g is demanded and cast to NodeFactory, then called with the
									// demanded a as its single positional argument and no named
									// arguments.
									return ((NodeFactory<Object>)Util.demandIndex(lambda_77616_args, 0)).invoke(originCtx, new Object[] {Util.demandIndex(lambda_77617_args, 0)}, null);
								}
							}))) }, null);
						}
						public final TypeRep getType() {
							new VarTypeRep();
							new VarTypeRep();
							new VarTypeRep();
							// Type of the inner continuation: it takes a (b66533) and returns the
							// monad b66531 applied to b66534.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b66533")),
									new AppTypeRep(new BaseTypeRep("b66531"), new BaseTypeRep("b66534")));
						}
						public String toString() { return "lambda at silver:core:Monad.sv:25:42"; }
					}}, null);
				}
				public final TypeRep getType() {
					new VarTypeRep();
					new VarTypeRep();
					new VarTypeRep();
					// Type of the outer continuation: it takes a function from b66533 to b66534
					// and returns b66531 applied to b66534.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
							new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b66533")), new BaseTypeRep("b66534"))),
							new AppTypeRep(new BaseTypeRep("b66531"), new BaseTypeRep("b66534")));
				}
				public String toString() { return "lambda at silver:core:Monad.sv:25:17"; }
			}}, null);
		} catch (Throwable t) {
			// Any Throwable raised while this method runs is rethrown with the function's name
			// attached.
			throw new TraceException("Error while evaluating function silver:core:apM", t);
		}
	}
	public final static class Factory extends NodeFactory<Object> {
		public final CMonad d_silver_core_Monad_a0;
		public Factory(final CMonad d_silver_core_Monad_a0) {
			super();
			this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] becomes f and children[1] becomes x, so the array must hold at least two
			// entries.
			return PapM.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_66531 = new VarTypeRep();
			VarTypeRep freshTypeVar_66533 = new VarTypeRep();
			VarTypeRep freshTypeVar_66534 = new VarTypeRep();
			// Fresh variables give m = 66531, a = 66533, b = 66534, so the type reads (m (a -> b),
			// m a) -> m b; each call creates new variables.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
					new AppTypeRep(freshTypeVar_66531, (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_66533), freshTypeVar_66534)))),
					(new AppTypeRep(freshTypeVar_66531, freshTypeVar_66533))),
					(new AppTypeRep(freshTypeVar_66531, freshTypeVar_66534)));
		}
		public final String toString() { return "silver:core:apM"; }
	}
	public static final NodeFactory<? extends Object> getFactory(final CMonad d_silver_core_Monad_a0) {
		return new Factory(d_silver_core_Monad_a0);
	}
}
