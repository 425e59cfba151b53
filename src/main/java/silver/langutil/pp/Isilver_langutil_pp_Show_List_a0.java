/*
 * Show instance for lists: pp renders each element with the element Show dictionary given at
 * construction and brackets the result. The shape is Pcat(Pcat("[", body), "]"), where body is the
 * ", " separator and the mapped element Documents given to PppImplode, then passed through the
 * Document Show instance's pp. For [1, 2] with the Integer instance, map yields Ptexts of "1" and
 * "2", which go to PppImplode with ", ". Each part sits in a Thunk, so elements are only rendered
 * once the Document is forced.
 */
package silver.langutil.pp;

public class Isilver_langutil_pp_Show_List_a0 implements CShow {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Element Show dictionary; its pp is the function that the List Functor map applies to every
	 * element.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	public Isilver_langutil_pp_Show_List_a0(CShow d_silver_langutil_pp_Show_a0) {
		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
	}

	@Override
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp() {
		final CShow d_silver_langutil_pp_Show_a0 = this.d_silver_langutil_pp_Show_a0;

		
		return new common.NodeFactory<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The outer Pcat appends the closing bracket after the inner Pcat of the opening
				// bracket and the body.
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter("["));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.langutil.pp.PppImplode.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// map receives the element pp factory,
												// unchecked-cast, and arg 0, which is the list
												// itself.
												return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp());
													}
												}), common.Util.demandIndex(args, 0)}, null);
											}
										}));
									}
								})}, null);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter("]"));
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				common.VarTypeRep $_1 = new common.VarTypeRep();
				// The parameter type is a list of a fresh type variable, and the result is
				// Document.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), $_1)), new common.BaseTypeRep("silver:langutil:pp:Document"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:61:7";
			}
		};
	}

}
