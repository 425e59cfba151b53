/*
 * Lifts a one-argument function over a single wrapped value: pure is applied to the function, then
 * ap is applied to that result and the value, with both members taken from the dictionary passed
 * to invoke. invoke packs the dictionary and the two lazy children into a node, decorates it and
 * reads the dictionary back from the node. Factory fixes a dictionary so the operation can be
 * passed as a function value. Getters force and cache children, and the static tables are shared
 * by all instances.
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

public final class PliftA1 extends FunctionNode {
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_liftA1;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_f;
	private Object child_x;
	/**
	 * Only pure, and ap through the Apply super, are read from this dictionary.
	 */
	public final CApplicative d_silver_core_Applicative_a0;

	public PliftA1(CApplicative d_silver_core_Applicative_a0, Object c_f, Object c_x) {
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
	}

	/**
	 * Forces child f and stores the result back, so later calls hand demand the forced value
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

	/**
	 * In both getChild and getChildLazy, an index outside 0 and 1 returns null.
	 */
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
		return "silver:core:liftA1";
	}

	// ap(pure(f), x)
	public static Object invoke(OriginContext originCtx, CApplicative d_silver_core_Applicative_a0, Object c_f,
			Object c_x) {
		try {
			DecoratedNode context = new PliftA1(d_silver_core_Applicative_a0, c_f, c_x).decorate(originCtx);
			// ap gets pure(f) as an unforced Thunk and x as the lazy child, so neither pure nor x
			// is evaluated here unless the ap implementation demands them.
			return ((NodeFactory) Util.uncheckedCast(((PliftA1) context.undecorate()).d_silver_core_Applicative_a0
					.getSuper_silver_core_Apply().getMember_ap()))
					.invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((NodeFactory) Util.uncheckedCast(((PliftA1) context.undecorate()).d_silver_core_Applicative_a0
							.getMember_pure())).invoke(originCtx, new Object[]{context.childAsIsLazy(0)}, null);
				}
			}), context.childAsIsLazy(1)}, null);
		} catch (Throwable t) {
			// Wraps any failure raised during this call with the function name for the trace.
			throw new TraceException("Error while evaluating function silver:core:liftA1", t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;

		public Factory(CApplicative d_silver_core_Applicative_a0) {
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Takes f and x from the first two array slots and ignores named arguments.
			return PliftA1.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar_68019 = new VarTypeRep();
			VarTypeRep freshTypeVar_68020 = new VarTypeRep();
			VarTypeRep freshTypeVar_68025 = new VarTypeRep();
			// Produces (a -> b) -> w a -> w b, with fresh variables on each call: the arity-1
			// FunctionTypeRep is applied to a and then b, and the arity-2 one to that function
			// type, w a, and then the result w b.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_68019),
					freshTypeVar_68020)), new AppTypeRep(freshTypeVar_68025, freshTypeVar_68019)),
					new AppTypeRep(freshTypeVar_68025, freshTypeVar_68020));
		}

		@Override
		public final String toString() {
			return "silver:core:liftA1";
		}
	}
}
