/*
 * Renders an Either value as a Document that reads left(x) or right(x), where x is printed by the
 * Show instance held for the left or right payload type. The factory from pp forces its first
 * argument, decorates it under the top-level node and matches on its constructor. If neither
 * constructor matches, the match follows the node's forward chain and raises an error through
 * Perror once no forward remains. The outer thunks are evaluated at once, so the match runs during
 * invoke. Only the text and payload pieces under each Pcat stay deferred.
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

import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

public class Isilver_langutil_pp_Show_silver_core_Either_a0_a1 implements CShow {

	/**
	 * Top-level node used to decorate the scrutinee with no inherited attributes; it is the value
	 * passed as the context parameter of the matcher below.
	 */
	final static DecoratedNode context = TopNode.singleton;

	/**
	 * Show instance for the left payload type, consulted only when the value is a Pleft.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	/**
	 * Show instance for the right payload type, consulted only when the value is a Pright.
	 */
	public final CShow d_silver_langutil_pp_Show_a1;

	/**
	 * Stores both instances with no null check, so a null instance fails only when a value of that
	 * side is actually rendered.
	 */
	public Isilver_langutil_pp_Show_silver_core_Either_a0_a1(
			CShow d_silver_langutil_pp_Show_a0,
			CShow d_silver_langutil_pp_Show_a1) {
		super();

		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;

		this.d_silver_langutil_pp_Show_a1 = d_silver_langutil_pp_Show_a1;

	}

	/**
	 * Builds a new factory on each call; nothing is cached between calls, and each factory's
	 * invoke takes the Either as its single positional argument.
	 */
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {

			@Override
			public final NDocument invoke(final OriginContext originCtx,
					final Object[] args, final Object[] namedNotUsed) {
				// The thunk is forced immediately by the trailing eval, so wrapping it here does
				// not defer the match past invoke.
				return (NDocument) new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {

					@Override
					public final NDocument eval() {
						// Reads the first positional argument through Util.demandIndex; args must
						// hold at least one element, and that element must be an NEither or the
						// cast fails.
						final Thunk<NEither> matchExpr = new Thunk<NEither>(
								new Thunk.Evaluable<NEither>() {

									@Override
									public final NEither eval() {
										return (NEither) Util
												.demandIndex(args, 0);
									}
								});

						return (NDocument) new Thunk<NDocument>(
								new Thunk.Evaluable<NDocument>() {

									@Override
									public final NDocument eval() {
										// Deferred error result, forced only after both
										// constructors fail and the forward chain is exhausted;
										// building it costs nothing when a constructor matches.
										final Thunk<NDocument> matchFail = new Thunk<NDocument>(
												new Thunk.Evaluable<NDocument>() {

													@Override
													public final NDocument eval() {
														return (NDocument) Util
																.<NDocument> uncheckedCast(Perror
																		.invoke(originCtx,
																				new StringCatter(
																						"Error: pattern match failed at silver:langutil:pp Show.sv:99:4\n")));
													}
												});

										// Receives the static top-level context and the freshly
										// decorated argument, then loops over the node and its
										// forwards until a constructor matches.
										return new PatternLazy<DecoratedNode, NDocument>() {
											@Override
											public final NDocument eval(
													final DecoratedNode context,
													DecoratedNode scrutinee) {
												// Try each constructor, then follow forwards until none is left.
												while (true) {
													// Anonymous classes may capture only effectively
													// final locals, and scrutinee is reassigned when
													// following a forward, so the branch thunks capture
													// this per-iteration copy.
													final DecoratedNode scrutinee$final = scrutinee;
													Node n = scrutinee
															.undecorate();
													// For a Pleft, the payload is child 0. It is read
													// with childAsIs, undecorated, and only when some
													// piece of the output actually demands it.
													if (n instanceof Pleft) {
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
																						// Another lazy layer over the payload, so neither
																						// the Pleft's child nor the left instance's pp runs
																						// until the inner Pcat child is forced.
																						final Thunk<Object> y = new Thunk<Object>(
																								new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return patternY
																												.eval();
																									}
																								});
																						// The output is Pcat(Pcat(text "left(", payload
																						// document), text ")"). For example, a left holding
																						// a value whose pp prints 5 gives the text left(5).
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
																																						"left("));
																																	}
																																}),
																														new Thunk<Object>(
																																new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		// The payload's document goes through the Document
																																		// instance's pp factory. That factory is the shared
																																		// Pid factory, so a fresh instance here carries no
																																		// state.
																																		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																																				.getMember_pp()
																																				.invoke(originCtx,
																																						new Object[] { new Thunk<Object>(
																																								new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										// Invokes the left instance's pp with y as its only
																																										// positional argument and no named arguments.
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
													// Mirror of the Pleft branch for Pright: same child
													// extraction and structure, but it prints right( and
													// uses the right payload's Show instance.
													if (n instanceof Pright) {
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
																						// Same Pcat nesting as the left case, so a right
																						// holding a value printed as "a" gives right(a).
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
																																						"right("));
																																	}
																																}),
																														new Thunk<Object>(
																																new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																																				.getMember_pp()
																																				.invoke(originCtx,
																																						new Object[] { new Thunk<Object>(
																																								new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										// Only the right instance is consulted here; the
																																										// left instance is never touched for a Pright value.
																																										return Util
																																												.<NodeFactory<NDocument>> uncheckedCast(d_silver_langutil_pp_Show_a1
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
													// Neither constructor matched this node. With no
													// forward left, the deferred error is forced and
													// becomes the result.
													if ((!scrutinee
															.undecorate()
															.hasForward())) {
														return (NDocument) matchFail
																.eval();
													}

													// Moves to the forwarded node and retries both
													// constructors. The loop ends only on a match or at
													// a node without a forward.
													scrutinee = scrutinee
															.forward();

												}
											}
										}.eval(context, ((NEither) matchExpr
												.eval()).decorate(context,
												(Lazy[]) null));
									}
								}).eval();
					}
				}).eval();
			}

			// Builds fresh type variables on each call and describes a one-argument function from
			// Either applied to them to Document, with no named parameters.
			@Override
			public final TypeRep getType() {
				{
					VarTypeRep type_a0 = new VarTypeRep();
					VarTypeRep type_a1 = new VarTypeRep();
					return new AppTypeRep(
							new AppTypeRep(new FunctionTypeRep(1,
									new String[0]), new AppTypeRep(
									new AppTypeRep(new BaseTypeRep(
											"silver:core:Either"), type_a0),
									type_a1)), new BaseTypeRep(
									"silver:langutil:pp:Document"));
				}
			}

			@Override
			public final String toString() {
				// Fixed label shared by every factory this class creates, naming the source
				// location of the lambda.
				return "lambda at silver:langutil:pp:Show.sv:98:7";
			}
		};
	}
}
