/*
 * Renders a Maybe value as a Document: just(x), with x printed by the Show instance held for the
 * element type, or the fixed text nothing(). The factory from pp forces its first argument,
 * decorates it under the top-level node and matches on its constructor. When neither constructor
 * matches, it follows forwards and raises an error through Perror once none remain. The match
 * happens during invoke, and only the pieces under each Pcat stay deferred.
 */
package silver.langutil.pp;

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

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public class Isilver_langutil_pp_Show_silver_core_Maybe_a0 implements CShow {

	/**
	 * Top-level node used to decorate the argument with no inherited attributes before matching.
	 */
	final static DecoratedNode context = TopNode.singleton;

	/**
	 * Show instance for the element type, used only when the value is a Pjust.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	public Isilver_langutil_pp_Show_silver_core_Maybe_a0(
			CShow d_silver_langutil_pp_Show_a0) {
		super();

		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;

	}

	/**
	 * Each call returns a new factory whose invoke expects the Maybe as its single positional
	 * argument.
	 */
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {

			@Override
			public final NDocument invoke(final OriginContext originCtx,
					final Object[] args, final Object[] namedNotUsed) {
				return (NDocument) new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {

					@Override
					public final NDocument eval() {
						// args must hold at least one element, and it must be an NMaybe for the
						// cast to succeed.
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(
								new Thunk.Evaluable<NMaybe>() {

									@Override
									public final NMaybe eval() {
										return (NMaybe) Util
												.demandIndex(args, 0);
									}
								});

						return (NDocument) new Thunk<NDocument>(
								new Thunk.Evaluable<NDocument>() {

									@Override
									public final NDocument eval() {
										// Error result kept lazy so it is raised only if no
										// constructor matches anywhere along the forward chain.
										final Thunk<NDocument> matchFail = new Thunk<NDocument>(
												new Thunk.Evaluable<NDocument>() {

													@Override
													public final NDocument eval() {
														return (NDocument) Util
																.<NDocument> uncheckedCast(Perror
																		.invoke(originCtx,
																				new StringCatter(
																						"Error: pattern match failed at silver:langutil:pp Show.sv:91:4\n")));
													}
												});

										return new PatternLazy<DecoratedNode, NDocument>() {
											@Override
											public final NDocument eval(
													final DecoratedNode context,
													DecoratedNode scrutinee) {
												// Try each constructor, then follow forwards until none is left.
												while (true) {
													// Captured copy for the branch thunks, because
													// scrutinee is reassigned when a forward is
													// followed.
													final DecoratedNode scrutinee$final = scrutinee;
													Node n = scrutinee
															.undecorate();
													// For a Pjust, child 0 is taken undecorated and only
													// when the rendered payload is demanded.
													if (n instanceof Pjust) {
														final Thunk<Object> patternY = new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return scrutinee$final
																				.childAsIs(0);
																	}
																});
														return (NDocument) new Thunk<NDocument>(
																new Thunk.Evaluable<NDocument>() {

																	@Override
																	public final NDocument eval() {
																		// Fallback to the match failure; never forced.
																		new Thunk<NDocument>(
																				new Thunk.Evaluable<NDocument>() {

																					@Override
																					public final NDocument eval() {
																						return (NDocument) matchFail
																								.eval();
																					}
																				});

																		return (NDocument) new Thunk<NDocument>(
																				new Thunk.Evaluable<NDocument>() {

																					@Override
																					public final NDocument eval() {
																						final Thunk<Object> y = new Thunk<Object>(
																								new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return patternY
																												.eval();
																									}
																								});
																						// The output is Pcat(Pcat(text "just(", payload
																						// document), text ")"). For example, a just holding
																						// a value printed as 3 gives just(3).
																						return new Pcat(
																								new Thunk<Object>(
																										new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Pcat(
																														new Thunk<Object>(
																																new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		return new Ptext(
																																				new StringCatter(
																																						"just("));
																																	}
																																}),
																														new Thunk<Object>(
																																new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		// The payload's document is passed through the
																																		// Document instance's pp, which is the shared Pid
																																		// factory.
																																		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																																				.getMember_pp()
																																				.invoke(originCtx,
																																						new Object[] { new Thunk<Object>(
																																								new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										// Invokes the element instance's pp on y; nothing
																																										// from the Pjust is read before this runs.
																																										return Util
																																												.<NodeFactory<NDocument>> uncheckedCast(d_silver_langutil_pp_Show_a0
																																														.getMember_pp())
																																												.invoke(originCtx,
																																														new Object[] { y },
																																														null);
																																									}
																																								}) },
																																						null);
																																	}
																																}));
																											}
																										}),
																								new Thunk<Object>(
																										new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ptext(
																														new StringCatter(
																																")"));
																											}
																										}));
																					}
																				}).eval();
																	}
																}).eval();
													}
													// A Pnothing has no payload, so it renders as
													// constant text without consulting the element
													// instance.
													if (n instanceof Pnothing) {
														return new Ptext(
																new StringCatter(
																		"nothing()"));
													}
													// No constructor matched and no forward exists, so
													// the deferred error becomes the result.
													if ((!scrutinee
															.undecorate()
															.hasForward())) {
														return (NDocument) matchFail
																.eval();
													}

													// Retries the match on the forwarded node. The loop
													// runs until a match or a node without a forward.
													scrutinee = scrutinee
															.forward();

												}
											}
										}.eval(context, ((NMaybe) matchExpr
												.eval()).decorate(context,
												(Lazy[]) null));
									}
								}).eval();
					}
				}).eval();
			}

			// Describes a one-argument function from Maybe of a fresh type variable to Document,
			// with no named parameters.
			@Override
			public final TypeRep getType() {
				{
					VarTypeRep type_a0 = new VarTypeRep();
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
							1, new String[0]), new AppTypeRep(
							new BaseTypeRep("silver:core:Maybe"), type_a0)),
							new BaseTypeRep("silver:langutil:pp:Document"));
				}
			}

			@Override
			public final String toString() {
				// Fixed label identifying the lambda's source location, the same for every factory
				// from this class.
				return "lambda at silver:langutil:pp:Show.sv:90:7";
			}
		};
	}
}
