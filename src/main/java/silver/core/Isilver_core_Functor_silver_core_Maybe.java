/*
 * Implements the Functor instance for Maybe. map decorates the Maybe in args[1] under the
 * top-level context and pattern-matches it. A Pjust becomes a new Pjust whose child is the
 * function in args[0] applied to the old child, and a Pnothing becomes a fresh Pnothing. Any other
 * node is followed through its forwards until one of these matches, and the match ends in Perror
 * if the chain runs out.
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

public class Isilver_core_Functor_silver_core_Maybe implements CFunctor {
	/**
	 * Top-level decoration context, used as the match context and to decorate the scrutinee.
	 */
	static final DecoratedNode context = TopNode.singleton;

	//map
	@Override
	public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
						return (NMaybe)Util.demandIndex(args, 1);
					}});
					return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
						// This error result is reached only when no case matches and no forward
						// remains, and its message names the Maybe.sv location of the match.
						final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
							return Util.<NMaybe>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:24:4\n")));
						}});
						return new PatternLazy<DecoratedNode, NMaybe>() {
							public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;

									final Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof Pjust) {
										final Thunk<Object> justPv = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return scrutinee.childAsIs(0);
										}});
										return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
											new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
												return matchFail.eval();
											}});
											return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
												final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return justPv.eval();
												}});
												// Example: map(f, just(2)) yields a Pjust whose
												// child Thunk calls f on 2 when it is evaluated.
												return new Pjust(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return ((NodeFactory)Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {x}, null);
												}}));
											}}).eval();
										}}).eval();
									}
									if (scrutineeNode instanceof Pnothing) {
										// Nothing has no child to map, so a new Pnothing is
										// returned and args[0] is not used.
										return new Pnothing();
									}
									// A node that forwards is retried as its forward, so a
									// production forwarding to just(x) is mapped like just(x).
									if (scrutineeIter.undecorate().hasForward()) {
										scrutineeIter = scrutineeIter.forward();
										continue;
									}
									return matchFail.eval();
								}
							}
						}.eval(Isilver_core_Functor_silver_core_Maybe.context, matchExpr.eval().decorate(Isilver_core_Functor_silver_core_Maybe.context, (Lazy[])null));
					}}).eval();
				}}).eval();
			}
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				// Builds the type (a -> b, Maybe a) -> Maybe b, with fresh type variables on each
				// call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), fromType)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), toType));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:23:8";
			}
		};
	}

}
