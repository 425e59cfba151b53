/*
 * Renders a Pair by recursion: ppTuple builds a Pcat of the first component's Document and a
 * second Pcat of ", " text with the second component's ppTuple. Longer tuples nest Pairs on the
 * right, so the recursion continues through whichever ShowTuple dictionary was given for the
 * second component. For example, a Pair of 1 and a Pair of true and 2 yields the Document for 1,
 * then ", ", then the inner ppTuple, which in turn yields true, ", ", 2. Every piece sits in a
 * Thunk, so components are only decorated and rendered when the Document is forced.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1 implements CShowTuple {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Show dictionary for the first component (fst).
	 */
	public final CShow d_silver_langutil_pp_Show_a0;
	/**
	 * ShowTuple dictionary for the second component (snd); it may be another instance of this
	 * class, which is what lets longer tuples render.
	 */
	public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;

	public Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1(CShow d_silver_langutil_pp_Show_a0,CShowTuple d_silver_langutil_pp_ShowTuple_a1) {
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
		this.d_silver_langutil_pp_ShowTuple_a1 = d_silver_langutil_pp_ShowTuple_a1;
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_ppTuple() {
		// Top-level context used to decorate the Pair argument, with no inherited attributes,
		// before fst and snd are read.
		final common.DecoratedNode context = Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1.context;
		final CShow d_silver_langutil_pp_Show_a0 = this.d_silver_langutil_pp_Show_a0;
		final CShowTuple d_silver_langutil_pp_ShowTuple_a1 = this.d_silver_langutil_pp_ShowTuple_a1;

		// pp of the first element, then ", " and ppTuple of the rest
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The first component's Document is passed through the Document Show
						// instance's pp before it is joined.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.NodeFactory<? extends common.Thunk<? extends silver.langutil.pp.NDocument>>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// arg 0 is decorated again inside each thunk, and fst is
										// read through attrAccessCopyPoly with this call's origin
										// context.
										return originCtx.attrAccessCopyPoly(common.Util.<common.Decorable>demandIndex(args, 0).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
									}
								})}, null);
							}
						})}, null);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((common.NodeFactory<? extends common.Thunk<? extends silver.langutil.pp.NDocument>>)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(d_silver_langutil_pp_ShowTuple_a1.getMember_ppTuple())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// The same decoration as for fst, but this reads snd
												// and hands it to the second dictionary's ppTuple,
												// so the recursion goes on there.
												return originCtx.attrAccessCopyPoly(common.Util.<common.Decorable>demandIndex(args, 0).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				common.VarTypeRep a = new common.VarTypeRep();
				common.VarTypeRep b = new common.VarTypeRep();
				// Reported type is a one-argument function from Pair of two fresh type variables
				// to Document.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), a), b)), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:74:12";
			}
		};
	}

}
