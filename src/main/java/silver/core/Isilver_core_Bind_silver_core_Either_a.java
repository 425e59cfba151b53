/*
 * Implements `bind` for Either: the value `e` is forced and matched. A left is rebuilt as a new
 * left with the same payload and `fn` is left untouched. A right's payload is passed lazily to
 * `fn`, and the Either that `fn` returns is the result. The Apply superclass is Either's own Apply
 * instance.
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

public class Isilver_core_Bind_silver_core_Either_a implements CBind { 
	/**
	 * Top-level context used to decorate the scrutinee; no inherited attributes are supplied.
	 */
	final static DecoratedNode context = TopNode.singleton;

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_Either_a();

	}
	/**
	 * `args[0]` is the Either to inspect and `args[1]` is the function applied to a right payload.
	 */
	public NodeFactory<? extends Object> getMember_bind() {
		return new NodeFactory<NEither>() {
		
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final Object e = args[0];
				final Object fn = args[1];
				
				// The thunk is built and evaluated at once, so the match runs when `invoke` is
				// called rather than being deferred.
				return (NEither) new Thunk(new Thunk.Evaluable() {
					public final NEither eval() {
						Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() {
							public final NEither eval() {
							
								return (NEither)Util.demand(e);
							}
						});

						return new PatternLazy<DecoratedNode, NEither>() {
							public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// follow the forwarding chain until a production matches
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.undecorate();
									
									if (scrutineeNode instanceof Pleft) {
										final Thunk<Object> pvLeft = new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return scrutinee.childAsIs(0);
											}
										});
										return (NEither) new Thunk(new Thunk.Evaluable() {
											public final NEither eval() {
												
												Thunk<Object> x = new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
													
														return pvLeft.eval();
													}
												});
												// Short-circuit case: `bind(left(e1), fn)` yields
												// `left(e1)` without ever forcing `fn`.
												return new Pleft(x);
											}
										}).eval();
									} else if (scrutineeNode instanceof Pright) {
										final Thunk<Object> pvRight = new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return scrutinee.childAsIs(0);
											}
										});
										return (NEither) new Thunk(new Thunk.Evaluable() {
											public final NEither eval() {
												
												Thunk<Object> x = new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
													
														return pvRight.eval();
													}
												});
												// `fn` is forced only in this branch and receives
												// the payload as a thunk; for example,
												// `bind(right(3), x -> right(x+1))` yields
												// `right(4)`.
												return ((NodeFactory<NEither>)Util.demand(fn)).invoke(originCtx, new Object[] {x}, null);
											}
										}).eval();
									} else {
										// No production matched; without a forward the match fails
										// through `Perror`, otherwise the loop continues on the
										// forwarded tree.
										if (! scrutineeIter.undecorate().hasForward()) {
											return (NEither) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:58:4\n"));
										}
				
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}
						}.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));
					}
				}).eval();
	
			}

			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				// Type of `bind`: an Either and a function from its right type to an Either with
				// the same left type give that second Either.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43034")), new BaseTypeRep("b43248"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b43248")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43034")), new BaseTypeRep("b43249")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43034")), new BaseTypeRep("b43249")));
			}
			public final String toString() { return "lambda at silver:core:Either.sv:57:9"; }
		};
	

	}
}
