/*
 * Supplies the Bind operation for Either with a fixed left type. bind matches its first argument:
 * it passes the payload of a right to the function in args[1], and it rebuilds a left with the
 * same payload so a left passes through untouched. The match decorates the Either under the top
 * context and follows forwards until it sees left or right, raising a located error through Perror
 * if the chain ends first. The Apply superclass comes from the Either Apply instance.
 */
package silver.core;

public class Isilver_core_Bind_silver_core_Either_a0 implements silver.core.CBind   {

			/**
			 * Top-level parent for decorating the scrutinee; the decorate call supplies no
			 * inherited attributes.
			 */
			static final common.DecoratedNode context = common.TopNode.singleton;

			public Isilver_core_Bind_silver_core_Either_a0() {
				super();
		}

				public final silver.core.CApply getSuper_silver_core_Apply() {
			// General dictionary creation.
			return new silver.core.Isilver_core_Apply_silver_core_Either_a0();
		}

					@SuppressWarnings("unchecked")
					public common.NodeFactory<silver.core.NEither> getMember_bind() {
			return new common.NodeFactory<silver.core.NEither>() {
				@Override public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The outer thunks are evaluated before invoke returns, so bind is strict in
					// its first argument: args[0] is read and matched on every call, while args[1]
					// is only invoked for a right.
					return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
						final common.Thunk<silver.core.NEither> matchExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
							return (silver.core.NEither)common.Util.demandIndex(args, 0);
						}});
						return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
							final common.Thunk<silver.core.NEither> matchFail = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
								return common.Util.<silver.core.NEither>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:67:4\n")));
							}});
							// Each pass tests the undecorated node for left, then right; otherwise
							// it steps to the node's forward, so productions that forward to left
							// or right are accepted.
							return new common.PatternLazy<common.DecoratedNode, silver.core.NEither>() { public final silver.core.NEither eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
							if (scrutinee.undecorate() instanceof silver.core.Pleft) {
								final common.Thunk<Object> leftX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return scrutinee.childAsIs(0);
								}});
								return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
									new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
										return matchFail.<silver.core.NEither>eval();
									}});
									return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
										final common.Thunk<Object> leftValue = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return leftX.<Object>eval();
										}});
										// A new left node is built rather than returning args[0],
										// since the result's right type (typeVar3) differs from
										// the input's (typeVar2); the payload stays a lazy thunk,
										// e.g. bind(left("e"), f) yields left("e") without calling
										// f.
										return new silver.core.Pleft(leftValue);
									}}).eval();
									}}).eval();
							}
							if (scrutinee.undecorate() instanceof silver.core.Pright) {
								final common.Thunk<Object> rightX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return scrutinee.childAsIs(0);
								}});
								return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
									new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
										return matchFail.<silver.core.NEither>eval();
									}});
									return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
										final common.Thunk<Object> rightValue = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return rightX.<Object>eval();
										}});
										// For right(x) the function in args[1] is applied to a
										// thunk of x and its Either is the result, e.g.
										// bind(right(3), n -> right(n + 1)) gives right(4).
										return (silver.core.NEither)((common.NodeFactory<Object>)common.Util.demandIndex(args, 1)).invoke(originCtx, new Object[] { rightValue }, null);
									}}).eval();
									}}).eval();
							}
							// Reached only when the node is neither left nor right and has no
							// forward; the error names the source match site.
							if(!scrutineeIter.undecorate().hasForward()) {
								return matchFail.<silver.core.NEither>eval();
							}
							scrutineeIter = scrutineeIter.forward();
						} }}.eval(context, 
				matchExpr.<silver.core.NEither>eval().decorate(context, (common.Lazy[])null));
					}}).eval();
				}}).eval();
				}

				@Override
				public final common.TypeRep getType() {
					common.VarTypeRep typeVar1 = new common.VarTypeRep();
					common.VarTypeRep typeVar2 = new common.VarTypeRep();
					common.VarTypeRep typeVar3 = new common.VarTypeRep();

					// Describes bind as taking Either l a and a function a -> Either l b to Either
					// l b, with typeVar1 as l, typeVar2 as a and typeVar3 as b.
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVar1), typeVar2)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar2), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVar1), typeVar3))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVar1), typeVar3));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Either.sv:66:9";
				}
			};
		}
}
