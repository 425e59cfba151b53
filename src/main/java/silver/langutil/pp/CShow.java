/*
 * Type-class dictionary interface for showing values as pretty-print Documents. Implementations
 * supply pp, and the default show is derived from it by handing pp's result to PshowDoc.
 */
package silver.langutil.pp;

public interface CShow {


	/**
	 * Factory that turns one value into its Document; the default show below builds on it.
	 */
	public common.NodeFactory<silver.langutil.pp.NDocument> getMember_pp();

	public default CShow currentInstance()
	{
		return this;
	}

	/**
	 * Default show is a two-argument factory: arg 0 (an Integer, per getType) and a lazily
	 * computed pp of arg 1 are both passed to PshowDoc.
	 */
	public default common.NodeFactory<common.StringCatter> getMember_show()
	{
		final common.DecoratedNode context = common.TopNode.singleton;

		
		return new common.NodeFactory<common.StringCatter>() {
			@Override
			public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return silver.langutil.pp.PshowDoc.invoke(originCtx, (Object) common.Util.demandIndex(args, 0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// pp is looked up through currentInstance() inside the thunk, so the
						// implementing class's pp is used, and it only runs when PshowDoc demands
						// the Document.
						return ((common.NodeFactory)common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(currentInstance().getMember_pp())).invoke(originCtx, new Object[] {common.Util.demandIndex(args, 1)}, null);
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				common.VarTypeRep x = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), x), new common.BaseTypeRep("String"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:22:4";
			}
		};
	}

}
