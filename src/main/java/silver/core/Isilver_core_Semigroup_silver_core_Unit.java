/*
 * Implements the Semigroup append for the Unit type, where combining two units gives a new unit.
 * The factory's invoke matches the first argument and, only if it is a unit, then matches the
 * second. On each match, a node that is not a unit is replaced by its forward. Both matches share
 * one failure result, an error call with a fixed message, reached when a node has no forward.
 * Apart from checking their constructors, the arguments have no effect on the result.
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

public class Isilver_core_Semigroup_silver_core_Unit implements CSemigroup {

	/**
	 * Top-level context that both arguments are decorated against, with no inherited attributes,
	 * for matching.
	 */
	static final DecoratedNode context = TopNode.singleton;
	

@Override
public NodeFactory<NUnit> getMember_append() {
	return new NodeFactory<NUnit>() {
		@Override
		public final NUnit invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
			return new Thunk<NUnit>(new Thunk.Evaluable<NUnit>() {
				@Override
				public final NUnit eval() {
					// The first argument is demanded lazily and is forced when the outer match
					// decorates it.
					final Thunk<NUnit> matchExpr1 = new Thunk<>(new Thunk.Evaluable<NUnit>() {
						@Override
						public final NUnit eval() {
							return (NUnit) Util.demandIndex(args, 0);
						}
					});
					return new Thunk<NUnit>(new Thunk.Evaluable<NUnit>() {
						@Override
						public final NUnit eval() {
							final Thunk<NUnit> matchExpr2 = new Thunk<>(new Thunk.Evaluable<NUnit>() {
								@Override
								public final NUnit eval() {
									return (NUnit) Util.demandIndex(args, 1);
								}
							});
							return new Thunk<NUnit>(new Thunk.Evaluable<NUnit>() {
								@Override
								public final NUnit eval() {
									// Error result shared by both matches. It is built lazily, so
									// it runs only when a match fails.
									final Thunk<NUnit> matchFail = new Thunk<>(new Thunk.Evaluable<NUnit>() {
										@Override
										public final NUnit eval() {

											return Util.<NUnit>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:39:4\n")));
										}
									});
									return new PatternLazy<DecoratedNode, NUnit>() {
										@Override
										public final NUnit eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Outer match on the first argument: only a unit node
											// goes on, and any other node follows its forward or
											// fails.
											scrutineeIterLoop: while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if (scrutineeNode instanceof Punit) {
													return new Thunk<NUnit>(new Thunk.Evaluable<NUnit>() {
														@Override
														public final NUnit eval() {
															final Thunk<NUnit> matchFail2 = new Thunk<>(new Thunk.Evaluable<NUnit>() {
																@Override
																public final NUnit eval() {
																	return matchFail.eval();
																}
															});
															// Inner match on the second argument, entered only
															// after the first argument is a unit. If the first
															// argument fails, the second is never demanded.
															return new PatternLazy<DecoratedNode, NUnit>() {
																@Override
																public final NUnit eval(final DecoratedNode context,
																		DecoratedNode scrutineeIter) {
																	scrutineeIterLoop: while (true) {
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.undecorate();
																		if (scrutineeNode instanceof Punit) {
																			// The result is a fresh unit node rather than either
																			// argument: append(unit, unit) builds a new unit.
																			return new Punit();
																		}
																		// else fail
																		if (scrutineeIter.undecorate().hasForward()) {
																			scrutineeIter = scrutineeIter.forward();
																		} else {
																			return matchFail2.eval();
																		}
																	}
																}
															}.eval(context, matchExpr2.eval().decorate(context, (Lazy[]) null));
														}
													}).eval();
												}
												// else fail
												if (scrutineeIter.undecorate().hasForward()) {
													scrutineeIter = scrutineeIter.forward();
												} else {
													return matchFail.eval();
												}
											}
										}
									}.eval(context, matchExpr1.eval().decorate(context, (Lazy[]) null));
								}
							}).eval();
						}
					}).eval();
				}
			}).eval();
		}

		@Override
		public final TypeRep getType() {
			// No type variables are involved: the type is fixed as Unit -> Unit -> Unit, built
			// curried from a two-argument function type.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new FunctionTypeRep(2, new String[0]),
									new BaseTypeRep("silver:core:Unit")
							),
							new BaseTypeRep("silver:core:Unit")
					),
					new BaseTypeRep("silver:core:Unit")
			);
		}

		@Override
		public final String toString() {
			return "lambda at silver:core:Semigroup.sv:38:11";
		}
	};
}
			
}
