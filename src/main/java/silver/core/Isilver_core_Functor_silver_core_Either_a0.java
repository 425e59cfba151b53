/*
 * Implements the Functor instance for Either with a fixed left type. map decorates the Either in
 * args[1] under the shared top-level context and pattern-matches it. A Pleft is rebuilt as a new
 * Pleft holding the same child, so the function is not applied. A Pright becomes a Pright whose
 * child is the function in args[0] applied to the old child. A node that is neither is followed
 * through its forward chain until one of these matches, and fails with an error otherwise.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Functor_silver_core_Either_a0 implements CFunctor {
	/**
	 * Top-level decoration context, used both as the match context and to decorate the scrutinee
	 * before matching.
	 */
	static final DecoratedNode context = TopNode.singleton;

	//map
	@Override
	public NodeFactory<NEither> getMember_map() {
		return new NodeFactory<NEither>() {
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
					final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
						return (NEither)Util.demandIndex(args, 1);
					}});
					return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
						// This is evaluated only on the failure path, where it calls Perror with a
						// message naming the Either.sv location of the match.
						final Thunk<NEither> matchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
							return Util.<NEither>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:47:4\n")));
						}});
						return new PatternLazy<DecoratedNode, NEither>() {
							public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Each pass tests the undecorated form of the current node, and
								// the loop exits only by returning a result or the failure.
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;

									final Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof Pleft) {
										final Thunk<Object> leftPv = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return scrutinee.childAsIs(0);
										}});
										return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
											new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
												return matchFail.eval();
											}});
											return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
												final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return leftPv.eval();
												}});
												// In the left case the original child is carried
												// over unchanged, so map(f, left(3)) gives left(3)
												// without calling f.
												return new Pleft(x);
											}}).eval();
										}}).eval();
									}
									if (scrutineeNode instanceof Pright) {
										final Thunk<Object> rightPv = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return scrutinee.childAsIs(0);
										}});
										return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
											new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
												return matchFail.eval();
											}});
											return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
												final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return rightPv.eval();
												}});
												// In the right case the new child is a Thunk that
												// calls args[0] on x, so map(f, right(3)) gives a
												// right wrapping f(3).
												return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return ((NodeFactory)Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {x}, null);
												}}));
											}}).eval();
										}}).eval();
									}
									// When the node has a forward, matching restarts on the
									// forwarded node, so a production that forwards to left or
									// right is still handled.
									if (scrutineeIter.undecorate().hasForward()) {
										scrutineeIter = scrutineeIter.forward();
										continue;
									}
									return matchFail.eval();
								}
							}
						}.eval(Isilver_core_Functor_silver_core_Either_a0.context, matchExpr.eval().decorate(Isilver_core_Functor_silver_core_Either_a0.context, (Lazy[])null));
					}}).eval();
				}}).eval();
			}
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				final VarTypeRep leftType = new VarTypeRep();
				// Builds the type (a -> b, Either l a) -> Either l b, with fresh type variables on
				// every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftType), fromType)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftType), toType));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:46:8";
			}
		};
	}

}
