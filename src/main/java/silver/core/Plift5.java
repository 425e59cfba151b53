/*
 * Applies a five-argument function across five wrapped values, using only the ap and map members
 * of the dictionary object it is given. The static invoke wraps the dictionary and the six lazy
 * children in a node and decorates it, then builds the call chain from that decorated context.
 * Factory holds a dictionary so the same operation can be passed around as a function value and
 * called with a six-element argument array. The getters force each child on demand and cache the
 * forced value, and the static arrays describe attribute slots shared by every instance.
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

public final class Plift5 extends FunctionNode {
	/**
	 * Child positions used by getChild and getChildLazy, in the same order as the arguments of
	 * invoke and Factory.invoke.
	 */
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int i_y = 2;
	public static final int i_z = 3;
	public static final int i_p = 4;
	public static final int i_q = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_lift5;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every instance; this one has one slot per child, six in
	 * all, and childInhContextTypeVars likewise holds one -1 per child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_f;
	private Object child_x;
	private Object child_y;
	private Object child_z;
	private Object child_p;
	private Object child_q;
	/**
	 * Supplies ap, and map through its Functor super; invoke reads it back from the decorated
	 * node, not from its own parameter.
	 */
	public final CApply d_silver_core_Apply_a0;

	public Plift5(CApply d_silver_core_Apply_a0, Object c_f, Object c_x, Object c_y, Object c_z, Object c_p, Object c_q) {
		child_f = c_f;
		child_x = c_x;
		child_y = c_y;
		child_z = c_z;
		child_p = c_p;
		child_q = c_q;
		this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
	}

	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls hand
	 * demand the forced value instead of the original lazy object; the cast expects child f to be
	 * a function factory.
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

	public final Object getChild_y() {
		Object result = Util.demand(child_y);
		child_y = result;
		return result;
	}

	public final Object getChild_z() {
		Object result = Util.demand(child_z);
		child_z = result;
		return result;
	}

	public final Object getChild_p() {
		Object result = Util.demand(child_p);
		child_p = result;
		return result;
	}

	public final Object getChild_q() {
		Object result = Util.demand(child_q);
		child_q = result;
		return result;
	}

	/**
	 * Forcing counterpart of getChildLazy: indices 0 to 5 map to f, x, y, z, p and q, and any
	 * other index yields null instead of throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
			case 0:
				return getChild_f();
			case 1:
				return getChild_x();
			case 2:
				return getChild_y();
			case 3:
				return getChild_z();
			case 4:
				return getChild_p();
			case 5:
				return getChild_q();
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
			case 2:
				return child_y;
			case 3:
				return child_z;
			case 4:
				return child_p;
			case 5:
				return child_q;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 6;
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
		return "silver:core:lift5";
	}

	// ap(ap(ap(ap(ap(map(curry5(f), x), y), z), p), q)
	public static Object invoke(OriginContext originCtx, CApply d_silver_core_Apply_a0, Object c_f, Object c_x,
			Object c_y, Object c_z, Object c_p, Object c_q) {
		// Failures raised while this call runs are wrapped with the function name; a returned
		// thunk that is forced only after invoke has returned does not pass through this handler.
		try {
			DecoratedNode context = new Plift5(d_silver_core_Apply_a0, c_f, c_x, c_y, c_z, c_p, c_q).decorate(originCtx);
			// The outermost ap receives the next level as an unforced Thunk and child q as the
			// lazy child, so each nested level runs only when an ap implementation demands its
			// first argument.
			return ((NodeFactory) Util.uncheckedCast(((Plift5) context.undecorate()).d_silver_core_Apply_a0
					.getMember_ap())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((NodeFactory) Util.uncheckedCast(((Plift5) context.undecorate()).d_silver_core_Apply_a0
							.getMember_ap())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory) Util.uncheckedCast(((Plift5) context.undecorate()).d_silver_core_Apply_a0
									.getMember_ap()))
									.invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory) Util.uncheckedCast(((Plift5) context.undecorate()).d_silver_core_Apply_a0
											.getMember_ap()))
											.invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Innermost step: map applies curry5(f), itself
											// deferred in a thunk, over x; each enclosing level
											// then applies ap to the previous result and the next
											// child, in the order y, z, p and finally q.
											return ((NodeFactory) Util.uncheckedCast(((Plift5) context.undecorate()).d_silver_core_Apply_a0
													.getSuper_silver_core_Functor().getMember_map()))
													.invoke(originCtx,
													new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return Pcurry5.invoke(originCtx, context.childAsIsLazy(0));
												}
											}), context.childAsIsLazy(1)}, null);
										}
									}), context.childAsIsLazy(2)}, null);
								}
							}), context.childAsIsLazy(3)}, null);
						}
					}), context.childAsIsLazy(4)}, null);
				}
			}), context.childAsIsLazy(5)}, null);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:lift5", t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(CApply d_silver_core_Apply_a0) {
		return new Factory(d_silver_core_Apply_a0);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CApply d_silver_core_Apply_a0;

		public Factory(CApply d_silver_core_Apply_a0) {
			this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
		}

		@Override
		public final Object invoke(OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Unpacks the six positional arguments in the order f, x, y, z, p, q and ignores named
			// arguments; an array shorter than six throws ArrayIndexOutOfBoundsException.
			return Plift5.invoke(originCtx, d_silver_core_Apply_a0, children[0], children[1], children[2], children[3],
					children[4], children[5]);
		}

		@Override
		public final AppTypeRep getType() {
			// Fresh variables are made on each call, so every returned type has its own: argument
			// types a1 to a5, a result type r and a wrapper w.
			VarTypeRep freshTypeVar_67061 = new VarTypeRep();
			VarTypeRep freshTypeVar_67062 = new VarTypeRep();
			VarTypeRep freshTypeVar_67064 = new VarTypeRep();
			VarTypeRep freshTypeVar_67066 = new VarTypeRep();
			VarTypeRep freshTypeVar_67068 = new VarTypeRep();
			VarTypeRep freshTypeVar_67070 = new VarTypeRep();
			VarTypeRep freshTypeVar_67075 = new VarTypeRep();
			// Each FunctionTypeRep of arity n is applied to n parameter types and then one result
			// type: the arity-5 one gives a function from a1..a5 to r, and the arity-6 one takes
			// that function and w a1 to w a5 and returns w r.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6,
					new String[0]),
					new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5,
					new String[0]), freshTypeVar_67061), freshTypeVar_67062), freshTypeVar_67064), freshTypeVar_67066),
					freshTypeVar_67068), freshTypeVar_67070)), new AppTypeRep(freshTypeVar_67075, freshTypeVar_67061)),
					new AppTypeRep(freshTypeVar_67075, freshTypeVar_67062)),
					new AppTypeRep(freshTypeVar_67075, freshTypeVar_67064)),
					new AppTypeRep(freshTypeVar_67075, freshTypeVar_67066)),
					new AppTypeRep(freshTypeVar_67075, freshTypeVar_67068)),
					new AppTypeRep(freshTypeVar_67075, freshTypeVar_67070));
		}

		@Override
		public final String toString() {
			return "silver:core:lift5";
		}
	}
}
