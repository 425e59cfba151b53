/*
 * Supplies default comparison operations for an ordering type class whose instances also carry an
 * equality superclass. compare is built from the superclass eq and from this interface's lte. lt,
 * lte, gt and gte each compute compare on their two arguments and pass the result to the Integer
 * ordering instance, which compares it against 0. max and min are built from lte and gte. Because
 * compare and lte are defined through each other, an implementing instance must override at least
 * one of them, or a call to either recurses without end.
 */
package silver.core;

import common.NodeFactory;

public interface COrd {
	/**
	 * Returns the receiving instance. Every default member reaches its sibling members through
	 * this call, so an override of one member changes every member built on it.
	 */
	default silver.core.COrd currentInstance() {
		return this;
	}
	/**
	 * Supplies the equality instance that compare consults before any ordering test; implementors
	 * must provide it.
	 */
	public abstract silver.core.CEq getSuper_silver_core_Eq();
	/**
	 * Yields 0 when the superclass eq holds, otherwise -1 when lte holds and 1 when it does not.
	 * For an instance whose eq and lte follow integer order, compare(2, 5) finds eq false and lte
	 * true, so it gives -1. compare(5, 5) stops at eq and gives 0 without calling lte.
	 */
	public default common.NodeFactory<? extends Integer> getMember_compare() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Integer>() {
			public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return ((NodeFactory<Boolean>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getSuper_silver_core_Eq().getMember_eq())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null) ? (Integer)0 : (((NodeFactory<Boolean>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_lte())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null) ? (Integer)(-1) : (Integer)1);
			}
			// Describes a two-argument function from two values to Integer; one VarTypeRep object
			// is used for both parameters, so the two share a single type.
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), new common.BaseTypeRep("Integer"));
			}
			// Identifies the lambda by its source position when the factory is printed.
			public final String toString() {
				return "lambda at silver:core:Ord.sv:30:33";
			}
		};
	}
	/**
	 * Holds exactly when compare(a, b) is negative, as judged by the Integer instance's lt against
	 * 0.
	 */
	public default common.NodeFactory<Boolean> getMember_lt() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The compare call is wrapped in a Thunk instead of being computed here; the
				// literal 0 is the second operand.
				return (Boolean)new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[]{new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
					public final Integer eval() {
						return ((NodeFactory<Integer>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
					}
				}), 0}, null);
			}
			// The type is a -> a -> Boolean, with both parameters sharing one type variable.
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), new common.BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:33:28";
			}
		};
	}
	/**
	 * Holds when compare(a, b) is at most 0: a compare result of -1 or 0 gives true, and 1 gives
	 * false. An instance that overrides only compare gets a working lte from this.
	 */
	public default common.NodeFactory<? extends Boolean> getMember_lte() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Boolean)new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
					public final Integer eval() {
						return ((NodeFactory<Integer>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
					}
				}), 0}, null);
			}
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), new common.BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:34:29";
			}
		};
	}
	/**
	 * Holds when compare(a, b) is greater than 0 under the Integer instance's gt.
	 */
	public default common.NodeFactory<Boolean> getMember_gt() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
					public final Integer eval() {
						return ((NodeFactory<Integer>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
					}
				}), 0}, null);
			}
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), new common.BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:35:28";
			}
		};
	}
	/**
	 * Holds when compare(a, b) is at least 0 under the Integer instance's gte.
	 */
	public default common.NodeFactory<Boolean> getMember_gte() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Boolean)new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[]{new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
					public final Integer eval() {
						return ((NodeFactory<Integer>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
					}
				}), 0}, null);
			}
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), new common.BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:36:29";
			}
		};
	}
	/**
	 * Returns the second argument when lte(a, b) holds and the first otherwise, so ties go to the
	 * second argument. With integer-like order, max(3, 7) gives 7 and max(4, 4) gives the second
	 * 4.
	 */
	public default common.NodeFactory<? extends Object> getMember_max() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return ((NodeFactory<Boolean>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_lte())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null) ? common.Util.demandIndex(args, 1) : common.Util.demandIndex(args, 0);
			}
			// The result shares the parameters' type variable, giving a -> a -> a.
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), silver_core_Ord_a);
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:38:23";
			}
		};
	}
	/**
	 * Returns the second argument when gte(a, b) holds and the first otherwise, so ties again pick
	 * the second argument. min(7, 3) gives 3, and min(2, 9) finds gte false and gives 2.
	 */
	public default common.NodeFactory<? extends Object> getMember_min() {
		final common.DecoratedNode context = common.TopNode.singleton;
		return new common.NodeFactory<Object>() {
			public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return ((NodeFactory<Boolean>)common.Util.uncheckedCast(silver.core.COrd.this.currentInstance().getMember_gte())).invoke(originCtx, new Object[]{common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null) ? common.Util.demandIndex(args, 1) : common.Util.demandIndex(args, 0);
			}
			public final common.TypeRep getType() {
				common.VarTypeRep silver_core_Ord_a = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), silver_core_Ord_a), silver_core_Ord_a), silver_core_Ord_a);
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:39:23";
			}
		};
	}
}
