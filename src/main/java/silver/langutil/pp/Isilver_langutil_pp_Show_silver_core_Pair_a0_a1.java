/*
 * Renders a Pair as a Document of the form (first, rest). The first component is printed by the
 * element Show instance. The second is printed by a ShowTuple instance through its ppTuple member
 * rather than pp. Unlike the matching instances, invoke returns a Pcat at once and reads nothing
 * from its argument. The pair is decorated and its fst or snd attribute read only when the
 * matching child thunk is forced. Each component's document is passed through the Document
 * instance's pp before being concatenated.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.Init;

public class Isilver_langutil_pp_Show_silver_core_Pair_a0_a1 implements CShow {

	final static DecoratedNode context = TopNode.singleton;

	/**
	 * Show instance for the pair's first component.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	/**
	 * ShowTuple instance for the second component, consulted through getMember_ppTuple, not
	 * getMember_pp.
	 */
	public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;

	public Isilver_langutil_pp_Show_silver_core_Pair_a0_a1(
			CShow d_silver_langutil_pp_Show_a0,
			CShowTuple d_silver_langutil_pp_ShowTuple_a1) {
		super();

		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;

		this.d_silver_langutil_pp_ShowTuple_a1 = d_silver_langutil_pp_ShowTuple_a1;

	}

	/**
	 * Returns a new factory on each call; its invoke expects the pair as its first positional
	 * argument.
	 */
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() {

			@Override
			public final NDocument invoke(final OriginContext originCtx,
					final Object[] args, final Object[] namedNotUsed) {
				// The output is Pcat(Pcat("(", first), Pcat(Pcat(", ", rest), ")")). For example,
				// a first printed as 1 and a rest printed as 2 give (1, 2).
				return new Pcat(
						new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Pcat(new Thunk<Object>(
										new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ptext(
														new StringCatter(
																"("));
											}
										}), new Thunk<Object>(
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
																				// Runs the first component's Show pp with one lazy
																				// argument, so the pair is not touched until this
																				// document is demanded.
																				return Util
																						.<NodeFactory<NDocument>> uncheckedCast(d_silver_langutil_pp_Show_a0
																								.getMember_pp())
																						.invoke(originCtx,
																								new Object[] { new Thunk<Object>(
																										new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												// First component of the pair.
																												return originCtx
																														.attrAccessCopyPoly(((Decorable) Util
																																.demandIndex(args, 0))
																																.decorate(context,
																																		(Lazy[]) null)
																																.synthesized(Init.silver_core_fst__ON__silver_core_Pair));
																											}
																										}) },
																								null);
																			}
																		}) },
																null);
											}
										}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Pcat(new Thunk<Object>(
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
																						", "));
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
																										// The second component goes through ppTuple, so how
																										// the rest of the tuple is laid out inside the
																										// parentheses is up to the ShowTuple instance.
																										return Util
																												.<NodeFactory<NDocument>> uncheckedCast(d_silver_langutil_pp_ShowTuple_a1
																														.getMember_ppTuple())
																												.invoke(originCtx,
																														new Object[] { new Thunk<Object>(
																																new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// Second component, shown as the rest of the tuple.
																																		return originCtx
																																				.attrAccessCopyPoly(((Decorable) Util
																																						.demandIndex(args, 0))
																																						.decorate(context,
																																								(Lazy[]) null)
																																						.synthesized(Init.silver_core_snd__ON__silver_core_Pair));
																																	}
																																}) },
																														null);
																									}
																								}) },
																						null);
																	}
																}));
											}
										}), new Thunk<Object>(
										new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ptext(
														new StringCatter(
																")"));
											}
										}));
							}
						}));
			}

			@Override
			public final TypeRep getType() {
				{
					// Describes a one-argument function from Pair of two fresh type variables to
					// Document, with no named parameters.
					VarTypeRep type_a0 = new VarTypeRep();
					VarTypeRep type_a1 = new VarTypeRep();
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
							new String[0]),
							new AppTypeRep(new AppTypeRep(new BaseTypeRep(
									"silver:core:Pair"), type_a0), type_a1)),
							new BaseTypeRep("silver:langutil:pp:Document"));
				}
			}

			@Override
			public final String toString() {
				// Fixed label naming the lambda's source location, shared by every factory from
				// this class.
				return "lambda at silver:langutil:pp:Show.sv:66:7";
			}
		};
	}
}
